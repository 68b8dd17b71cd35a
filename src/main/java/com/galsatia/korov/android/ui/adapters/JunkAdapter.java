/*
 * Shows JunkFilesEvent entries as checkable rows and keeps a running total of checked bytes in
 * selectedSize. The adapter keeps the caller's list itself, so getFiles and the caller see every
 * insertion and removal made here. A row click flips the event's checked flag, redraws the tick,
 * adjusts selectedSize and reports to the OnItemCheckedListener. addFile puts new entries at the
 * top, and removeFirstItem drops the head row, subtracts its size and runs a callback.
 */
package com.galsatia.korov.android.ui.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.events.JunkFilesEvent;
import com.galsatia.korov.android.ui.fragment.JunkAnimationsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JunkAdapter extends RecyclerView.Adapter<JunkAdapter.JunkViewHolder> {

    /**
     * The constructor replaces this with its argument, keeping that very list reference rather
     * than a copy.
     */
    private List<JunkFilesEvent> files = new ArrayList<>();
    /**
     * When true, bind attaches no click handler, so rows cannot be toggled.
     */
    public boolean readOnly = false;
    // total size of the checked items
    public long selectedSize = 0;
    /**
     * Also gates the selectedSize update: clicks made while this is null flip checked but leave
     * the total unchanged.
     */
    private OnItemCheckedListener listener;

    public JunkAdapter(List<JunkFilesEvent> files) {
        this.files = files;
    }

    @Override
    public JunkAdapter.JunkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JunkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(JunkAdapter.JunkViewHolder holder, int position) {
        holder.bind(files.get(position), position);
    }

    /**
     * On an empty list nothing happens and callback is never called. Otherwise the head entry is
     * removed, position 0 is announced, its size is subtracted, and the callback runs before
     * returning. Example: selectedSize 5000 with a 1200-byte head entry becomes 3800.
     */
    public void removeFirstItem(JunkAnimationsFragment.AnimationCallback callback) {
        if (files.size() >= 1) {
            JunkFilesEvent firstFiles = files.remove(0);
            notifyItemRemoved(0);
            selectedSize -= firstFiles.size;
            callback.onAnimationEnd();
        }
    }

    public void removeAll() {
        if (files.size() >= 1) {
            // The range is announced before clear because files.size() is 0 afterwards.
            notifyItemRangeRemoved(0, files.size());
            files.clear();
        }
    }

    /**
     * Duplicates are judged by List.contains, hence by JunkFilesEvent.equals. A new entry goes to
     * index 0 and the method returns true; an existing one stays where it is and the method
     * returns false.
     */
    public boolean addFile(JunkFilesEvent file) {
        if (!files.contains(file)) {
            files.add(0, file);
            notifyItemInserted(0);
            return true;
        }

        return false;
    }

    public List<JunkFilesEvent> getFiles() {
        return files;
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    /**
     * The click handler reads event through the holder, so it acts on whatever entry the row
     * showed at its last bind.
     */
    public class JunkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        protected ImageView iconImageView;
        @BindView(R.id.img_check)
        protected ImageView imgCheck;
        @BindView(R.id.txt_title)
        protected TextView titleTextView;
        @BindView(R.id.txt_size)
        protected TextView sizeTextView;
        @BindView(R.id.parent)
        public LinearLayout parent;

        private Context context;
        protected JunkFilesEvent event;

        public JunkViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is captured by the click handler and reaches the listener as it was at bind
         * time.
         */
        public void bind(final JunkFilesEvent event, final int position) {
            this.event = event;

            // The tick is redrawn from event.checked on every bind because holders are reused
            // across entries.
            if(this.event.checked)
                imgCheck.setImageResource(R.drawable.check_on);
            else
                imgCheck.setImageResource(R.drawable.check_off);

            switch (this.event.type) {
                case APK:
                    // Context.getDrawable exists only from API 21 (Lollipop), so older devices go
                    // through Resources.getDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iconImageView.setImageDrawable(context.getDrawable(R.drawable.apk_files));
                    } else {
                        iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.apk_files));
                    }
                    break;
                case LOG:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iconImageView.setImageDrawable(context.getDrawable(R.drawable.log_files2));
                    } else {
                        iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.log_files2));
                    }
                    break;
                case JS:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iconImageView.setImageDrawable(context.getDrawable(R.drawable.ads_files));
                    } else {
                        iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ads_files));
                    }
                    break;
                case EMPTY:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iconImageView.setImageDrawable(context.getDrawable(R.drawable.empty_directories));
                    } else {
                        iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_directories));
                    }
                    break;

            }

            // JS entries read "Ads Cache", and EMPTY entries show the full name. Other entries
            // lose everything from the first dot and are cut to 24 characters plus "..." when
            // longer than 27. Example: "crash_report_from_yesterday_full.log" becomes
            // "crash_report_from_yesterday_full" (32 characters), then
            // "crash_report_from_yester..." (27).
            File file = new File(event.path);
            String title;
            if (this.event.type == JunkFilesEvent.FileType.EMPTY || this.event.type == JunkFilesEvent.FileType.JS)
           {
                if (this.event.type == JunkFilesEvent.FileType.JS) {
                    title = "Ads Cache";
                } else {
                    title = file.getName();
                }
            } else {
                title = file.getName();
                int index = title.indexOf(".");
                if (index != -1) {
                    title = title.substring(0, index);
                }

                if (title.length() > 27) {
                    title = title.substring(0, 24) + "...";
                }
            }
            titleTextView.setText(title);
            // Formatter.formatFileSize turns the byte count into a readable unit such as KB or MB.
            sizeTextView.setText(Formatter.formatFileSize(context, event.size));
            if (!readOnly) {
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(!JunkViewHolder.this.event.checked) {
                            imgCheck.setImageResource(R.drawable.check_on);
                            JunkViewHolder.this.event.checked = true;
                        } else {
                            imgCheck.setImageResource(R.drawable.check_off);
                            JunkViewHolder.this.event.checked = false;
                        }

                        if(listener != null) {

                            // Example: checking a 2048-byte entry raises selectedSize by 2048, and
                            // unchecking it lowers the total by 2048 again.
                            if(!JunkViewHolder.this.event.checked)
                                selectedSize -= JunkViewHolder.this.event.size;
                            else
                                selectedSize += JunkViewHolder.this.event.size;

                            if(listener != null) listener.onItemChecked(JunkViewHolder.this.event, JunkViewHolder.this.event.checked, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * isChecked is the new state, and position is the one passed to bind.
     */
    public interface OnItemCheckedListener {

        void onItemChecked(JunkFilesEvent event, boolean isChecked, int position);
    }

}
