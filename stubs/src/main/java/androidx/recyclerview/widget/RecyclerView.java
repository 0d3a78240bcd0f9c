/*
 * Stand-in for AndroidX RecyclerView: a linear list that lays out a view for every item of its
 * adapter, and lays them out again when the adapter's data changes.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public abstract static class LayoutManager {
        abstract int orientation();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView list;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds all item views at once, whereas AndroidX schedules a new layout pass.
         */
        public final void notifyDataSetChanged() {
            if (list != null) {
                list.layoutItems();
            }
        }
    }

    private Adapter<ViewHolder> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        setOrientation(layout.orientation() == 0 ? HORIZONTAL : VERTICAL);
    }

    public void setAdapter(Adapter<? extends ViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.list = null;
        }
        this.adapter = (Adapter<ViewHolder>) adapter;
        this.adapter.list = this;
        layoutItems();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Unlike AndroidX, nothing is recycled: each change drops all views and builds a new holder
     * for every item, always with view type 0.
     */
    void layoutItems() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
