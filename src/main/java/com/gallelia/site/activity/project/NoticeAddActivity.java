/*
 * Builds a notice-publishing form as a list of typed rows and submits it. initData2 fills items
 * with a title editor (type 3), a content row (14), a scope row (5), a file row (6) and rows of
 * types 0, 1 and 12, all drawn by one adapter. Content returns through onActivityResult with
 * request 1001, and the chosen departments through a MailSectionGroup event; each writes into its
 * own row. collect validates the rows into params and then either uploads the selected files and
 * finishes in onUrlsReady, or sends insertNotice directly. handleData ends the flow.
 */
package com.gallelia.site.activity.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddType;
import app.bus.MailSectionGroup;
import app.net.BaseObserver;
import app.project.ui.NoticeAddAdapter;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布公告: title, content, receiving departments and files; a published notice posts AddType.ADD.
 */
public class NoticeAddActivity extends BaseBarActivity implements SelectPhotoFragment.SelectCallback {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    public BaseRecyclerAdapter adapter = null;
    public List<BaseAddDataBean> items = new ArrayList<>();
    /**
     * Optional publisher id from the intent; collect falls back to the logged-in user's id when it
     * is empty.
     */
    public String userId;
    /**
     * Request body shared by collect and onUrlsReady; collect clears it first, so every new
     * attempt rebuilds it from the rows.
     */
    public HashMap<String, Object> params = new HashMap<>();

    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, NoticeAddActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    public static List<BaseAddDataBean> getItems(NoticeAddActivity activity) {
        return activity.items;
    }

    /**
     * Starts the validate-and-submit path for callers that hold only the activity.
     */
    public static void triggerCollect(NoticeAddActivity activity) {
        activity.collect();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_data;
    }

    @Override
    public String getTitle2() {
        return "发布公告";
    }

    @Override
    public void handleIntent(Intent intent) {
        userId = intent.getStringExtra("userId");
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        adapter = new NoticeAddAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Order matters: collect walks the rows in this order, so the first missing required field
        // reported is the title, then the content, then the scope. Each row carries its type,
        // whether it is required, its request key and its label.
        items.add(new BaseAddDataBean(3, true, "title", "公告标题"));
        items.add(new BaseAddDataBean(0));
        items.add(new BaseAddDataBean(14, true, "content", "公告内容"));
        items.add(new BaseAddDataBean(0));
        items.add(new BaseAddDataBean(5, true, "sectionIds", "发布范围"));
        items.add(new BaseAddDataBean(1));
        // The file row is not required, and its url key is filled in onUrlsReady only after an
        // upload.
        items.add(new BaseAddDataBean(6, false, "url"));
        items.add(new BaseAddDataBean(12));
        adapter.notifyDataSetChanged();
        // Keeps every row alive so the title editor and the photo fragment keep their input.
        recyclerView.setItemViewCacheSize(items.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is used; a cancel or any other request leaves
        // the rows unchanged.
        if (resultCode != Activity.RESULT_OK || requestCode != 1001) return;
        String content = data.getStringExtra("content");
        // Stores the returned text in the first type-14 row and redraws only that row; collect
        // later reads it with getValue.
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean bean = items.get(i);
            if (bean.getType() == 14) {
                bean.setValue(content);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Departments chosen in ChooseDepartmentActivity, tagged with this screen's TAG.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDepartment(MailSectionGroup group) {
        // Events whose title is not this screen's TAG are ignored, so other screens can use the
        // same event type.
        if (!TAG.equals(group.getTitle())) return;
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        if (group.getSections() != null) {
            for (MailListBean.SectionListBean section : group.getSections()) {
                // Names and ids are joined in the same order with commas. For example, sections A
                // (id 7) and B (id 9) give the value "A,B" and the peopleIds "7,9". A null section
                // list sets both to empty.
                if (names.length() > 0) {
                    names.append(",");
                    ids.append(",");
                }
                names.append(section.getTitle());
                ids.append(section.getId());
            }
        }
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean bean = items.get(i);
            if (bean.getType() == 5) {
                // Ids go to peopleIds, which collect sends under sectionIds; names go to value for
                // display.
                bean.setPeopleIds(ids.toString());
                bean.setValue(names.toString());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Checks the rows in order and stops at the first missing required one; files are uploaded
     * first and the notice is sent from onUrlsReady.
     */
    public final void collect() {
        params.clear();
        // A null or empty userId from the intent falls back to the session user.
        params.put("userId", TextUtils.isEmpty(userId) ? user.getId() : userId);
        params.put("companyId", UserSession.getInstance().getCompanyId());
        SelectPhotoFragment photoFragment = null;
        // Index of the file row, so the list can scroll to it while the files upload.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean bean = items.get(i);
            switch (bean.getType()) {
                case 3:
                    // Type 3 reads the typed text, type 14 the stored value and type 5 the joined
                    // ids. An empty required row shows a toast and returns before any request is
                    // made.
                    if (bean.isMust() && TextUtils.isEmpty(bean.getEditString())) {
                        showToast("请填写" + bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(), bean.getEditString());
                    break;
                case 14:
                    if (bean.isMust() && TextUtils.isEmpty(bean.getValue())) {
                        showToast("请填写" + bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(), bean.getValue());
                    break;
                case 5:
                    if (bean.isMust() && TextUtils.isEmpty(bean.getPeopleIds())) {
                        showToast("请选择" + bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(), bean.getPeopleIds());
                    break;
                // The file row only records its fragment here; nothing from it goes into params
                // yet.
                case 6:
                    if (bean.getFragment() != null) {
                        photoFragment = (SelectPhotoFragment) bean.getFragment();
                        position = i;
                    }
                    break;
            }
        }
        // With selected files the notice is not sent here; the fragment reports back through
        // onUrlsReady or onPendingCount. With no fragment or no selection, the notice is sent at
        // once without a url entry.
        if (photoFragment != null && photoFragment.countSelectedItems() > 0) {
            showProgress("正在上传文件");
            photoFragment.upload(this);
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        showProgress("");
        config.subscribe2(config.getApiService().insertNotice(params),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * count files failed to upload, going by the toast text. The progress closes, and the next
     * collect rebuilds params from the rows.
     */
    @Override
    public void onPendingCount(int count) {
        dismissProgress();
        showToast(count + "个文件上传失败,请重试!");
    }

    @Override
    public void onUrlsReady(List<String> urls) {
        // Keeps the progress opened by collect and adds the uploaded urls joined by commas, so [a,
        // b] becomes "a,b".
        updateProgress("正在提交数据...");
        params.put("url", TextUtils.join(",", urls));
        config.subscribe2(config.getApiService().insertNotice(params),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        // Any successful insert ends here: the server message is shown, AddType.ADD is posted to
        // subscribers and the screen closes.
        showToast(data.getMsg());
        EventBus.getDefault().post(AddType.ADD);
        finish();
    }
}
