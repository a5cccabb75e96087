/*
 * RecyclerView that swaps visibility with a separate empty view, depending on whether its adapter
 * has items. setAdapter moves one shared data observer from the old adapter to the new one. Each
 * insert, removal or full change rechecks the item count, and so do setAdapter and setEmptyView.
 */
package io.tordavex.ummahcore.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/* ----------------------------------------------------
     -------- RecyclerView With EmptyView ---------
   ------------------------------------------------ */

public class TordavexRecyclerView extends RecyclerView {

    public View emptyView;

    /**
     * Range changes and moves are not handled because they never change the item count.
     */
    public final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public TordavexRecyclerView(Context context) {super(context);}

    public TordavexRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TordavexRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does nothing until both an empty view and an adapter are set. With 0 items the empty view
     * becomes VISIBLE and this list GONE; with 3 items it is the reverse.
     */
    public void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first stops the old adapter's updates from toggling visibility after
            // it has been replaced.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }


}
