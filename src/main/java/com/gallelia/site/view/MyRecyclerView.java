/*
 * A RecyclerView that listens to its own adapter and, when that adapter is a BaseRecyclerAdapter,
 * calls its onChange after every data change notification. setAdapter moves the single observer
 * from the old adapter to the new one, so only the current adapter drives these callbacks.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.adapter.BaseRecyclerAdapter;

/**
 * 解决RecyclerView显示更新
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One observer instance is reused across adapters; each change event, whether whole-set or
     * ranged, ends in onItemChanged.
     */
    public final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onItemChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onItemChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onItemChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onItemChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onItemChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            // This calls the two-argument override above, which already calls onItemChanged, so a
            // payload change runs onChange twice.
            onItemRangeChanged(positionStart, itemCount);
            onItemChanged();
        }
    };

    /**
     * Item更新刷新布局
     */
    private void onItemChanged() {
        Adapter adapter = getAdapter();
        // Adapters of other types get no callback.
        if (adapter != null && adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).onChange();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Detaching from the old adapter first keeps its later notifications from reaching
        // onItemChanged here.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            // Passing null clears the adapter and leaves the observer unregistered.
            adapter.registerAdapterDataObserver(observer);
        }
    }
}
