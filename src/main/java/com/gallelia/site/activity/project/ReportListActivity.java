/*
 * Hosts two ReportListFragment pages in a ViewPager under a sliding tab strip: type 1 is the
 * received reports and type 2 the user's own. The activity makes no server request of its own, so
 * handleIntent and handleData are empty. Each tab's title and the id passed to its fragment come
 * from one PagerFragmentBean.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.fragment.project.ReportListFragment;

import app.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作汇报: received reports (type 1) and the user's own reports (type 2, with the add button).
 */
public class ReportListActivity extends BaseBarActivity {
    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;
    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;

    public List<PagerFragmentBean> pagerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_tab_pager;
    }

    @Override
    public String getTitle2() {
        return "工作汇报";
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initData2() {
        // The order in which pages are added is the order of the tabs.
        pagerList.add(new PagerFragmentBean(1, "我收到的", ReportListFragment.newInstance(1)));
        pagerList.add(new PagerFragmentBean(2, "我发出的", ReportListFragment.newInstance(2)));
        mViewpager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), pagerList));
        // The limit equals the page count, so both fragments stay alive when switching tabs
        // instead of being rebuilt.
        mViewpager.setOffscreenPageLimit(pagerList.size());
        // Called after setAdapter so the tab strip has pages to read its titles from.
        mTablayout.setViewPager(mViewpager);
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
    }
}
