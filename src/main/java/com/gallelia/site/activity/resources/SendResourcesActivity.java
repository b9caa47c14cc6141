/*
 * Builds and submits a form for publishing a new resource or editing an existing one, shown as a
 * list of BaseAddDataBean rows in a RecyclerView through SendResourcesAdapter. EventBus handlers
 * write the chosen industry category, the two-level resource type and the picked file into the
 * matching rows, found by their type code. submitForm checks the rows in list order and fills the
 * shared params map. If there is no file URL yet, it uploads the file first; the upload result
 * comes back through handleData with action 2, which then calls postResource. postResource adds or
 * updates depending on whether resBean was set from the intent, and its result returns as action
 * 1.
 */
package com.gallelia.site.activity.resources;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.ResBean;
import com.gallelia.site.bean.UploadBean;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.resources.SendResourcesAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.net.UploadClient;
import app.bus.ChangeEvent;
import app.bus.KeyListPair;
import app.bus.FileListHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布资源
 * 初始化数据集合，然后使用到eventBus选择资源 分类等
 * {@link #initData()}  {@link #chooseEvent(KeyListBean)}   {@link #eventSelectFile(FileListHolder)} {@link #chooseResEvent(KeyListPair)}
 */
public class SendResourcesActivity extends BaseBarActivity {

    /**
     * Form rows in display order; the adapter renders this same list, so rows must be changed in
     * place and then notified.
     */
    public List<BaseAddDataBean> items = new ArrayList<>();
    public BaseAddDataBean priceBean = null;
    public BaseAddDataBean titleBean = null;
    /**
     * Row position where the price row sits when it is present. It is recorded before the price
     * row would be added.
     */
    public int priceIndex;
    public BaseRecyclerAdapter adapter;
    /**
     * Request fields shared by submitForm, postResource and handleData. It is cleared only at the
     * start of each submit.
     */
    public HashMap<String, Object> params = new HashMap<>();
    public FileDetail fileDetail = null;
    /**
     * File location used for submission. It is set either from a row value that already holds a
     * URL or from an uploaded file.
     */
    public String fileUrl = null;
    /**
     * Resource being edited, taken from the intent; null means a new resource.
     */
    public ResBean resBean;

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEvent(KeyListBean bean) {
        // Only the first row with type 13 gets the chosen name as its display value and the id as
        // value2, which submitForm later sends.
        for (int i = 0, items2Size = items.size(); i < items2Size; i++) {
            BaseAddDataBean data = items.get(i);
            if (data.getType() == 13) {
                data.setValue(bean.getName());
                data.setValue2(bean.getId());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseResEvent(KeyListPair bean) {
        // Stores both levels of the chosen type on the type-5 row; submitForm rejects the form
        // while either level is null.
        for (int i = 0, items2Size = items.size(); i < items2Size; i++) {
            BaseAddDataBean data = items.get(i);
            if (data.getType() == 5) {
                data.setKeyBean1(bean.getFirst());
                data.setKeyBean2(bean.getSecond());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSelectFile(FileListHolder data) {
        // Ignores file picks posted for other screens; only events titled with this activity's TAG
        // are handled.
        if (!TAG.equals(data.getTitle())) return;
        List<FileDetail> files = data.getFiles();
        // Only the first picked file is used.
        if (files == null || files.size() == 0) return;
        FileDetail detail = files.get(0);
        // 1024 * 1024 * 50.f is 52,428,800, compared as a float against the file size.
        if (detail.getSize() > 1024 * 1024 * 50.f) {
            showToast("请选择小于50M的文件");
            return;
        }
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            BaseAddDataBean bean = items.get(i);
            if (bean.getType() == 6) {
                bean.setFileDetail(detail);
                // Clearing the value makes submitForm's type-6 branch use this new file detail
                // instead of a URL left over from editing.
                bean.setValue("");
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_resources;
    }

    @Override
    public String getTitle2() {
        return "发布资源";
    }

    @Override
    public void initData2() {
        // Registered before initData so the subscriber methods can update rows as soon as the list
        // exists.
        EventBus.getDefault().register(this);
        adapter = new SendResourcesAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }


    /**
     * Rebuilds every row from scratch; resBean must already be set for edit mode to prefill
     * values.
     */
    public void initData() {
        items.clear();
        if (resBean == null) {

            items.add(new BaseAddDataBean(15));
            items.add(new BaseAddDataBean(6, true, "url", "选择文件"));
            items.add(new BaseAddDataBean(0));

            titleBean = new BaseAddDataBean(3, true, "title", "资源名称");
            // The title row stores its own index, here 3, after the three rows before it.
            titleBean.setPosition(items.size());
            items.add(titleBean);
            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(5, true, "resourceTypeId", "资源类型"));
            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(13, true, "industryTypeId", "行业分类"));
            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(9, false, "type", "价值"));
            // 价格条目只在选择付费时插入到此位置
            priceIndex = items.size();
            // Created but not added here, so a new form starts without a price row.
            priceBean = new BaseAddDataBean(19, true, "price", "文档价值");
            items.add(new BaseAddDataBean(1));

            items.add(new BaseAddDataBean(7, true, "content", "资源简介"));
            items.add(new BaseAddDataBean(12));

        } else {
            items.add(new BaseAddDataBean(15));
            // The display value uses the same url&title&size format that handleData builds after
            // an upload; value2 keeps the bare URL.
            items.add(new BaseAddDataBean(6, true, "url", "选择文件", resBean.getUrl() + "&" + resBean.getTitle() + "&" + resBean.getSize(), resBean.getUrl()));
            items.add(new BaseAddDataBean(0));

            titleBean = new BaseAddDataBean(3, true, "title", "资源名称", resBean.getTitle());
            titleBean.setPosition(items.size());
            items.add(titleBean);
            items.add(new BaseAddDataBean(0));

            BaseAddDataBean data = new BaseAddDataBean(5, true, "resourceTypeId", "资源类型");
            KeyListBean first = new KeyListBean();
            first.setId(resBean.getResourceTypeId());
            first.setName(resBean.getTypeName());
            KeyListBean second = new KeyListBean();
            second.setId(resBean.getEjResourceTypeId());
            second.setName(resBean.getEjTypeName());
            data.setKeyBean1(first);
            data.setKeyBean2(second);
            items.add(data);

            items.add(new BaseAddDataBean(0));
            items.add(new BaseAddDataBean(13, true, "industryTypeId", "行业分类", resBean.getIndustryName(), resBean.getIndustryTypeId()));
            items.add(new BaseAddDataBean(0));
            // The value row's flag is true only when the existing price is above zero, matching
            // whether the price row is inserted.
            items.add(new BaseAddDataBean(9, resBean.getPrice() > 0, "type", "价值"));
            priceIndex = items.size();
            priceBean = new BaseAddDataBean(19, true, "price", "文档价值", resBean.getPriceStr());
            if (resBean.getPrice() > 0)
                items.add(priceBean);

            items.add(new BaseAddDataBean(1));
            items.add(new BaseAddDataBean(7, true, "content", "资源简介", resBean.getContent()));
            items.add(new BaseAddDataBean(12));
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Edit mode adds the resource id and existing fileId to the collected fields. Both calls
     * report back as action 1 and are disposed when the activity is destroyed.
     */
    public final void postResource() {
        if (resBean == null)
            config.subscribe2(config.getApiService().addResource(params), new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
        else {
            params.put("id", resBean.getId());
            params.put("fileId", resBean.getFileId());
            config.subscribe2(config.getApiService().updateResource(params), new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
        }
        showProgress("");
    }

    // 按条目类型校验并收集提交参数，文件未上传时先上传文件
    public final void submitForm() {
        params.clear();
        params.put("userId", user.getId());
        // Set by the type-9 row. The price check at type 19 relies on that row coming earlier in
        // items, as initData places it.
        boolean pay_a = false;
        for (BaseAddDataBean data : items) {
            switch (data.getType()) {
                case 3:
                    if (data.isMust() && TextUtils.isEmpty(data.getEditString())) {
                        showToast("请填写" + data.getKey());
                        return;
                    }
                    params.put(data.getReqStr(), data.getEditString());
                    break;
                case 7:
                    String content = data.getEditString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请填写" + data.getKey());
                        return;
                    }
                    // The description must be at least 100 characters; for example, 99 characters
                    // stops the submit with a toast.
                    if (content.length() < 100) {
                        showToast("填写内容至少100字");
                        return;
                    }
                    params.put(data.getReqStr(), data.getEditString());
                    break;
                case 5:
                    if (data.getKeyBean1() == null || data.getKeyBean2() == null) {
                        showToast("请选择" + data.getKey());
                        return;
                    }
                    params.put(data.getReqStr(), data.getKeyBean1().getId());
                    params.put("ejResourceTypeId", data.getKeyBean2().getId());
                    break;
                case 13:
                    if (TextUtils.isEmpty(data.getValue2())) {
                        showToast("请选择" + data.getKey());
                        return;
                    }
                    params.put(data.getReqStr(), data.getValue2());
                    break;
                case 19:
                    if (pay_a && TextUtils.isEmpty(data.getEditString())) {
                        showToast("请填写" + data.getKey());
                        return;
                    }
                    params.put(data.getReqStr(), data.getEditString());
                    break;
                case 6:
                    // A non-empty value means the file is already on the server (edit mode) and
                    // needs no upload.
                    if (!TextUtils.isEmpty(data.getValue())) {
                        fileUrl = data.getValue();
                    } else {
                        if (data.getFileDetail() != null) {
                            fileDetail = data.getFileDetail();
                            // After a successful upload handleData stores the URL on this detail,
                            // so a repeated submit skips the upload.
                            fileUrl = fileDetail.getUrl();
                        } else {
                            showToast("请选择文件！");
                            return;
                        }
                    }
                    break;
                case 9:
                    String checkRadio = data.getRadioCheck();
                    // Radio value "2" makes the price required.
                    pay_a = "2".equals(checkRadio);
                    params.put(data.getReqStr(), checkRadio);
                    break;
            }
        }

        // With a URL known, the form posts at once; otherwise the selected file is uploaded and
        // handleData action 2 continues the submit.
        if (!TextUtils.isEmpty(fileUrl)) {
            params.put("url", fileUrl);
            postResource();
        } else {
            if (fileDetail != null) {
                showProgress("正在上传文件");
                UploadClient.getInstance().uploadFile(getContext2(), fileDetail.getData(), "zygx", 2, this, bindUntilEvent(ActivityEvent.DESTROY));
            }
        }
    }


    @Override
    public void handleIntent(Intent intent) {
        resBean = (ResBean) intent.getSerializableExtra("bean");
    }

    @Override
    public void handleData(BaseBean data, int action, Object tag) {
        if (action == 1) {
            showToast(data.getMsg());
            // Broadcasts a change so other subscribers can refresh, then closes the form.
            EventBus.getDefault().post(ChangeEvent.CHANGE);
            finish();
        } else if (action == 2) {
            // An empty or null upload list aborts without posting.
            List<UploadBean> result = (List<UploadBean>) data.getData();
            if (result == null || result.size() == 0) {
                showToast("上传失败！");
                return;
            }
            UploadBean bean = result.get(0);
            // Joins source, file name and size with '&' into the same string format that edit mode
            // reads back as the file row value.
            String file = bean.getSrc() + "&" + bean.getFileName() + "&" + bean.getFileSize();
            params.put("url", file);
            fileDetail.setUrl(file);
            postResource();
        }
    }
}
