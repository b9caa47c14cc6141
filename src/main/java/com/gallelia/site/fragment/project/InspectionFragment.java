/*
 * Presents a three-column grid of checkable inspection categories and reads back which ones the
 * user ticked. loadItems refills the shared items list with one of two fixed name sets chosen by
 * dangerType, ends it with an extra entry built from the number 1, and refreshes the adapter once
 * initViews has created it. getSelectedValues and isEmptySelection both scan the check flags of
 * the same list. showAddDialog opens an input dialog whose listener is given this fragment. Static
 * accessors let other classes reach the list and the adapter and open the dialog.
 */
package com.gallelia.site.fragment.project;

import app.ui.list.NoScrollGridLayoutManager;
import app.ui.list.InspectionAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.InspectionBean;
import com.gallelia.site.dialog.InputDialog;

import app.adapter.BaseRecyclerAdapter;
import app.ui.base.BaseFragment;
import app.ui.list.InspectionInputListener;
import java.util.ArrayList;
import java.util.List;

public class InspectionFragment extends BaseFragment {


    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.msgTv)
    public TextView msgTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Null until initViews, which is why loadItems checks it before notifying.
     */
    public BaseRecyclerAdapter adapter = null;
    /**
     * The same list is given to InspectionAdapter and read by the selection methods, so it is
     * cleared and refilled in place.
     */
    public List<InspectionBean> items = new ArrayList<>();

    public static List<InspectionBean> getItems(InspectionFragment fragment) {
        return fragment.items;
    }

    /**
     * Static entry that lets another class open the add dialog for a given fragment.
     */
    public static void requestAddDialog(InspectionFragment fragment) {
        fragment.showAddDialog();
    }

    public static BaseRecyclerAdapter getAdapter(InspectionFragment fragment) {
        return fragment.adapter;
    }

    public InspectionFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insprction;
    }

    @Override
    public void initViews(View view) {
        titleTv.setText("检查类型");
        msgTv.setText("(可多选)");

        adapter = new InspectionAdapter(this, getContext(), R.layout.adapter_inspector_item, items);
        // Three columns: the 13 entries for type 4 fill five rows with one item in the last, and
        // the 27 entries of the other set fill nine rows exactly.
        NoScrollGridLayoutManager spanGridLayoutManager = new NoScrollGridLayoutManager(this, getContext(), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(spanGridLayoutManager);
    }

    public void loadItems(int dangerType) {
        // Clearing first makes repeated calls replace the list rather than grow it, and the check
        // marks go with the old beans.
        items.clear();
        // Only 4 picks the 12-name set; every other value, including 0, gets the 26-name set.
        if (dangerType == 4) {
            items.add(new InspectionBean("给排水"));
            items.add(new InspectionBean("结构"));
            items.add(new InspectionBean("设备"));
            items.add(new InspectionBean("暖通"));
            items.add(new InspectionBean("建筑"));
            items.add(new InspectionBean("土石方"));
            items.add(new InspectionBean("精装"));
            items.add(new InspectionBean("二次结构"));
            items.add(new InspectionBean("钢结构"));
            items.add(new InspectionBean("电气"));
            items.add(new InspectionBean("基础"));
            items.add(new InspectionBean("景观"));
        } else {
            items.add(new InspectionBean("参建各方行为"));
            items.add(new InspectionBean("安全管理"));
            items.add(new InspectionBean("高切坡(或深开挖)"));
            items.add(new InspectionBean("基坑(或基槽)"));
            items.add(new InspectionBean("人工挖孔桩"));
            items.add(new InspectionBean("大型吊装(安装)"));
            items.add(new InspectionBean("脚手架"));
            items.add(new InspectionBean("卸料平台"));
            items.add(new InspectionBean("模板支撑系统"));
            items.add(new InspectionBean("施工用电"));
            items.add(new InspectionBean("塔吊"));
            items.add(new InspectionBean("施工升降机"));
            items.add(new InspectionBean("小型机具"));
            items.add(new InspectionBean("临边及洞口防护"));
            items.add(new InspectionBean("防护用品"));
            items.add(new InspectionBean("施工围挡"));
            items.add(new InspectionBean("施工场地及道路"));
            items.add(new InspectionBean("临时设施"));
            items.add(new InspectionBean("农民工业余学校"));
            items.add(new InspectionBean("平安卡"));
            items.add(new InspectionBean("重大危险源"));
            items.add(new InspectionBean("污染源管理"));
            items.add(new InspectionBean("安全生产评价"));
            items.add(new InspectionBean("施工工艺"));
            items.add(new InspectionBean("技术"));
            items.add(new InspectionBean("执行安全文明施工管理规定"));
        }
        // Added after either set, so it is always the last item: index 12 for type 4 and index 26
        // otherwise.
        items.add(new InspectionBean(1));
        // If this runs before initViews, the adapter created there still shows the filled list
        // because it receives the same list.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public String getSelectedValues() {
        // Joins the values of checked items with commas and drops the final comma: checked values
        // "a" and "b" give "a,b", and no checks give "".
        StringBuffer ids = new StringBuffer();
        for (InspectionBean bean : items) {
            if (bean.isCheck()) ids.append(bean.getValue() + ",");
        }
        // Without this check, deleteCharAt would run on an empty buffer and throw.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Returns at the first checked item, and also returns true for an empty list.
     */
    public boolean isEmptySelection() {
        for (InspectionBean bean : items) {
            if (bean.isCheck()) return false;
        }
        return true;
    }

    public final void showAddDialog() {
        // The InspectionInputListener receives this fragment so it can act on what the user types.
        InputDialog dialog = new InputDialog(getContext(), new InspectionInputListener(this));
        dialog.openWithContent(0, "新增检查类型", "请填写", "");
    }

    /**
     * This fragment sends no requests, and its response hook does nothing.
     */
    @Override
    public void handleData(BaseBean bean, int whatCode, Object object) {

    }
}
