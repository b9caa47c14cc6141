/*
 * Shows one report as a flat list of RecyProjectBean rows drawn by ReportDetailsAdapter, and lets
 * the user send a comment on it. A pull-to-refresh fetches the report (request 1). handleData then
 * builds the rows and starts the comment fetch (request 2), whose reply rebuilds the rows with the
 * comments included. Sending a comment (request 3) clears the input box and fetches the comments
 * again. All three replies come through handleData and differ only by their request code. dataList
 * is the same list the adapter holds, and it is refilled in place each time.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.bean.ReportListBean;
import com.gallelia.site.bean.ReportNewsListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.project.ui.ReportDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One work report: its fields, receivers (read / unread), pictures and comments, with a comment
 * box at the bottom. Comments are kept as report news of type 1.
 */
public class ReportDetailsActivity extends BaseBarActivity implements OnRefreshListener {
    @BindView(R.id.et_comment)
    public EditText editText;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    /**
     * Taken from the launching intent. It is the report id in the detail and send requests and the
     * resourceId in the comment request.
     */
    public String id;
    /**
     * Stays null until the first request 1 reply arrives. The send button checks it, and buildRows
     * reads it without a check.
     */
    public ReportListBean report;
    public List<ReportNewsListBean> comments = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned.
     */
    public List<RecyProjectBean> dataList = new ArrayList<>();
    public BaseRecyclerAdapter adapter = null;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    public static List<RecyProjectBean> getDataList(ReportDetailsActivity activity) {
        return activity.dataList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public String getTitle2() {
        return "汇报详情";
    }

    @Override
    public void handleIntent(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        // adapter stays null until this line runs, and buildRows skips the notify while it is
        // null.
        adapter = new ReportDetailsAdapter(this, this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the picture row (a fragment) alive while scrolling.
        recyclerView.setItemViewCacheSize(20);
        refshView.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Request 1 sends the report id together with the current user's id. handleData case 1
        // continues from the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().selectReportInfo(params),
                new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Always asks for page 1 of type 1 resources. handleData replaces the whole comment list with
     * that page's result.
     */
    public final void loadComments() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceId", id);
        params.put("type", 1);
        params.put("currentPage", 1);
        config.subscribe2(config.getApiService().getCommentList(params),
                new BaseObserver(getContext2(), this, 2), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Send button: posts the comment to the report's author.
     */
    @OnClick(R.id.sendView)
    public void onClickView() {
        // Does nothing until the report has loaded, because the receiver id below comes from the
        // report.
        if (report == null) return;
        if (TextUtils.isEmpty(editText.getText())) {
            showToast("请输入评论内容");
            return;
        }
        KeyboardUtils.hideSoftInput(editText);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sendId", user.getId());
        params.put("reportId", id);
        params.put("content", editText.getText().toString());
        // userId is the receiver, which is the report's author. The sender goes in sendId.
        params.put("userId", report.getUserId());
        config.subscribe2(config.getApiService().insertReportNews(params),
                new BaseObserver(getContext2(), this, 3), bindUntilEvent(ActivityEvent.DESTROY));
        // The progress indicator is shown after the request has been queued. The reply with
        // request code 3 clears the input.
        showProgress("");
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        // Request codes: 1 is the report, 2 is the comment page, 3 is a sent comment. Comments are
        // fetched only after a report has arrived, because buildRows reads report.
        switch (requestCode) {
            case 1:
                report = (ReportListBean) data.getData();
                buildRows();
                loadComments();
                break;
            case 2:
                PageBean<ReportNewsListBean> page = (PageBean<ReportNewsListBean>) data.getData();
                // The list is replaced rather than appended to, since loadComments always fetches
                // page 1.
                comments.clear();
                comments.addAll(page.getResult());
                buildRows();
                break;
            case 3:
                // The new comment is not added locally; it appears once the comment reload
                // returns.
                editText.setText("");
                loadComments();
                break;
        }
    }

    /**
     * Rebuilds every row from report and comments; report must be non-null. Row types: 4
     * label/value, 1 separator, 6 pictures, 15 section title with a count, 5 readers, 16/17
     * comments, 18 trailing row. Example: a report with a project, two files and three comments
     * gives 6 fields, separator, pictures, separator, read title, readers, separator, comment
     * title, 3 comments and the trailer, 17 rows in all.
     */
    public final void buildRows() {
        dataList.clear();
        dataList.add(new RecyProjectBean(4, "汇报标题", report.getTitle()));
        dataList.add(new RecyProjectBean(4, "汇报人", report.getFullName()));
        dataList.add(new RecyProjectBean(4, "汇报类型", typeLabel(report.getTypeId())));
        // The project row is added only when the report has a project name.
        if (!TextUtils.isEmpty(report.getProName())) {
            dataList.add(new RecyProjectBean(4, "所属项目", report.getProName()));
        }
        dataList.add(new RecyProjectBean(4, "提交时间", report.getTime()));
        dataList.add(new RecyProjectBean(4, "汇报内容", report.getContent()));
        // The separator and picture row appear only when the file list is non-null and not empty.
        if (report.getReportFileList() != null && report.getReportFileList().size() > 0) {
            dataList.add(new RecyProjectBean(1));
            dataList.add(new RecyProjectBean(6, report.getReportFileList()));
        }
        dataList.add(new RecyProjectBean(1));
        // A section title pairs the value text with a number, here the read count.
        RecyProjectBean readTitle = new RecyProjectBean(15);
        readTitle.setValue("已读 ");
        readTitle.setNumber(report.getReadCount());
        dataList.add(readTitle);
        dataList.add(new RecyProjectBean(5, report.getReadList(), report.getNoReadList()));
        dataList.add(new RecyProjectBean(1));
        RecyProjectBean commentTitle = new RecyProjectBean(15);
        commentTitle.setValue("评论 ");
        commentTitle.setNumber(comments.size());
        dataList.add(commentTitle);
        for (ReportNewsListBean news : comments) {
            // 17 = the user's own comment, 16 = someone else's.
            dataList.add(new RecyProjectBean(user.getId().equals(news.getSendId()) ? 17 : 16, news));
        }
        // The trailing row is always last, even when there are no comments.
        dataList.add(new RecyProjectBean(18));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps typeId 1 to 5 to a label. Any other value, including 0, shows an empty string.
     */
    public final String typeLabel(int typeId) {
        switch (typeId) {
            case 1: return "日报";
            case 2: return "周报";
            case 3: return "月报";
            case 4: return "季报";
            case 5: return "年报";
        }
        return "";
    }
}
