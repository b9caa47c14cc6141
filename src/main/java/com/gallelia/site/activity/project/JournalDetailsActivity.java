/*
 * Loads one site log by id and shows it as typed rows in a RecyclerView. initData2 registers for
 * EventBus, builds the adapter over the items list and requests the details. handleData rebuilds
 * the rows from the response. Any AddAction event reloads, so the page follows edits made in the
 * editor that onClickView opens. The bar's right text reaches onClickView through the view
 * binding.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.JournalDetailsBean;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddAction;
import app.net.BaseObserver;
import app.project.ui.JournalDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日志详情: title, weather, content and photos of one site log; the bar's right text edits it.
 */
public class JournalDetailsActivity extends BaseBarActivity {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    /**
     * Taken from the "id" extra. It is sent with every load and passed to the editor.
     */
    public String id;
    public BaseRecyclerAdapter adapter = null;
    /**
     * The adapter keeps a reference to this list, so it is changed in place and never replaced.
     */
    public List<RecyProjectBean> items = new ArrayList<>();

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, JournalDetailsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Same intent as newIntent.
     */
    public static Intent createIntent(Context context, String id) {
        return newIntent(context, id);
    }

    public static List<RecyProjectBean> getItems(JournalDetailsActivity activity) {
        return activity.items;
    }

    @Override
    public void handleIntent(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_journal_details;
    }

    @Override
    public String getTitle2() {
        return "日志详情";
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        rightTv.setText("编辑");
        rightTv.setVisibility(View.VISIBLE);
        adapter = new JournalDetailsAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadDetails();
    }

    public final void loadDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().getJournalDetail(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    /** Opens the log in the editor. */
    public void onClickView() {
        // Passes this log's id so the editor works on this log. The 0 and null are passed as they
        // stand.
        startActivity(JournalAddActivity.newIntent(this, 0, null, id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdited(AddAction action) {
        // Any AddAction reloads the details, whichever screen posted it.
        loadDetails();
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        JournalDetailsBean bean = (JournalDetailsBean) data.getData();
        // Clearing first makes a reload replace the rows instead of appending them. A null bean
        // leaves the list empty.
        items.clear();
        if (bean != null) {
            // Row type 4 carries a labelled text, 5 the weather and 6 the file list. For example,
            // a log with no files gives three rows.
            items.add(new RecyProjectBean(4, "日志名称", bean.getTitle()));
            items.add(new RecyProjectBean(5, null, bean.getWeather()));
            items.add(new RecyProjectBean(4, "内容", bean.getContent()));
            if (bean.getFiles() != null && bean.getFiles().size() > 0) {
                items.add(new RecyProjectBean(6, bean.getFiles()));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
