// Stand-in for the support library's RecyclerView: a LinearLayout showing one row per adapter position.
package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Adapter adapter;
    private boolean rebuildPosted;

    // Rows are rebuilt on the next main-looper turn, once for any number of notifications.
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (!rebuildPosted) {
                rebuildPosted = true;
                handler.post(rebuild);
            }
        }
    };

    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            rebuildPosted = false;
            removeAllViews();
            // Each rebuild creates and binds a new holder for every position, on screen or not;
            // the support library creates holders only for the rows on screen and recycles them.
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(RecyclerView.this, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }

    public void setLayoutManager(LayoutManager layout) {
        // Any other layout manager is ignored and the current orientation stays, while the support
        // library lets the manager lay out the rows.
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
        }
    }

    // Rows appear without animation.
    public void setItemAnimator(ItemAnimator animator) {
    }

    // Rows size themselves.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // All rows are laid out in the view, so there is nothing to move.
    public void scrollToPosition(int position) {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public void notifyDataSetChanged() {
            for (AdapterDataObserver observer : observers) {
                observer.onChanged();
            }
        }

        /**
         * This and the next two methods rebuild every row, unlike the support library, which
         * updates only the affected positions.
         */
        public void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public abstract void onChanged();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {

        // Sets the duration; rows appear without animation, so it is not kept.
        public void a(long duration) {
        }
    }
}
