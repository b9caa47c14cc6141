/*
 * Shows a paged list of comments for one resource and lets the user post a new comment.
 * handleIntent stores the resource id and a second id from the intent extras. initData2 wires the
 * refresh view and an adapter over the shared comments list. onRefresh and onLoadMore set page and
 * then call loadComments. Replies arrive in handleData, which uses TAG to tell the two request
 * kinds apart: a finished send clears the input and reloads from page 1, and a page result
 * replaces or extends comments and updates the total shown.
 */
package com.gallelia.site.activity.resources;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ReportNewsListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.resources.CommentListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.IntHolder;
import app.net.BaseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Returns the activity's own list object, the same one the adapter was built over, not a copy.
     */
    public static List<ReportNewsListBean> getComments(CommentListActivity activity) {
        return activity.comments;
    }

    @BindView(R.id.num_tv)
    public TextView numTv;
    @BindView(R.id.et_comment)
    public EditText editText;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    public String resourceId;

    public String sendId;

    /**
     * Backing list for the adapter. It is cleared and refilled in place instead of being replaced,
     * because the adapter was handed this object in initData2.
     */
    public List<ReportNewsListBean> comments = new ArrayList<>();

    public BaseRecyclerAdapter adapter;

    /**
     * One-based page number sent as currentPage. onRefresh resets it to 1, and onLoadMore adds 1
     * before each request.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initData2() {
        shadowView.setVisibility(View.GONE);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new CommentListAdapter(this, this, R.layout.item_comment_list2, comments);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.sendView)
    public void onSend() {
        // Empty input stops here with a toast, and no request is sent.
        if(TextUtils.isEmpty(editText.getText())) {
            showToast("请输入评论内容");
            return;
        }
        KeyboardUtils.hideSoftInput(editText);
        HashMap<String, Object> map = new HashMap<>();
        // The map key sendId takes the current user's id, while the key userId takes the sendId
        // field read from the intent.
        map.put("sendId", user.getId());
        map.put("reportId", resourceId);
        map.put("content", editText.getText().toString());
        map.put("userId", sendId);
        // Tag -1 marks this request as a send, so handleData routes its reply to the first branch.
        config.subscribe2(config.getApiService().sendComment(map), new BaseObserver(getContext2(), this, -1), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void handleIntent(Intent intent) {
        resourceId = intent.getStringExtra("id");
        sendId = intent.getStringExtra("sendId");
    }

    public final void loadComments() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);
        // type is fixed at 3 for every comment query made here.
        map.put("type", 3);
        map.put("currentPage", page);
        config.subscribe2(config.getApiService().getCommentList(map), new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public String getTitle2() {
        return "评论列表";
    }

    @Override
    public void handleData(BaseBean data, int TAG, Object action) {
        if(TAG == -1) {
            editText.setText("");
            // When autoRefresh returns false it has not started a refresh, so onRefresh is called
            // directly to reload from page 1.
            if(!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
        } else {
            PageBean bean = (PageBean) data.getData();
            List<ReportNewsListBean> comments = bean.getResult();
            numTv.setText("全部评论（" + bean.getCount() + "）");
            // Page 1 replaces the list and later pages append. For example, a refresh returning 10
            // items leaves 10, and a load-more returning 10 more leaves 20.
            if(page == 1) {
                this.comments.clear();
            }
            this.comments.addAll(comments);
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            refshView.setPageData(bean.getCurrentPage(), bean.getEndPage());
            // Posts the total count on the event bus so that other subscribers receive it.
            EventBus.getDefault().post(new IntHolder(bean.getCount()));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        loadComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        loadComments();
    }
}
