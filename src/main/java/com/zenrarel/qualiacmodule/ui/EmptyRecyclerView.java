/*
 * An observer registered on the current adapter runs checkIfEmpty on resets, insertions and
 * removals. setAdapter and setEmptyView run the same check, so the list and the empty view swap
 * visibility whenever the item count may have changed. Nothing is toggled until both an adapter
 * and an empty view are set.
 */
package com.zenrarel.qualiacmodule.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows its empty view instead of itself while its adapter holds no item.
 */
public class EmptyRecyclerView extends RecyclerView {

    @Nullable
    private View emptyView;

    /**
     * Moves and item changes keep the count, so they are not observed.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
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

    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistered first, so a replaced adapter can no longer toggle visibility.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Also runs for a null adapter; there the check does nothing and both views keep their
        // visibility.
        checkIfEmpty();
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        Adapter<?> adapter = getAdapter();
        if (emptyView != null && adapter != null) {
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // For example, an adapter with 0 items shows only the empty view, and after one
            // insertion the observer swaps both views.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
