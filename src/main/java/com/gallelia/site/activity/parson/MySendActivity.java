/*
 * Shows the user's published and unpublished items as a two-tab pager of MySendFragment instances.
 * Unlike the other pager screens, it inflates the tab strip in onPreInit. Because of that,
 * ButterKnife can bind the tab strip and search field directly. initData2 then hides the search
 * field, builds the beans and links the adapter, pager and tabs.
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
import com.gallelia.site.fragment.parson.MySendFragment;
import com.gallelia.site.view.ClearEditText;

import app.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class MySendActivity extends BaseBarActivity{
    @BindView(R.id.fragment_pager)
    public ViewPager mViewpager;
    /**
     * Bound rather than looked up by hand, so the binding requires pager_slidingTabLayout to be
     * present when binding runs.
     */
    @BindView(R.id.pager_slidingTabLayout)
    public SlidingTabLayout mTablayout;
    @BindView(R.id.et_seach)
    public ClearEditText editText;
    public FragmentPagerAdapter adapter=null;
    public List<PagerFragmentBean> pagerBeans =new ArrayList<>();
    @Override
    public String getTitle2() {
        return "我的发布";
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
        editText.setVisibility(View.GONE);
        // This PagerFragmentBean constructor also takes an integer id, which here matches the
        // argument given to newInstance (1 or 2).
        pagerBeans.add(new PagerFragmentBean(1,"已发布", MySendFragment.newInstance(1)));
        pagerBeans.add(new PagerFragmentBean(2,"未发布", MySendFragment.newInstance(2)));
        adapter=new PagerFragmentAdapter(getSupportFragmentManager(),pagerBeans);
        mViewpager.setAdapter(adapter);
        mTablayout.setViewPager(mViewpager);
        //ViewPager预加载实现代码如下：
        mViewpager.setOffscreenPageLimit(pagerBeans.size());
    }

    /**
     * Adds the tab strip and search field to barLayout early. The binding requires both views and
     * would throw if they were missing.
     */
    @Override
    public void onPreInit() {
        LayoutInflater.from(this).inflate(R.layout.include_tablayout,barLayout,true);
    }
}
