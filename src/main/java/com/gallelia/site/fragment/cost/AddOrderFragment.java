/*
 * Shows an editable form as rows of BaseAddDataBean in a RecyclerView and turns the rows into a
 * JSON request body. populateFromClaim fills the rows from an existing claim or lays out an empty
 * template. onSelectPeople replaces the type 29 rows with cost types that arrive on EventBus.
 * onActivityResult writes a picked id and name into the first type 5 row, and buildRequestJson
 * reads every row back out. The rows list and the adapter are created in initViews, so the other
 * methods need initViews to have run first.
 */
package com.gallelia.site.fragment.cost;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.bean.ExpensesClaimListBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.CostTypeList;
import app.session.UserSession;
import app.ui.base.BaseFragment;
import app.ui.cost.AddOrderAdapter;
import app.ui.cost.AddOrderLayoutManager;
import app.ui.cost.KeyListSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销单
 */
public class AddOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Rows in display order. Each row's getType() decides how it is shown, and it also decides how
     * buildRequestJson reads the row.
     */
    public List<BaseAddDataBean> items;
    public BaseRecyclerAdapter adapter;

    /**
     * Created on first use by openKeyListDialog and reused after that.
     */
    public KeyListDialog keyListDialog = null;

    /**
     * These static accessors let outside code reach the rows, the adapter and the dialog through a
     * fragment instance.
     */
    public static List getItems(AddOrderFragment fragment) {
        return fragment.items;
    }

    public static BaseRecyclerAdapter getAdapter(AddOrderFragment fragment) {
        return fragment.adapter;
    }

    public static void showKeyListDialog(AddOrderFragment fragment, String catalog) {
        fragment.openKeyListDialog(catalog);
    }

    public final void openKeyListDialog(String catalog) {
        if (keyListDialog == null) {
            // Built once, with its lifecycle bound to DESTROY_VIEW. KeyListSelector receives this
            // fragment.
            keyListDialog = new KeyListDialog(getContext(), "bxfylx", new KeyListSelector(this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        keyListDialog.openWithKey(catalog);
    }

    /**
     * Returns null as soon as a required row of type 3, 7, 5 or 13 is empty, so a null result
     * means no body should be sent. Rows of any other type, apart from 29, add nothing to the
     * body.
     */
    public String buildRequestJson() {
        JsonObject obj = new JsonObject();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean item = (BaseAddDataBean) items.get(i);
            switch (item.getType()) {
                case 29:
                    // Ids of type 29 rows are joined with a comma after each one. For example, ids
                    // 12 and 15 give "12,15,", and the trailing comma is removed below, leaving
                    // "12,15".
                    sb.append(((CostTypeBean)item.getObject()).getId()+",");
                    break;
                case 3:
                case 7:
                    // Text rows are checked by their edit string and send that same string.
                    if(item.isMust()&&TextUtils.isEmpty(item.getEditString())){
                        return null;
                    }
                    obj.addProperty(item.getReqStr(), item.getEditString());
                    break;
                case 5:
                case 13:
                    // Selection rows are checked by their shown value but send value2. After a
                    // 2001 result these are the picked name and its id.
                    if(item.isMust()&&TextUtils.isEmpty(item.getValue())){
                        return null;
                    }
                    obj.addProperty(item.getReqStr(), item.getValue2());
                    break;
                default:break;
            }
        }
        if(sb.length()>0){
            sb.deleteCharAt(sb.length()-1);
        }
        // costIds is left out entirely when there is no type 29 row.
        if(!TextUtils.isEmpty(sb)) {
            obj.addProperty("costIds",sb.toString());
        }
        obj.addProperty("companyId", UserSession.getInstance().getCompanyId());
        return obj.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 2001 is handled. The returned id and name go into the
        // first type 5 row only, and only that row is redrawn.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 2001:
                        String id = data.getStringExtra("id");
                        String name = data.getStringExtra("name");
                        for (int i = 0; i < items.size(); i++) {
                            BaseAddDataBean bean = (BaseAddDataBean) items.get(i);
                            if (bean.getType() == 5) {
                                bean.setValue(name);
                                bean.setValue2(id);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bar_recycler;
    }

    @Override
    public void initViews(View rootView) {
        EventBus.getDefault().register(this);
        this.items = new ArrayList<>();
        // The adapter and the layout manager both receive this fragment, and the adapter shares
        // the same items list.
        adapter = new AddOrderAdapter(this, getContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new AddOrderLayoutManager(this, getContext()));
    }

    @Override
    public void handleData(BaseBean bean, int flag, Object extral) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(CostTypeList list) {
        if (list.getCostTypes() != null) {
            // Removes every existing type 29 row. The index advances only when nothing was
            // removed, because a removal shifts the next row into position i.
            for (int i = 0; i < items.size(); ) {
                if (((BaseAddDataBean) items.get(i)).getType() == 29) {
                    items.remove(i);
                    continue;
                }
                i++;
            }
            for (CostTypeBean bean : list.getCostTypes()) {
                // Each new row goes just before the current last row. With 11 rows, the first goes
                // to index 10 and the next to index 11, so the new rows keep their list order and
                // stay ahead of the final row.
                items.add(items.size() > 0 ? items.size() - 1 : 0, new BaseAddDataBean(29, bean));
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With a claim, rebuilds every row from it and replaces what was there. With a null claim,
     * builds the empty template only when the list is empty, so rows already on screen are kept.
     */
    public void populateFromClaim(ExpensesClaimListBean claim) {
        if (claim != null) {
            items.clear();
            items.add(new BaseAddDataBean(5, false, "proId", "所属项目", claim.getProName(), claim.getProId()));
            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(13, true, "typeId", "报销类型", claim.getTitle(), claim.getTypeId()));
            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(3, true, "money", "报销金额", claim.getMoneyStr(), InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL));
            items.add(new BaseAddDataBean(0));
            // The type 4 row always starts at the current time, even when a claim is given.
            items.add(new BaseAddDataBean(4, "发生时间", TimeUtils.getNowString()));
            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(7, true, "content", "报销内容", claim.getContent()));
            items.add(new BaseAddDataBean(21, false, "costIds", "关联审批单"));
            // The claim's linked cost types become type 29 rows before the final type 1 row, the
            // same place where onSelectPeople inserts them.
            if (claim.getApplyList() != null) {
                for (CostTypeBean type : claim.getApplyList()) {
                    items.add(new BaseAddDataBean(29, type));
                }
            }
            items.add(new BaseAddDataBean(1));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (items.size() == 0) {
                items.clear();
                items.add(new BaseAddDataBean(5, false, "proId", "所属项目"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(13, true, "typeId", "报销类型"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(3, true, "money", "报销金额", InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL, ""));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4, "发生时间", TimeUtils.getNowString()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(7, true, "content", "报销内容"));
                items.add(new BaseAddDataBean(21, false, "costIds", "关联审批单"));
                items.add(new BaseAddDataBean(1));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
