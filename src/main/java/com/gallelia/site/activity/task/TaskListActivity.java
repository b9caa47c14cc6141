/*
 * Shows a three-tab task list in a ViewPager and filters the list by priority, status and project.
 * Each tab is a TaskListFragment created with page id 1, 2 or 3. Priority and status are chosen
 * from ScreenTypeValueDialog lists and stored through the static setters. The project comes back
 * from ChooseProActivity through onActivityResult. filterFragment pushes the three stored values
 * into one page's fragment, and a ListOperation event on EventBus makes the page on screen reload
 * its data.
 */
package com.gallelia.site.activity.task;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.bean.ScreenBean;
import com.gallelia.site.dialog.ScreenTypeValueDialog;
import com.gallelia.site.fragment.cost.TaskListFragment;

import app.task.adapter.FirstScreenListener;
import app.task.adapter.PageChangeListener;
import app.task.adapter.SecondScreenListener;
import app.adapter.PagerFragmentAdapter;
import app.bus.ListOperation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListActivity extends BaseBarActivity {
    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;
    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;
    /**
     * Bound to the priorityTv view; initData2 sets its label, and a click opens the priority list.
     */
    @BindView(R.id.priorityTv)
    public TextView b1Tv;
    /**
     * Bound to the statusTv view; initData2 sets its label, and a click opens the status list.
     */
    @BindView(R.id.statusTv)
    public TextView b2Tv;
    /**
     * Bound to projectTv; after a successful project pick it shows the returned name.
     */
    @BindView(R.id.projectTv)
    public TextView b3Tv;

    /**
     * Priority filter last stored by setPriority; it is 0 until a value is chosen and is passed to
     * setFilter unchanged.
     */
    public int priority;//优先级
    /**
     * Status filter last stored by setStatus; it is 0 until a value is chosen and is passed to
     * setFilter unchanged.
     */
    public int status;//状态
    public FragmentPagerAdapter pagerAdapter = null;
    /**
     * Pages in tab order. filterFragment and onAddSuccess index this list by pager position, so it
     * must stay aligned with the adapter's pages.
     */
    public List<PagerFragmentBean> pagerFragments = new ArrayList<>();
    /**
     * Project filter, replaced by the "id" extra of a successful 1001 result.
     */
    public String projectId="";//项目id

    @Override
    public void handleData(BaseBean tResponse, int tag, Object obj) {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initData2() {
        // Registers this activity so onAddSuccess receives ListOperation events.
        EventBus.getDefault().register(this);
        b1Tv.setText("优先级");
        b2Tv.setText("状态");
        // Each bean pairs a page id with its tab title (assigned to me, arranged by me,
        // participated in) and a fragment built for the same id.
        pagerFragments.add(new PagerFragmentBean(1, "派给我的", TaskListFragment.newInstance(1)));
        pagerFragments.add(new PagerFragmentBean(2, "我安排的", TaskListFragment.newInstance(2)));
        pagerFragments.add(new PagerFragmentBean(3, "我参与的", TaskListFragment.newInstance(3)));
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), pagerFragments);
        mViewpager.setAdapter(pagerAdapter);
        // The tab strip reads its titles and page count from the pager, so the adapter has to be
        // set on the line before.
        mTablayout.setViewPager(mViewpager);
        // A limit equal to the page count (3) keeps all three page fragments alive when they are
        // off screen, instead of tearing down the distant ones.
        mViewpager.setOffscreenPageLimit(pagerFragments.size());
        mViewpager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Casts the fragment at the given pager position and passes it the current priority, status
     * and projectId. Position must be 0 to 2, and the cast holds because initData2 makes every
     * page a TaskListFragment. Example: after setPriority(a, 1), filterFragment(0) sends priority
     * 1, status 0 and the current projectId to the first tab.
     */
    public final void filterFragment(int position) {
        ((TaskListFragment) pagerFragments.get(position).getFragment()).setFilter(priority, status,projectId);

    }

    @Override
    public String getTitle2() {
        return "工作任务";
    }

    /**
     * Inflates an extra layout and attaches it as a child of the base class's barLayout.
     */
    @Override
    public void onPreInit() {
        LayoutInflater.from(this).inflate(R.layout.view_right_person_add, barLayout, true);
    }


    /**
     * Handles the result of the project picker, which onClick starts with request code 1001.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current filter untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // Stores the picked project's id and shows its name. Only the page on screen is
                // then re-filtered; the other pages are not touched here.
                projectId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                b3Tv.setText(name);
                filterFragment(mViewpager.getCurrentItem());
                break;
        }
    }

    /**
     * 刷新需要操作的fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSuccess(ListOperation addTask) {
        ((TaskListFragment) pagerFragments.get(mViewpager.getCurrentItem()).getFragment()).refreshData();
    }

    /**
     * A click on the priority or status label opens a choice dialog whose listener receives this
     * activity. The project label starts the picker with request code 1001. actionLayout is bound
     * to this method but falls to the default case and does nothing.
     */
    @OnClick({R.id.priorityTv, R.id.statusTv, R.id.projectTv, R.id.actionLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.priorityTv:
                // Priority choices: id 1 is urgent, id 2 is normal.
                List<ScreenBean> mData = new ArrayList<>();
                mData.add(new ScreenBean(1, "紧急"));
                mData.add(new ScreenBean(2, "普通"));
                new ScreenTypeValueDialog(this, new FirstScreenListener(this)).showWithItems(mData);

                break;
            case R.id.statusTv:
                // Status choices, ids 1 to 6: awaiting acceptance, in progress, awaiting review,
                // completed, rejected, revoked.
                List<ScreenBean> mData2 = new ArrayList<>();
                mData2.add(new ScreenBean(1, "待接受"));
                mData2.add(new ScreenBean(2, "进行中"));
                mData2.add(new ScreenBean(3, "待审核"));
                mData2.add(new ScreenBean(4, "已完成"));
                mData2.add(new ScreenBean(5, "已拒绝"));
                mData2.add(new ScreenBean(6, "已撤销"));
                new ScreenTypeValueDialog(this,new SecondScreenListener(this)).showWithItems(mData2);
                break;
                case R.id.projectTv:
                startActivityForResult(new Intent(this, ChooseProActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    /**
     * Static entry point that re-filters the page at position on the given activity.
     */
    public static void refreshPage(TaskListActivity mActivity, int position) {
        mActivity.filterFragment(position);
    }

    /**
     * Stores the value directly as the priority filter and returns it; for example, setPriority(a,
     * 2) leaves a.priority at 2. Nothing reloads until filterFragment runs.
     */
    public static int setPriority(TaskListActivity mActivity, int position) {
        return mActivity.priority = position;
    }

    /**
     * Stores the value directly as the status filter and returns it, the same way setPriority
     * does.
     */
    public static int setStatus(TaskListActivity mActivity, int position) {
        return mActivity.status = position;
    }
}
