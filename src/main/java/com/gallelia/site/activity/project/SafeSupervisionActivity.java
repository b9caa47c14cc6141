/*
 * Builds a two-tab pager of DataListFragment pages for one project and places a draggable add
 * button over it. mode, taken from the intent, picks the title and which plate pair the pages
 * show: 3 and 4 for mode 12, and 1 and 2 for any other value. The add button's click goes to
 * SafeSupervisionAddListener, which is given the activity. getPagerList and getProjectId expose
 * the pages and the project id.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.fragment.project.DataListFragment;
import com.gallelia.site.view.DragImageView;

import app.adapter.PagerFragmentAdapter;
import app.project.ui.SafeSupervisionAddListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Safety (mode 11) or quality (mode 12) supervision: a data tab and an inspection tab, each a
 * DataListFragment of its plate (1/2 safety, 3/4 quality, the AddDataActivity types).
 */
public class SafeSupervisionActivity extends BaseBarActivity {
    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;
    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;

    public int mode;
    public String projectId;
    public List<PagerFragmentBean> pagerList = new ArrayList<>();

    public static Intent newIntent(Context context, int mode, String projectId) {
        Intent intent = new Intent(context, SafeSupervisionActivity.class);
        // The mode travels under the key type and the project id under proId. handleIntent reads
        // the same two keys.
        intent.putExtra("type", mode);
        intent.putExtra("proId", projectId);
        return intent;
    }

    public static List<PagerFragmentBean> getPagerList(SafeSupervisionActivity activity) {
        return activity.pagerList;
    }

    public static String getProjectId(SafeSupervisionActivity activity) {
        return activity.projectId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_tab_pager;
    }

    @Override
    public String getTitle2() {
        return mode == 12 ? "质量监督" : "安全监督";
    }

    @Override
    public void handleIntent(Intent intent) {
        // Defaults to 11 when the extra is missing, so the safety tabs are shown.
        mode = intent.getIntExtra("type", 11);
        projectId = intent.getStringExtra("proId");
    }

    @Override
    public void initData2() {
        // Only 12 selects quality; any other mode falls back to the safety pair.
        if (mode == 12) {
            pagerList.add(new PagerFragmentBean(3, "质量资料", DataListFragment.newInstance(3, projectId)));
            pagerList.add(new PagerFragmentBean(4, "质量检查", DataListFragment.newInstance(4, projectId)));
        } else {
            pagerList.add(new PagerFragmentBean(1, "安全资料", DataListFragment.newInstance(1, projectId)));
            pagerList.add(new PagerFragmentBean(2, "安全检查", DataListFragment.newInstance(2, projectId)));
        }
        mViewpager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), pagerList));
        // Both pages stay alive when switching tabs.
        mViewpager.setOffscreenPageLimit(pagerList.size());
        mTablayout.setViewPager(mViewpager);

        // The button is added in code onto contentLayout. The layout rules keep it at the bottom
        // right.
        ImageView floatButton = new DragImageView(this);
        floatButton.setImageResource(R.mipmap.add_icon);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The bottom margin lifts the button 100dp above the bottom edge; dp2px converts that to
        // pixels for the screen's density.
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(floatButton, params);
        floatButton.setOnClickListener(new SafeSupervisionAddListener(this));
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
    }
}
