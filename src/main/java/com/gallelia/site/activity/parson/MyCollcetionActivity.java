/*
 * Shows the user's collected items as a two-tab pager, with one fragment for resources and one for
 * projects. initData2 fills pagerBeans, inflates the shared tab-strip layout into the base class's
 * barLayout, and hides that layout's search field. It then attaches the adapter to the pager and
 * finally attaches the tab strip to the pager.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.fragment.parson.ProjectCollcetionFragment;
import com.gallelia.site.fragment.parson.ResCollecetionFragment;

import app.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollcetionActivity extends BaseBarActivity{
    @BindView(R.id.fragment_pager)
    public ViewPager mViewpager;
    /**
     * Not bound by ButterKnife: the tab strip only exists after initData2 inflates
     * include_tablayout, so this field stays null until then.
     */
    public SlidingTabLayout tabLayout;
    public FragmentPagerAdapter adapter=null;
    /**
     * Tab order follows insertion order here, so the first bean added becomes the first tab.
     */
    public List<PagerFragmentBean> pagerBeans =new ArrayList<>();
    @Override
    public String getTitle2() {
        return "我的收藏";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pager_fragment;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void handleData(BaseBean bean, int reqCode, Object reqEntity) {

    }

    @Override
    public void initData2() {
        pagerBeans.add(new PagerFragmentBean("资源",new ResCollecetionFragment()));
        pagerBeans.add(new PagerFragmentBean("项目",new ProjectCollcetionFragment()));
        LayoutInflater.from(this).inflate(R.layout.include_tablayout,barLayout,true);
        tabLayout=  findViewById(R.id.pager_slidingTabLayout);
        findViewById(R.id.et_seach).setVisibility(View.GONE);
        adapter=new PagerFragmentAdapter(getSupportFragmentManager(),pagerBeans);
        mViewpager.setAdapter(adapter);
        // The tab strip reads the pager's adapter to build its tabs, so this call must come after
        // setAdapter.
        tabLayout.setViewPager(mViewpager);
        //ViewPager预加载实现代码如下：
        mViewpager.setOffscreenPageLimit(pagerBeans.size());
    }
}
