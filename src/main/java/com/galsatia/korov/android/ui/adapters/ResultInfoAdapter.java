/*
 * Feeds a results RecyclerView with a leading spacer followed by one row per AppInfo. Each entry's
 * fields choose its card: a Facebook native ad, an empty article row, an AdMob card or a plain app
 * card with an install button. getItemViewType picks the type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder repeats the type check to cast and fill it, so all three
 * must use the same numbers. Because row 0 is the spacer, entry i sits at position i + 1.
 */
package com.galsatia.korov.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.web.model.AppInfo;

import java.util.List;

public class ResultInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = ResultInfoAdapter.class.getName();
    /**
     * This is the last AdMob holder created, handed out again under the reuse rule below.
     */
    private AdMobNativeAdViewHolder admobViewHolder;

    private List<AppInfo> apps;
    private OnAppClickListener listener;
    private final int itemWidth = 280;
    private final int itemHeight = 250;
    /**
     * Read only when a type-4 holder is created, so it must be set before the list lays out.
     * Spacer holders that already exist keep their layout.
     */
    private boolean largeSpacing = false;

    public void setLargeSpacing(boolean largeSpacing) {
        this.largeSpacing = largeSpacing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type numbers here must match getItemViewType: 0 app card, 1 native ad card, 3 article row
        // (nothing is bound to it, so it is an empty spacer), 4 spacer, 5 AdMob card.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ServerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_app, parent, false));
                break;
            case 1:
                holder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_result, parent, false));
                break;
            case 3:
                holder = new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false));
                break;
            case 4:
                holder = largeSpacing ? new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space2, parent, false))
                        : new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false));
                break;
            case 5:
                // One AdMob holder is kept and handed out again while its view is out of the list;
                // a type-5 request while that view is shown gets a new holder.
                if (admobViewHolder == null || admobViewHolder.itemView.getParent() != null) {
                    holder = admobViewHolder = new AdMobNativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admob_ad, parent, false));
                } else {
                    holder = admobViewHolder;
                }
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the entry, so it must match the type the holder was created
        // for.
        switch (getItemViewType(position)) {
            case 0:
                // position - 1 undoes the spacer offset: position 1 maps to apps index 0.
                final AppInfo info = apps.get(position - 1);
                ((ServerAdViewHolder) holder).bind(info);
                break;
            case 3:
                break;
            case 4:
                ((SpaceViewHolder) holder).bind();
                break;
            case 5:
                ((AdMobNativeAdViewHolder) holder).bind();
                break;
            case 1:
                final AppInfo info1 = apps.get(position - 1);
                ((NativeAdViewHolder) holder).bind(info1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the first position is the top spacer
        if (position == 0) return 4;

        // The order of checks sets priority: an entry with both nativeAd and articleInfo shows as
        // a native ad, and isAdmob counts only when both are null. Example: apps [plain, nativeAd,
        // admob] give types 4, 0, 1, 5 for positions 0 to 3.
        AppInfo info = apps.get(position - 1);
        if (info.nativeAd != null) return 1;
        if (info.articleInfo != null) return 3;
        else if (info.isAdmob) {
            return 5;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list still yields the spacer row; otherwise the spacer is added on top, so 3 apps
        // give 4 rows.
        return apps == null ? 1 : apps.size() + 1;
    }

    /**
     * No change notification is sent here, so the rows on screen change only after the caller
     * notifies the adapter.
     */
    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    public void setListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    /**
     * bind does nothing, so these rows show their inflated layout as is.
     */
    public class SpaceViewHolder extends RecyclerView.ViewHolder {

        public SpaceViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {

        }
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
         * Glide fetches info.image into the icon asynchronously, while the title and description
         * are set directly.
         */
        public void bind(final AppInfo info) {
            Glide.with(itemView.getContext())
                    .load(info.image)
                    .into(iconImageView);

            titleTextView.setText(info.title);
            descriptionTextView.setText(info.desc);

            // listener is read when the button is tapped, so a listener set after binding still
            // receives the click.
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onAppClick(info);
                }
            });

            // A reused card is emptied of ad-choices views and hidden with INVISIBLE, which keeps
            // its layout space.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Bound only for type 1, so info.nativeAd is non-null whenever bind runs.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_ad_choices)
        protected FrameLayout adChoices;
        @BindView(R.id.native_content_ad)
        protected RelativeLayout parent;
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
            // Clearing first keeps a reused card from stacking one AdChoicesView per bind.
            adChoices.removeAllViews();
            adChoices.addView(new AdChoicesView(itemView.getContext(), nativeAd, true));
            // The whole card, not only the button, becomes the ad's click and impression area.
            nativeAd.registerViewForInteraction(parent);
        }
    }

    /**
     * The AdMob card: its AdView loads a request each time the row is bound.
     */
    public class AdMobNativeAdViewHolder extends RecyclerView.ViewHolder {

        private final AdView adView;

        public AdMobNativeAdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.admob_ad_view);
        }

        public void bind() {
            // A new default request is made on every bind, so scrolling the card back into view
            // starts another load.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Receives the AppInfo of a plain app card whose install button was tapped.
     */
    public interface OnAppClickListener {

        void onAppClick(AppInfo info);
    }

}
