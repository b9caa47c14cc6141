/*
 * Hosts one or two ProjectDiskFragment pages in a ViewPager under a sliding tab strip, choosing
 * them by whether a project id was passed. Without an id it shows only the personal disk (fragment
 * type 2, empty id) and hides the tabs. With an id it shows the project disk (type 1) first, then
 * the personal disk. The title uses the same empty test, so an empty id counts as no project.
 */
package com.gallelia.site.activity.disk;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.fragment.disk.ProjectDiskFragment;

import app.adapter.PagerFragmentAdapter;
import app.ui.disk.CloudDiskPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CloudDiskActivity extends BaseBarActivity {

    public static Intent newIntent(Context context, String projectId) {
        Intent intent = new Intent(context, CloudDiskActivity.class);
        intent.putExtra("proId", projectId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void handleIntent(Intent intent) {
        projectId = intent.getStringExtra("proId");
    }

    @Override
    public void handleData(BaseBean result, int type, Object bean) {

    }

    @Override
    public String getTitle2() {
        return TextUtils.isEmpty(projectId) ? "我的云盘" : "项目云盘";
    }

    @Override
    public void initData2() {
        // The tab strip is inflated into the bar at runtime, so it is looked up after inflation
        // rather than bound by ButterKnife.
        LayoutInflater.from(this).inflate(R.layout.layout_bar_tab, barLayout, true);
        tabLayout = findViewById(R.id.tab_layout);
        if (TextUtils.isEmpty(projectId)) {
            pages.add(new PagerFragmentBean("我的云盘", ProjectDiskFragment.newInstance(2, "")));
            tabLayout.setVisibility(View.GONE);
        } else {
            pages.add(new PagerFragmentBean("项目云盘", ProjectDiskFragment.newInstance(1, projectId)));
            pages.add(new PagerFragmentBean("我的云盘", ProjectDiskFragment.newInstance(2, "")));
            tabLayout.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), pages);
        mViewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(mViewpager);
        // Keeps every page within the offscreen limit, so switching tabs does not recreate the
        // fragments.
        mViewpager.setOffscreenPageLimit(pages.size());
        mViewpager.addOnPageChangeListener(new CloudDiskPageChangeListener(this));
    }

    public String projectId;

    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;

    public SlidingTabLayout tabLayout;

    public FragmentPagerAdapter pagerAdapter = null;

    public List<PagerFragmentBean> pages = new ArrayList<>();
}
