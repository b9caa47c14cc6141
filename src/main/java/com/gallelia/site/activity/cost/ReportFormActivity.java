/*
 * Shows a pie chart of one statistical report, whose grouping is chosen by a three-segment tab
 * bar. handleIntent reads plateType and the title, then initData2 installs the tabs and requests
 * operationType 1. Each tab selection requests position + 1, and loadData passes that same index
 * to the observer, so handleData's reqType cases 1 to 3 line up with the tab that asked. The total
 * amount is always shown. An empty list or a failed request falls back to showEmptyDelayed.
 */
package com.gallelia.site.activity.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ReportBean;
import com.gallelia.site.bean.StatisticalReportBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.cost.ui.ReportFormEmptyChartRunnable;
import app.net.BaseObserver;
import app.session.UserSession;
import app.site.core.util.ChartHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.HashMap;

/**
 * Implements OnTabSelectListener so the segment tab bar can report selection through onTabSelect
 * and onTabReselect.
 */
public class ReportFormActivity extends BaseBarActivity implements OnTabSelectListener {

    @BindView(R.id.pieChart)
    public PieChart pieChart;
    @BindView(R.id.tabLayout)
    public SegmentTabLayout tabLayout;
    @BindView(R.id.moneyLayout)
    public View moneyLayout;
    @BindView(R.id.moneyTv)
    public TextView moneyTv;

    public int plateType;
    public String title;
    /**
     * Tab positions 0, 1 and 2 map to operationType 1, 2 and 3 in onTabSelect.
     */
    public String[] tabTitles = new String[]{"项目", "时间", "类型"};
    /**
     * Reused for every response and cleared before each fill. Keys are built from label and
     * amount, so two reports with the same label and amount collapse into one slice, and the later
     * proportion wins.
     */
    public HashMap dataMap = new HashMap();

    public static Intent newIntent(Context context, int plateType, String title) {
        Intent intent = new Intent(context, ReportFormActivity.class);
        intent.putExtra("plateType", plateType);
        intent.putExtra("titleStr", title);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reportform;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra leaves plateType at 0, which is still sent as the request's type.
        plateType = intent.getIntExtra("plateType", 0);
        title = intent.getStringExtra("titleStr");
    }

    @Override
    public String getTitle2() {
        return title;
    }

    @Override
    public void initData2() {
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(this);
        loadData(1);
    }

    @Override
    public void handleData(BaseBean res, int reqType, Object extra) {
        StatisticalReportBean bean = (StatisticalReportBean) res.getData();
        // The total is shown before the list check, so it appears even when the chart falls back
        // to its empty state.
        moneyLayout.setVisibility(View.VISIBLE);
        moneyTv.setText(bean.getMoneyStr());
        if (bean.getList() == null || bean.getList().size() == 0) {
            showEmptyDelayed();
        } else {
            //根据不同tab添加对应item图例
            dataMap.clear();
            switch (reqType) {
                case 1:
                    for (ReportBean report : bean.getList()){
                        // For example, a report titled A with moneyStr 20 becomes the legend key
                        // "A:20元", mapped to its proportion.
                        dataMap.put(report.getTitle()+":"+report.getMoneyStr()+"元",report.getProportion());
                    }
                    ChartHelper.getInstance().showPieChart(pieChart, dataMap, "项目", true);
                    break;
                case 2:
                    for (ReportBean report : bean.getList()){
                        dataMap.put(report.getTime()+":"+report.getMoneyStr()+"元",report.getProportion());
                    }
                    ChartHelper.getInstance().showPieChart(pieChart, dataMap, "时间", true);
                    break;
                case 3:
                    for (ReportBean report : bean.getList()){
                        // The type grouping labels slices by title, the same as the project
                        // grouping; only the chart's center label differs.
                        dataMap.put(report.getTitle()+":"+report.getMoneyStr()+"元",report.getProportion());
                    }
                    ChartHelper.getInstance().showPieChart(pieChart, dataMap, "类型", true);
                    break;
                default:
                    break;
            }
        }
    }

    public final void loadData(int index){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", plateType);
        params.put("companyId", UserSession.getInstance().getCompanyId());
        params.put("operationType", index);
        // Binding to DESTROY makes RxLifecycle dispose the request when the activity is destroyed,
        // so a late response is not delivered to a dead screen.
        config.subscribe2(config.getApiService().getStatisticalReport(params),
                new BaseObserver(getContext2(), this, index), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    //无数据时延迟处理图表
    public final void showEmptyDelayed() {
        // The Handler uses the calling thread's looper, and the runnable runs about 100 ms later
        // with this activity as its argument.
        new Handler().postDelayed(new ReportFormEmptyChartRunnable(this), 100);
    }

    @Override
    public void onTabSelect(int position) {
        // For example, tapping the second segment (position 1) requests operationType 2, the time
        // grouping.
        loadData(position+1);
    }
    /**
     * Tapping the already selected tab neither reloads the data nor redraws the chart.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onError(int code, String msg, int method, Object refData) {
        // The base error handling runs first, then the chart is put into its empty state just as
        // for an empty list.
        super.onError(code, msg, method, refData);
        showEmptyDelayed();
    }


}
