/*
 * Lets ordinary rows use several layouts: subclasses map a position to a view type in getItemType
 * and a view type to a layout in getLayoutId. Header and empty rows keep the base handling, and
 * binding still goes through the base dispatch.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多种item 类型的Adapter
 */

public abstract class MultiTypeAdapter<T> extends BaseRecyclerAdapter<T> {
    public MultiTypeAdapter(Context context, List<T> datas) {
        // -1 fills mLayoutId, which this class never inflates because onCreateViewHolder asks
        // getLayoutId instead.
        super(context, -1, datas);
    }

    @Override
    public int getItemViewType(int position) {
        //有头布局的类型
        if (getHeadView() != null && position == 0) return TYPE_HEAD;

        //有空布局类型
        if (isEmpty) return TYPE_EMPTY_ADAPTER;

        //其他类型
        return getItemType(position);
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return AdapterViewHolder.wrap(context, getHeadView(), viewType);
        } else if (viewType == TYPE_EMPTY_ADAPTER) {
            return AdapterViewHolder.inflate(context, parent, getEmptyLayout());
        } else {
            // The view type is stored as the holder's layoutId. Subclass types must avoid 101 and
            // 102, which the base dispatch treats as header and empty.
            return AdapterViewHolder.inflate(context, parent, getLayoutId(viewType), viewType);
        }
    }


    public abstract int getItemType(int position);

    public abstract int getLayoutId(int viewType);

}
