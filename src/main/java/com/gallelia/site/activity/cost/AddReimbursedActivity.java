/*
 * Builds and submits a cost form whose rows depend on plateType: 1 gives a single-cost form, 2
 * gives a form with claim rows, a payment account and attached files. A new record starts from
 * default rows, while an existing record fires two requests and rebuilds the rows only after both
 * replies have arrived in handleData. submitForm walks the rows in order, checks required ones and
 * collects request parameters. If files are selected, it uploads them first and finishes the save
 * in onUrlsReady. Save replies post an add or update event on the EventBus and close the screen.
 */
package com.gallelia.site.activity.cost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CostApplyCopyBean;
import com.gallelia.site.bean.ExpensesClaimListBean;
import com.gallelia.site.bean.SelectCostInfoBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.fragment.cost.AddOrderFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.cost.ui.AddReimbursedAdapter;
import app.cost.ui.KeyListSelectListener;
import app.adapter.BaseRecyclerAdapter;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.bus.UpdateAddType;
import app.session.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddReimbursedActivity extends BaseBarActivity implements OnRefreshListener,SelectPhotoFragment.SelectCallback {
    /**
     * 判断是新增还是修改
     */
    public boolean isUpdate;
    /**
     * Set from the intent: 1 or 2 selects the title, the row set, the detail endpoint and the
     * request "type". Any other value, including the default 0, gives an empty title and no
     * default rows.
     */
    public int plateType;
    /**
     * Id of the record being edited; when empty, onRefresh builds a new form instead of loading
     * one.
     */
    public String recordId;

    /**
     * Row type codes for claim rows, assigned by position: the first claim gets 29, the second 30,
     * the third 31. submitForm handles exactly these three codes as claim rows.
     */
    public int[] orderIds = new int[]{29, 30, 31};


    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refsh_View)
    public MyRefshView refshView;

    public BaseRecyclerAdapter adapter = null;
    /**
     * The same list instance is handed to the adapter, so every change here needs a notify call
     * for the list to redraw.
     */
    public List<BaseAddDataBean> items = new ArrayList<>();
    public FragmentManager fm = getSupportFragmentManager();
    /**
     * These two flags gate bindDataToItems so rows are rebuilt only after both the detail reply
     * and the copy reply have arrived. Each load resets its own flag first.
     */
    public boolean costInfoLoaded = false;
    public boolean copyInfoLoaded = false;
    public SelectCostInfoBean costInfo = null;
    public CostApplyCopyBean applyCopy = null;
    /**
     * Rebuilt on every submitForm call and kept afterwards, because onUrlsReady adds "urls" to it
     * after the upload and then sends it.
     */
    public HashMap<String, Object> requestParams = null;
    /**
     * Created lazily on first use and then reused.
     */
    public KeyListDialog keyListDialog = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_costapply;
    }

    @Override
    public void initData2() {
        refshView.setOnRefreshListener(this);

        // The adapter receives this activity twice, once as its context and once as the host it
        // calls back.
        adapter = new AddReimbursedAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public String getTitle2() {
        switch (plateType) {
            case 1:
                return "费用申请";
            case 2:
                return "费用报销";
            default:
                return "";
        }
    }

    /**
     * Returns early when rows already exist, so refreshing a new form again never duplicates them.
     * Only the first claim row is added, using orderIds[0] (29).
     */
    public final void loadDefaultItems() {
        if (items.size() > 0) {
            return;
        }
        switch (plateType) {
            case 1:
                items.add(new BaseAddDataBean(5, false, "proId", "所属项目"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(13, true, "typeId", "费用类型"));
                items.add(new BaseAddDataBean(0));
                // Money input accepts decimal numbers, e.g. "12.50".
                items.add(new BaseAddDataBean(3, true, "money", "费用金额", InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER, ""));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(7, true, "content", "费用用途"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(23, true, "approvedUserIds", "审批人"));
                items.add(new BaseAddDataBean(24, false, "ccUserIds", "抄送人"));
                items.add(new BaseAddDataBean(12));
                break;
            case 2:
                int orderId = orderIds[0];
                items.add(new BaseAddDataBean(orderId, true, "", "addOrder" + orderId));
                items.add(new BaseAddDataBean(32));
                items.add(new BaseAddDataBean(3, true, "account", "收款账号", 2, ""));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(6, false, "urls"));//文件
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(23, true, "approvedUserIds", "审批人"));
                items.add(new BaseAddDataBean(24, false, "ccUserIds", "抄送人"));
                items.add(new BaseAddDataBean(12));
                break;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the rows and rebuilds them from the loaded detail. For plateType 2, each claim in the
     * detail becomes one row whose type comes from orderIds at the same index; with two claims the
     * rows get 29 and 30.
     */
    public final void bindDataToItems() {
        if (!costInfoLoaded || !copyInfoLoaded) {
            return;
        }
        items.clear();
        switch (plateType) {
            case 1:
                items.add(new BaseAddDataBean(5, false, "proId", "所属项目", costInfo.getProName(), costInfo.getProId()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(13, true, "typeId", "费用类型", costInfo.getTitle(), costInfo.getTypeId()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(3, true, "money", "费用金额", costInfo.getMoneyStr(), InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(7, true, "content", "费用用途", costInfo.getContent()));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(23, true, "approvedUserIds", "审批人"));
                items.add(new BaseAddDataBean(24, false, "ccUserIds", "抄送人"));
                items.add(new BaseAddDataBean(12));
                break;
            case 2:
                if (costInfo.getExpensesClaimList() != null) {
                    for (int i = 0; i < costInfo.getExpensesClaimList().size(); i++) {
                        ExpensesClaimListBean bean = costInfo.getExpensesClaimList().get(i);
                        int orderId = orderIds[i];
                        items.add(new BaseAddDataBean(orderId, bean));
                    }
                }
                items.add(new BaseAddDataBean(32));
                items.add(new BaseAddDataBean(3, true, "account", "收款账号", costInfo.getAccount(), 2));
                items.add(new BaseAddDataBean(6, false, "urls", costInfo.getFileList()));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(23, true, "approvedUserIds", "审批人"));
                items.add(new BaseAddDataBean(24, false, "ccUserIds", "抄送人"));
                items.add(new BaseAddDataBean(12));
                break;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the rows unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                // A pick result for code 1001 fills the first type-5 row: the name goes into value
                // for display and the id into value2, which submitForm sends.
                String proId = data.getStringExtra("id");
                String proName = data.getStringExtra("name");
                for (int i = 0; i < items.size(); i++) {
                    BaseAddDataBean bean = items.get(i);
                    if (bean.getType() == 5) {
                        bean.setValue(proName);
                        bean.setValue2(proId);
                        // Only the changed row is redrawn.
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * 加载复制信息
     */
    public final void loadCopyData() {
        // Cleared before the request so a stale earlier reply cannot satisfy the both-loaded
        // check.
        copyInfoLoaded = false;
        HashMap<String, Object> map = new HashMap<>();
        map.put("objectId", recordId);
        map.put("plate", plateType);
        ApiClient client = ApiClient.getInstance();
        // Request flag -2 routes the reply to the copy branch of handleData.
        client.subscribe2(client.getApiService().selectExamineOrSendCopy(map),
                new BaseObserver(getContext2(), this, -2), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 加载费用详情
     * 费用申请 和费用报销接口不同。。
     */
    public final void loadCostDetail() {
        costInfoLoaded = false;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", recordId);
        map.put("userId", user.getId());
        map.put("type", plateType);
        // Both branches share request flag -1 and differ only in the endpoint, so handleData
        // treats either reply as a SelectCostInfoBean.
        switch (plateType) {
            case 1:
                config.subscribe2(config.getApiService().getCostApplyInfo(map),
                        new BaseObserver(getContext2(), this, -1), bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case 2:
                config.subscribe2(config.getApiService().selectExpensesClaimInfo(map),
                        new BaseObserver(getContext2(), this, -1), bindUntilEvent(ActivityEvent.DESTROY));
                break;
        }
    }

    @Override
    public void handleData(BaseBean bean, int requestFlag, Object model) {
        // Flags -1 and -2 are detail loads. Flags 1 and 2 are save replies, chosen by isUpdate in
        // submitForm and onUrlsReady.
        switch (requestFlag) {
            case -1:
                costInfo = (SelectCostInfoBean) bean.getData();
                costInfoLoaded = true;
                bindDataToItems();
                break;
            case -2:
                applyCopy = (CostApplyCopyBean) bean.getData();
                copyInfoLoaded = true;
                bindDataToItems();
                break;
            case 1:
                showToast("新增成功!");
                EventBus.getDefault().post(UpdateAddType.ADD);
                finish();
                break;
            case 2:
                showToast("修改成功!");
                EventBus.getDefault().post(UpdateAddType.UPDATE);
                finish();
                break;
        }
    }

    /**
     * Checks rows top to bottom and stops at the first required row that is unfilled, showing a
     * toast and sending nothing. For type 5 and 13 rows, the shown value is checked but the id in
     * value2 is sent. Picked people are sent only when non-empty, while text fields are sent even
     * when empty. Each claim row contributes its JSON followed by "&".
     */
    public final void submitForm() {
        SelectPhotoFragment selectPhotoFrag = null;
        requestParams = new HashMap<>();
        BaseAddDataBean bean;
        StringBuffer costJsonBuff = new StringBuffer();
        for (int i = 0; i < items.size(); i++) {
            bean = items.get(i);
            String key;
            switch (bean.getType()) {
                case 6:
                    // Photo rows whose fragment is not yet attached are skipped. When there are
                    // several photo rows, the last one seen is the one uploaded.
                    if (bean.getFragment() == null) continue;
                    selectPhotoFrag = (SelectPhotoFragment) bean.getFragment();
                    if (bean.isMust() && selectPhotoFrag.countSelectedItems() == 0) {
                        showToast("请添加文件");
                        return;
                    }
                    break;
                case 5:
                case 13:
                    key = bean.getValue();
                    if (bean.isMust() && TextUtils.isEmpty(key)) {
                        showToast("请选择" + bean.getKey());
                        return;
                    }
                    requestParams.put(bean.getReqStr(), bean.getValue2());
                    break;
                case 23:
                case 24:
                    key = ((SelectPeopleFragment) bean.getFragment()).getSelectedIds();
                    if (bean.isMust() && TextUtils.isEmpty(key)) {
                        showToast("请选择" + bean.getKey());
                        return;
                    }
                    if (!TextUtils.isEmpty(key))
                        requestParams.put(bean.getReqStr(), key);
                    break;
                case 3:
                case 7:
                case 19:
                case 20:
                    if (bean.isMust() && TextUtils.isEmpty(bean.getEditString())) {
                        showToast("请填写" + bean.getKey());
                        return;
                    }
                    requestParams.put(bean.getReqStr(), bean.getEditString());
                    break;
                case 29:
                case 30:
                case 31:
                    key = ((AddOrderFragment) bean.getFragment()).buildRequestJson();
                    if (TextUtils.isEmpty(key)) {
                        showToast("请完善报销单");
                        return;
                    }
                    // e.g. rows producing "A" and "B" leave "A&B&" here; the trailing "&" is
                    // removed below, giving "A&B".
                    costJsonBuff.append(key + "&");
                    break;
            }
        }
        // Claim rows are required only for plateType 2; a blank or missing claim row already
        // stopped the loop above.
        if (plateType == 2) {
            if (costJsonBuff.length() > 0)
                costJsonBuff.deleteCharAt(costJsonBuff.length() - 1);
            if (TextUtils.isEmpty(costJsonBuff)) {
                showToast("请添加报销单");
                return;
            }
            requestParams.put("costList", costJsonBuff.toString());
        }

        requestParams.put("companyId", UserSession.getInstance().getCompanyId());
        requestParams.put("type", plateType);
        requestParams.put("userId", user.getId());
        // Updates carry the record id and operationType 2; additions use operationType 1 with no
        // id.
        if (isUpdate) {
            requestParams.put("id", recordId);
            requestParams.put("operationType", 2);
        } else {
            requestParams.put("operationType", 1);
        }
        // When files are selected, saving waits for the upload callbacks: onUrlsReady sends the
        // request, and onPendingCount reports the failures.
        if (selectPhotoFrag != null && selectPhotoFrag.countSelectedItems() > 0) {
            showProgress("正在上传文件");
            selectPhotoFrag.upload(this);
        } else {
            config.subscribe2(config.getApiService().saveCostInfo(requestParams),
                    new BaseObserver(getContext2(), this, isUpdate ? 2 : 1), bindUntilEvent(ActivityEvent.DESTROY));
            showProgress("");
        }
    }

    @Override
    public void onUrlsReady(List<String> list) {
        showProgress("正在提交数据...");
        // Joins uploaded URLs with commas, e.g. ["a","b"] becomes "a,b"; an empty list gives "".
        StringBuffer urlBuff = new StringBuffer();
        for (String u : list) {
            urlBuff.append(u + ",");
        }
        if (urlBuff.length() > 0)
            urlBuff.deleteCharAt(urlBuff.length() - 1);
        requestParams.put("urls", urlBuff.toString());
        config.subscribe2(config.getApiService().saveCostInfo(requestParams),
                new BaseObserver(getContext2(), this, isUpdate ? 2 : 1), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onPendingCount(int count) {
        // Called when some uploads are still pending, so nothing is saved and the user can submit
        // again.
        dismissProgress();
        showToast(count + "个文件上传失败,请重试!");
    }

    public final void showKeyListDialog(String key) {
        if (keyListDialog == null) {
            // Built once with the fixed key list "bxfylx"; later calls only reopen it with a new
            // key.
            keyListDialog = new KeyListDialog(this, "bxfylx", new KeyListSelectListener(this),
                    bindUntilEvent(ActivityEvent.DESTROY));
        }
        keyListDialog.openWithKey(key);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Reads the same extra keys that newIntent writes.
        recordId = intent.getStringExtra("id");
        plateType = intent.getIntExtra("plateType", 0);
        isUpdate = intent.getBooleanExtra("isUpdate", false);
    }

    public static Intent newIntent(Context context, String id, int plateType, boolean isUpdate) {
        Intent intent = new Intent(context, AddReimbursedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("plateType", plateType);
        intent.putExtra("isUpdate", isUpdate);
        return intent;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new record has nothing to fetch, so the refresh header is closed at once. For an
        // existing record both loads start together, and their replies can arrive in either order.
        if (TextUtils.isEmpty(recordId)) {
            refshView.closeHeaderOrFooter();
            loadDefaultItems();
        } else {
            loadCostDetail();
            loadCopyData();
        }
    }
}
