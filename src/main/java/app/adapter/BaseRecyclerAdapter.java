/*
 * Base RecyclerView adapter with one item layout over a list, plus an optional header row and an
 * optional empty-state row. getItemViewType picks the header, empty or default type, and
 * onCreateViewHolder inflates the matching layout into an AdapterViewHolder. onBindViewHolder
 * dispatches to onHeadViewHolder, onEmptyViewHolder or the abstract typed bind. The empty state is
 * recomputed only in onChange, so callers run it after changing mDatas and before notifying.
 */
package app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.ItemClickCallback;
import app.callback.ViewHolderListener;

import com.gallelia.site.R;

import java.util.List;

/**
 * 普通单布局的recyclerAdapter
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter
        implements ItemClickCallback, ViewHolderListener {
    /**
     * Held by reference, so external edits to the list show up after onChange and a notify call.
     */
    public List<T> mDatas;
    public Context context;
    public LayoutInflater mInflater;
    /**
     * Distinct from 0, the type that super.getItemViewType returns for ordinary rows.
     */
    public final int TYPE_HEAD = 101;
    public final int TYPE_EMPTY_ADAPTER = 102;
    public int mLayoutId;

    public boolean isShowEmpty = true;
    /**
     * Set only by onChange and starts false, so a new adapter shows no empty row until onChange
     * runs.
     */
    public boolean isEmpty = false;

    public BaseRecyclerAdapter(Context context, int mLayoutId, List<T> mDatas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = mLayoutId;
        this.mDatas = mDatas;

    }

    @Override
    public int getItemCount() {
        // With a header the count is list size plus one, whatever isEmpty says. Without a header,
        // the empty state gives exactly one row. For example, 3 items with a header give 4, and 0
        // items with isEmpty set and no header give 1.
        if (getHeadView() != null) return mDatas.size() + 1;
        return isEmpty ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {

        //有头布局的类型
        if (getHeadView() != null && position == 0) return TYPE_HEAD;

        //有空布局类型
        if (isEmpty) return TYPE_EMPTY_ADAPTER;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                onHeadViewHolder((AdapterViewHolder) holder, position);
                break;
            case TYPE_EMPTY_ADAPTER:
                onEmptyViewHolder((AdapterViewHolder) holder, position);
                break;
            default:
                onBindViewHolder((AdapterViewHolder) holder, position);
                break;
        }
    }

    public void onChange() {
        // With isShowEmpty false the empty row never appears, even for an empty list.
        isEmpty = isShowEmpty && mDatas.isEmpty();
    }

    public BaseRecyclerAdapter setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
        return this;
    }


    public void onHeadViewHolder(AdapterViewHolder holder, int position) {
        //处理头布局
    }

    public void onEmptyViewHolder(AdapterViewHolder holder, int position) {
        //处理空布局
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEAD) {
            // getHeadView is called again here, and the view it returns is wrapped rather than
            // inflated.
            return AdapterViewHolder.wrap(context, getHeadView(), viewType);
        } else if (viewType == TYPE_EMPTY_ADAPTER) {
            return AdapterViewHolder.inflate(context, parent, getEmptyLayout());
        } else {
            return AdapterViewHolder.inflate(context, parent, mLayoutId);
        }
    }

    public int getEmptyLayout() {
        return R.layout.item_empty;
    }

    @Nullable
    public View getHeadView() {
        return null;
    }

    //抽象方法，由子类实现
    public abstract void onBindViewHolder(AdapterViewHolder holder, int position);

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        //由子类实现
    }

    @Override
    public void onClick(int position, View v) {
        //对单个adapter局部控件实现不同的点击事件
    }
}
