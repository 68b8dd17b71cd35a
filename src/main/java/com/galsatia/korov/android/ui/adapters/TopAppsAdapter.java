/*
 * Lists top apps in a RecyclerView, one card per AppInfo with no extra rows, so positions index
 * apps directly. An entry carrying a Facebook nativeAd becomes a large ad card (type 1). Any other
 * entry becomes a plain app card (type 0) whose install button reports to the
 * OnTopAppClickListener. getItemViewType, onCreateViewHolder and onBindViewHolder all rely on
 * these two type numbers.
 */
package com.galsatia.korov.android.ui.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.web.model.AppInfo;

import java.util.List;

public class TopAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = TopAppsAdapter.class.getName();

    private List<AppInfo> apps;
    private OnTopAppClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ServerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_app, parent, false));
                break;
            case 1:
                // Native ads here use the item_facebook_big_2 layout with a CardView root.
                holder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facebook_big_2, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on getItemViewType returning the type the holder was built for.
        switch (getItemViewType(position)) {
            case 0:
                final AppInfo info = apps.get(position);
                ((ServerAdViewHolder) holder).bind(info);
                break;
            case 1:
                final AppInfo info1 = apps.get(position);
                ((NativeAdViewHolder) holder).bind(info1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Runs only for positions below getItemCount, which is zero while apps is null, so apps is
        // non-null here.
        AppInfo info1 = apps.get(position);
        if(info1.nativeAd != null)
            return 1;

        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows.
        return apps == null ? 0 : apps.size();

    }

    /**
     * Stores the list without notifying, so the caller must notify the adapter for the rows to
     * change.
     */
    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    public void setListener(OnTopAppClickListener listener) {
        this.listener = listener;
    }

    public class ServerAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView iconImageView;
        @BindView(R.id.txt_title)
        TextView titleTextView;
        @BindView(R.id.txt_description)
        TextView descriptionTextView;
        @BindView(R.id.btn_install)
        Button installButton;
        @BindView(R.id.txt_sponsored)
        TextView sponsoredTextView;
        @BindView(R.id.container_ad_choices)
        ViewGroup adChoicesContainer;


        public ServerAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Glide loads the icon and the texts are set directly. The install click reads listener at
         * tap time, so a later setListener still applies.
         */
        public void bind(final AppInfo info) {
            Glide.with(itemView.getContext())
                    .load(info.image)
                    .into(iconImageView);

            titleTextView.setText(info.title);
            descriptionTextView.setText(info.desc);

            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) listener.onAppClick(info);
                }
            });

            // Removes ad-choices views left by earlier binds and hides the container while keeping
            // its space.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * bind runs only for type-1 entries, so info.nativeAd is present.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_ad_choices)
        protected FrameLayout adChoices;
        @BindView(R.id.native_content_ad)
        protected CardView parent;
        @BindView(R.id.tv_ad_mob)
        protected TextView tvTitle;
        @BindView(R.id.tv_ad_description)
        protected TextView tvDescription;
        @BindView(R.id.btn_open_ad)
        protected Button btnAction;
        @BindView(R.id.img_ad)
        protected ImageView imgAd;

        protected NativeAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the card from info.nativeAd and registers the card for the ad's clicks.
         */
        public void bind(AppInfo info) {
            NativeAd nativeAd = info.nativeAd;
            tvTitle.setText(nativeAd.getAdTitle());
            tvDescription.setText(nativeAd.getAdBody());
            btnAction.setText(nativeAd.getAdCallToAction());
            NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), imgAd);
            // Clearing before adding keeps one AdChoicesView per card across reuses.
            adChoices.removeAllViews();
            adChoices.addView(new AdChoicesView(itemView.getContext(), nativeAd, true));
            // The whole card, not only the button, becomes the ad's click area.
            nativeAd.registerViewForInteraction(parent);
        }
    }

    /**
     * Gets the AppInfo of a card whose install button was tapped.
     */
    public interface OnTopAppClickListener {

        void onAppClick(AppInfo info);
    }

}
