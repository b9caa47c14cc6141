/*
 * Flattens groups and their children into one RecyclerView list, with an optional header row at
 * position 0. getItemCount rebuilds mGroupIndex, which holds the adapter position of every group
 * row, from getGroupsCount, getChildCount and the open state in mBooleanMap. getItemViewType and
 * onBindViewHolder then read that list to tell group rows from child rows and to turn a position
 * into group and child indices, so they rely on getItemCount having run since the last change.
 * Toggling a group through expandable, or changing the map and notifying the adapter, makes the
 * list recount. In a GridLayoutManager, children take one span and header and group rows take the
 * full row.
 */
package com.gallelia.site.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.AdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可扩展RecyclerViewAdapter
 * 1. 提供ViewHolder
 * 2. 提供展开子控件
 */
public abstract class ExpandableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int TYPE_GROUP = 1101;

    public final static int TYPE_CHILD = 1102;

    public final static int TYPE_HEAD = 1103;

    /**
     * Adapter position of each group row, indexed by group number and ascending; cleared and
     * refilled on every getItemCount call.
     */
    public List<Integer> mGroupIndex = new ArrayList<>();

    /**
     * Open state per group number; a group with no entry reads as false, so groups start closed.
     */
    public SparseBooleanArray mBooleanMap = new SparseBooleanArray();

    /**
     * 获取分组当前显示的子项数量，未展开时为0
     * @param group
     * @return
     */
    private int getChildCountForGroup(int group) {
        if (!mBooleanMap.get(group)) {
            return 0;
        }
        return getChildCount(group);
    }

    /**
     * 通过position获取group
     * @param child
     * @return
     */
    private int getGroupOfChild(int child) {
        // Scans for the first group row after the position; the group before it owns the child.
        // With mGroupIndex [1, 5], position 3 stops at index 1 and returns group 0.
        for (int i = 0; i < mGroupIndex.size(); i++) {
            if (mGroupIndex.get(i) > child) {
                return i - 1;
            }
        }
        // No later group row exists, so the position belongs to the last group.
        return mGroupIndex.size() - 1;
    }

    /**
     * 根据 position 计算groupPosition
     * @param position
     * @return
     */
    private int getGroupRealCount(int position) {
        // Returns -1 when the position is not a group row.
        return mGroupIndex.indexOf( new Integer(position) );
    }

    /**
     * 判断是否为group
     * @param position
     * @return
     */
    private boolean isGroupView(int position) {
        return mGroupIndex.contains(position);
    }

    /**
     * 可展开时展开全部分组
     */
    public void ResfulOpen(){
        if(isExpandable()){
            int count = getGroupsCount();
            for(int i=0;i<count;i++){
                mBooleanMap.put(i,true);
            }
        }
    }

    /**
     * The clicked view's tag must hold the group number as an Integer; the full refresh afterwards
     * makes getItemCount recompute every position.
     */
    public void expandable(View view){
        int groupPosition = (int) view.getTag();
        boolean bOpen = isGroupExpandable(groupPosition);
        mBooleanMap.put(groupPosition,!bOpen);
        notifyDataSetChanged();
    }


    /******************
     *
     * 获取头部资源ID
     *
     ******************/
    public int getHeadLayout(){
        // 0 means no header row; an override returning a layout ID above 0 adds one at position 0,
        // inflated in onCreateViewHolder.
        return 0;
    }

    /******************
     *
     * 展开第一个分组
     *
     ******************/
    public void fristOpten(){
        mBooleanMap.put(0,true);
    }

    /******************
     *
     * 返回item views count
     *
     ******************/
    @Override
    public int getItemCount() {
        // Example with a header, group 0 open with 3 children and group 1 closed: counting starts
        // at 1, group 0 is recorded at 1 and the count moves to 4, group 1 is recorded at 5, and
        // the final step gives 6 rows.
        mGroupIndex.clear();
        int accumulation = 0;
        int groupsCount = getGroupsCount();
        if(getHeadLayout()>0) accumulation++;
        for (int i = 0; i < groupsCount; i++) {
            // Here the running value is the position of the last row placed, so one is added to
            // reach the next free slot; for group 0 it already is the free slot.
            if (i != 0) {
                accumulation += 1;
            }
            mGroupIndex.add(Integer.valueOf(accumulation));
            accumulation += getChildCountForGroup(i);
        }
        if (groupsCount != 0) {
            // Each step records a position rather than a count, so the last row placed still has
            // to be counted.
            accumulation += 1;
        }
        return accumulation;
    }


    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 is never looked up in mGroupIndex when a
        // header is shown.
        if(getHeadLayout()>0){
            if(position==0)return TYPE_HEAD;
        }
        if (isGroupView(position)) {
            return TYPE_GROUP;
        } else {
            return TYPE_CHILD;
        }
    }

    /**
     * 判断某个group是否展开
     * @param group 分组编号
     * @return
     */
    public boolean isGorupOpen(int group){
        return mBooleanMap.get(group);
    }

    public abstract int getGroupsCount();

    public abstract int getChildCount(int groupPosition);

    public abstract AdapterViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract AdapterViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(AdapterViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(AdapterViewHolder holder, int groupPosition, int childPosition);

    public abstract boolean isExpandable();

    public boolean isGroupExpandable(int groupPosition) {
        return mBooleanMap.get(groupPosition);
    }


    /******************
     *
     * layoutManager
     *
     ******************/
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Same as ResfulOpen: expandable adapters start with every group open.
        if(isExpandable()){
            int count = getGroupsCount();
            for(int i=0;i<count;i++){
                mBooleanMap.put(i,true);
            }
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Child rows share a grid row across the span count; header and group rows
                    // fill the whole width.
                    if(type==TYPE_CHILD)return 1;
                    return gridLayoutManager.getSpanCount();
                }
            });

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_GROUP: {
                onBindGroupViewHolder((AdapterViewHolder) holder, getGroupRealCount(position));
                break;
            }
            case TYPE_CHILD: {
                int groupPosition = getGroupOfChild(position);
                // Children start right after their group row, hence the extra -1: with the group
                // row at 1, position 3 is child 1.
                int childPosition = position - mGroupIndex.get(groupPosition) - 1;
                onBindChildViewHolder((AdapterViewHolder) holder, groupPosition, childPosition);
                break;
            }
            case TYPE_HEAD: {
                onBindHeadViewHolder((AdapterViewHolder) holder, position);
                break;
            }
        }
    }

    public void onBindHeadViewHolder(AdapterViewHolder holder,int Position){}

    /******************
     *
     * 创建ViewHolder
     *
     ******************/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GROUP: {
                return onCreateGroupViewHolder(parent, viewType);
            }
            case TYPE_CHILD: {
                return onCreateChildViewHolder(parent, viewType);
            }
            case TYPE_HEAD: {
                // Header rows use a holder inflated from getHeadLayout instead of an abstract
                // factory.
                return AdapterViewHolder.inflate(parent.getContext(), parent, getHeadLayout());
            }
        }
        return null;
    }


}
