/*
 * Displays ScreenBean options in a dialog and passes the chosen one to a ScreenTypeSelectListener.
 * initViews builds a ScreenTypeAdapter over screenItems with the item_screen_type_value row
 * layout. showWithItems shows the dialog, replaces the contents of screenItems and notifies the
 * adapter. The static getters expose the list and the listener to holders of the dialog.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.ScreenBean;
import com.gallelia.site.view.MyRecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ScreenTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScreenTypeValueDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    /**
     * Refilled in place by showWithItems and never reassigned, so it stays the same list object
     * that was passed to the adapter.
     */
    public List<ScreenBean> screenItems=new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    public ScreenTypeSelectListener selectListener = null;

    public ScreenTypeValueDialog(@NonNull Context context, ScreenTypeSelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
    }

    //供列表适配器访问数据
    public static List<ScreenBean> getScreenItems(ScreenTypeValueDialog dialog) {
        return dialog.screenItems;
    }

    //供列表适配器回调选中事件
    public static ScreenTypeSelectListener getSelectListener(ScreenTypeValueDialog dialog) {
        return dialog.selectListener;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_screen_type_value, null);
    }

    @Override
    public void initViews(View rootView) {
        recyclerView.setBackgroundResource(R.drawable.ic_bg_shape);

        adapter = new ScreenTypeAdapter( this,context,R.layout.item_screen_type_value, screenItems);
        recyclerView.setAdapter(adapter);//绑定adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void showWithItems(List<ScreenBean> list) {
        super.show();
        // The old items are always cleared first, so a null list leaves the dialog empty instead
        // of keeping the previous items.
        screenItems.clear();
        if(list!=null){
            screenItems.addAll(list);
        }
        // adapter is null before initViews; in that case the items are only stored.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public interface ScreenTypeSelectListener {
        void onScreenTypeSelected(ScreenBean screenBean);
    }
}
