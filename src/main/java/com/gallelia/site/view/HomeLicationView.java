/*
 * Shows RoleAuthor entries as a non-scrolling grid of icon and name cells, four columns unless
 * setSpanCount changes it. The adapter and setListData share the listData list, so new data is
 * copied into it and the adapter is notified. Taps on a cell are passed to the listener set with
 * setLicationListener.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.bean.RoleAuthor;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表视图
 */
public class HomeLicationView extends LinearLayout {

    public interface OnLicationListener{
        void onItemClick(RoleAuthor data);
    }
    public MyRecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    public List<RoleAuthor> listData = new ArrayList<>();
    public int spanCount = 4;
    public Context context;
    public OnLicationListener licationListener = null;


    public HomeLicationView(Context context) {
        super(context);
        init(context);
    }

    public HomeLicationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeLicationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        this.setOrientation(VERTICAL);
        recyclerView = new MyRecyclerView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from the
        // content.
        this.addView(recyclerView, new LinearLayout.LayoutParams(-1, -2));

        adapter = new BaseRecyclerAdapter(context, R.layout.item_license, listData) {
            @Override
            public void onBindViewHolder(AdapterViewHolder holder, int position) {
                RoleAuthor data = listData.get(position);
                // A nonzero local resource ID takes priority; otherwise the image comes from
                // getIcon through loadImage.
                if (data.getResId() != 0) {
                    holder.setImageResource(R.id.item_img, data.getResId());
                } else {
                    holder.loadImage(R.id.item_img, data.getIcon(), R.drawable.ic_halfboy);
                }
                holder.setText(R.id.item_name, data.getM_Name());
                holder.setItemListener(this);
            }

            @Override
            public void onItemClick(AdapterViewHolder holder, int position) {
                // Clicks are ignored until a listener is set.
                if (null == licationListener) return;
                licationListener.onItemClick(listData.get(position));
            }


        };
        recyclerView.setAdapter(adapter);
        // With vertical scrolling turned off, the grid does not scroll by itself.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically () {
                return false;
            }
        });

    }

    public void setLicationListener(OnLicationListener licationListener){
        this.licationListener = licationListener;
    }

    public void setListData(List<RoleAuthor> data){
        listData.clear();
        listData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /****** 设置 Span Count *********/
    public void setSpanCount(int count){
        // The new span is applied by building a new GridLayoutManager with the same non-scrolling
        // override.
        spanCount = count;
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically () {
                return false;
            }
        });
    }




}
