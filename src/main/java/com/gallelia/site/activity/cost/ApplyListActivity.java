/*
 * Hosts four tabbed ApplyListFragment pages (started by me, awaiting my approval, approved by me,
 * copied to me) for one plateType. It adds month, type and project filter bars and a right-bar
 * button that opens CostStatisticsActivity. The filter values live in time, typeName and
 * projectName. refreshPage pushes all three into the fragment at a given tab, and it runs when a
 * tab is selected and after a project is picked. Static accessors read and write the same filter
 * fields for code outside the class; the activity sends no requests of its own, so handleData is
 * empty.
 */
package com.gallelia.site.activity.cost;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PagerFragmentBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.fragment.cost.ApplyListFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.PagerFragmentAdapter;
import app.cost.ui.ApplyListDateListener;
import app.cost.ui.ApplyListKeyListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用申请 (plateType 1) / 费用报销 (plateType 2): my applications by tab, filtered by month, type
 * and project.
 */
public class ApplyListActivity extends BaseBarActivity {
    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;
    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;
    @BindView(R.id.timeTv)
    public TextView b1Tv;
    @BindView(R.id.typeTv)
    public TextView b2Tv;
    @BindView(R.id.projectTv)
    public TextView b3Tv;

    public int plateType;
    public String time = "";
    public String typeName = "";
    public String projectName = "";
    /**
     * Millis of the last chosen month, or 0 until one is set; while it is 0 the month dialog opens
     * at the current time.
     */
    public long selectedTime = 0;
    /**
     * Formats a month as a four-digit year, a dash and a two-digit month, using the device's
     * default locale.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Created on the first tap of the type bar and reused afterwards.
     */
    public KeyListDialog typeDialog = null;
    public List<PagerFragmentBean> pagerFragments = new ArrayList<>();

    public static Intent newIntent(Context context, int plateType) {
        Intent intent = new Intent(context, ApplyListActivity.class);
        intent.putExtra("plateType", plateType);
        return intent;
    }

    public static SimpleDateFormat getMonthFormat(ApplyListActivity activity) {
        return activity.monthFormat;
    }

    public static String getTime(ApplyListActivity activity) {
        return activity.time;
    }

    public static void setTime(ApplyListActivity activity, String time) {
        activity.time = time;
    }

    public static String getTypeName(ApplyListActivity activity) {
        return activity.typeName;
    }

    public static void setTypeName(ApplyListActivity activity, String typeName) {
        activity.typeName = typeName;
    }

    public static void setSelectedTime(ApplyListActivity activity, long selectedTime) {
        activity.selectedTime = selectedTime;
    }

    /**
     * position indexes pagerFragments, so it must be 0 to 3. The cast holds because initData2 only
     * adds ApplyListFragment pages.
     */
    public static void refreshPage(ApplyListActivity activity, int position) {
        ((ApplyListFragment) activity.pagerFragments.get(position).getFragment())
                .applyFilter(activity.time, activity.typeName, activity.projectName);
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra defaults to 1. getTitle2 shows 费用报销 only for 2, so any other value gets
        // the 费用申请 title.
        plateType = intent.getIntExtra("plateType", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_apply_list;
    }

    @Override
    public String getTitle2() {
        return plateType == 2 ? "费用报销" : "费用申请";
    }

    @Override
    public void initData2() {
        rightTv.setText("统计");
        rightTv.setVisibility(View.VISIBLE);
        pagerFragments.add(new PagerFragmentBean(1, "我发起的", ApplyListFragment.newInstance(plateType, 1)));
        pagerFragments.add(new PagerFragmentBean(2, "待我审批", ApplyListFragment.newInstance(plateType, 2)));
        pagerFragments.add(new PagerFragmentBean(3, "我已审批", ApplyListFragment.newInstance(plateType, 3)));
        pagerFragments.add(new PagerFragmentBean(4, "抄送我的", ApplyListFragment.newInstance(plateType, 4)));
        mViewpager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), pagerFragments));
        // A limit equal to the page count keeps all four pages attached instead of destroying the
        // offscreen ones as the user swipes.
        mViewpager.setOffscreenPageLimit(pagerFragments.size());
        mTablayout.setViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A tab selected after the filters changed on another tab is brought up to date
                // with the current time, type and project.
                refreshPage(ApplyListActivity.this, position);
            }
        });
    }

    @OnClick({R.id.timeTv, R.id.typeTv, R.id.projectTv, R.id.right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timeTv:
                TimeDialog dialog = new TimeDialog(this, 3, new ApplyListDateListener(this));
                // The dialog opens on the last chosen month or, before any choice, on the current
                // time; the current time is also passed as the last argument.
                dialog.showWithLimit(selectedTime == 0 ? TimeUtils.getNowMills() : selectedTime, true, TimeUtils.getNowMills());
                dialog.setTitle("选择月份");
                break;
            case R.id.typeTv:
                if (typeDialog == null) {
                    // bxfylx is the key the dialog is built with; like the requests, it is bound
                    // to DESTROY.
                    typeDialog = new KeyListDialog(this, "bxfylx", new ApplyListKeyListener(this), bindUntilEvent(ActivityEvent.DESTROY));
                }
                typeDialog.openWithKey(typeName);
                break;
            case R.id.projectTv:
                // onActivityResult matches 4001 to recognise the answer from the project picker.
                startActivityForResult(new Intent(this, ChooseProActivity.class), 4001);
                break;
            case R.id.right_tv:
                startActivity(CostStatisticsActivity.newIntent(this, plateType));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent leaves the project filter
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 4001 && data != null) {
            projectName = data.getStringExtra("name");
            b3Tv.setText(projectName);
            // Only the visible tab is refiltered here; the other tabs catch up in onPageSelected
            // when they are shown.
            refreshPage(this, mViewpager.getCurrentItem());
        }
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
    }
}
