/*
 * Shows the user's downloads as a two-tab pager whose tabs both use MyDownFragment, built with
 * arguments 1 and 2. initData2 builds the tab list and inflates the tab strip into barLayout. It
 * then looks up the tab strip and search field, wires adapter, pager and tabs together, and
 * attaches a clear listener to the search field. Unlike the collection screen, the search field
 * stays visible here.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.fragment.parson.MyDownFragment;
import com.gallelia.site.view.ClearEditText;

import app.adapter.PagerFragmentAdapter;
import app.parson.widget.MyDownSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载
 */
public class MyDownActivity extends BaseBarActivity{

    @BindView(R.id.fragment_pager)
    public ViewPager mViewpager;
    public SlidingTabLayout tabLayout;
    public FragmentPagerAdapter adapter=null;
    public List<PagerFragmentBean> pagerBeans =new ArrayList<>();
    /**
     * Taken from the inflated tab-strip layout in initData2, so it is null before that method
     * runs.
     */
    public ClearEditText clearEditText;
    @Override
    public String getTitle2() {
        return "我的下载";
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
        // Each tab gets its own fragment instance; only the integer argument, 1 or 2, differs
        // between them.
        pagerBeans.add(new PagerFragmentBean("资源", MyDownFragment.newInstance(1)));
        pagerBeans.add(new PagerFragmentBean("项目资料",MyDownFragment.newInstance(2)));
        LayoutInflater.from(this).inflate(R.layout.include_tablayout,barLayout,true);
        tabLayout=  findViewById(R.id.pager_slidingTabLayout);
        // This lookup only succeeds because the inflate call above has already added et_seach to
        // the view tree.
        clearEditText=findViewById(R.id.et_seach);
        adapter=new PagerFragmentAdapter(getSupportFragmentManager(),pagerBeans);
        mViewpager.setAdapter(adapter);
        // Every page is kept alive: with two pages and a limit of two, neither fragment is
        // destroyed when the user switches tabs.
        tabLayout.setViewPager(mViewpager);
        //ViewPager预加载实现代码如下：
        mViewpager.setOffscreenPageLimit(pagerBeans.size());
        // 搜索框清除监听
        clearEditText.setClearListener(new MyDownSearchListener(this));
    }
}
