/*
 * Hosts four tabbed LeaveListFragment pages (started by me, awaiting my approval, approved by me,
 * copied to me) for plateType 3 or 4. Each fragment gets the plateType and its tab number, 1 to 4.
 * The activity hides goropvView, makes no requests of its own and leaves handleData empty.
 */
package com.gallelia.site.activity.cost;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.fragment.cost.LeaveListFragment;

import app.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假申请 (plateType 3) / 加班申请 (plateType 4): my applications by tab.
 */
public class LeaveListActivity extends BaseBarActivity {
    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;
    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;
    @BindView(R.id.goropvView)
    public View goropvView;

    public int plateType;
    public List<PagerFragmentBean> pagerFragments = new ArrayList<>();

    public static Intent newIntent(Context context, int plateType) {
        Intent intent = new Intent(context, LeaveListActivity.class);
        intent.putExtra("plateType", plateType);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra defaults to 3. getTitle2 shows 加班申请 only for 4, so every other value
        // gets the 请假申请 title.
        plateType = intent.getIntExtra("plateType", 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_leave_list;
    }

    @Override
    public String getTitle2() {
        return plateType == 4 ? "加班申请" : "请假申请";
    }

    @Override
    public void initData2() {
        // Hidden here; nothing else on this screen touches it.
        goropvView.setVisibility(View.GONE);
        pagerFragments.add(new PagerFragmentBean(1, "我发起的", LeaveListFragment.newInstance(plateType, 1)));
        pagerFragments.add(new PagerFragmentBean(2, "待我审批", LeaveListFragment.newInstance(plateType, 2)));
        pagerFragments.add(new PagerFragmentBean(3, "我已审批", LeaveListFragment.newInstance(plateType, 3)));
        pagerFragments.add(new PagerFragmentBean(4, "抄送我的", LeaveListFragment.newInstance(plateType, 4)));
        mViewpager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), pagerFragments));
        // The limit equals the page count, so all four pages stay alive as the user swipes.
        mViewpager.setOffscreenPageLimit(pagerFragments.size());
        mTablayout.setViewPager(mViewpager);
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
    }
}
