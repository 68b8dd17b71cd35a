/*
 * Shows a mutable list of CacheItem rows in a RecyclerView and keeps a running byte total of the
 * selected ones. Each row's tap handler, set up in CacheViewHolder.bind, flips the item's flag,
 * adjusts selectedSize and tells the optional SelectionListener. Callers add rows with addItem,
 * read the selection with getSelectedItems or isCleaned, and take selected rows away one at a time
 * with removeSelected, calling updateList afterwards so rows rebind with current positions.
 */
package com.galsatia.korov.android.ui.adapters;

import android.content.Context;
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
import com.galsatia.korov.android.device.storage.CacheItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing apps with their cache size. Rows that can be selected show a check mark and
 * flip their item's selected flag on a tap.
 */
public class CacheAdapter extends RecyclerView.Adapter<CacheAdapter.CacheViewHolder> {

    /**
     * The caller's own list, not a copy, so getItems and the caller see the same items.
     */
    private List<CacheItem> items;
    // total size of the selected items; callers add to it when they add selected items
    public long selectedSize = 0;
    /**
     * A tap flips a row's selection when either of these is true; the callers use both names.
     */
    public boolean selectionEnabled = false;
    public boolean selectable = false;
    /**
     * Shows the check marks; rows that can be selected show them anyway.
     */
    public boolean showCheckboxes = false;
    /**
     * Optional; with none set, taps still flip items and selectedSize but nobody is told.
     */
    private SelectionListener listener;

    /**
     * addItem and removeSelected change this list in place, so it must support add and remove; a
     * fixed-size list such as Arrays.asList would throw UnsupportedOperationException.
     */
    public CacheAdapter(List<CacheItem> items) {
        this.items = items;
    }

    @Override
    public CacheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, since RecyclerView
        // adds the row itself.
        return new CacheViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(CacheViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // new items go to the top; an item already listed is not added again
    public void addItem(CacheItem item) {
        // Duplicates are judged by CacheItem's equals.
        if (!items.contains(item)) {
            items.add(0, item);
            notifyItemInserted(0);
        }
    }

    public List<CacheItem> getItems() {
        return items;
    }

    public List<CacheItem> getSelectedItems() {
        List<CacheItem> selected = new ArrayList<>();
        for (CacheItem item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Removes the first selected item only, so repeated calls take the selection away one by one.
     */
    public void removeSelected() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                // remove returns the dropped item, whose size leaves the total; with two selected
                // items of 3000 and 2000 bytes and selectedSize 5000, one call leaves 2000.
                selectedSize -= items.remove(i).size;
                notifyItemRemoved(i);
                return;
            }
        }
    }

    // rebinds every row, so the positions the rows hold follow removals
    public void updateList() {
        notifyDataSetChanged();
    }

    // true when no selected item is left
    public boolean isCleaned() {
        return getSelectedItems().isEmpty();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public class CacheViewHolder extends RecyclerView.ViewHolder {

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

        public CacheViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bind(final CacheItem item, final int position) {
            boolean canSelect = selectionEnabled || selectable;
            iconImageView.setImageDrawable(item.icon);
            titleTextView.setText(item.name);
            sizeTextView.setText(Formatter.formatFileSize(context, item.size));
            // Set on every bind because holders are recycled; otherwise a row would keep the mark
            // of the item it showed before.
            imgCheck.setImageResource(item.selected ? R.drawable.check_on : R.drawable.check_off);
            imgCheck.setVisibility(showCheckboxes || canSelect ? View.VISIBLE : View.GONE);
            // Passing null when selection is off removes a handler left on a recycled row by an
            // earlier bind.
            parent.setOnClickListener(!canSelect ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.selected = !item.selected;
                    // Keeps the total in step with the flag: an item of 3000 bytes tapped twice
                    // moves selectedSize from 0 to 3000 and back to 0.
                    selectedSize += item.selected ? item.size : -item.size;
                    imgCheck.setImageResource(item.selected ? R.drawable.check_on : R.drawable.check_off);
                    if (listener != null) {
                        // position is the one captured at bind time, not looked up at the tap.
                        listener.onItemSelected(item, item.selected, position);
                    }
                }
            });
        }
    }

    /**
     * Called after a tap has flipped the item's flag and selectedSize.
     */
    public interface SelectionListener {

        void onItemSelected(CacheItem item, boolean isSelected, int position);
    }
}
