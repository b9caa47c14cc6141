/*
 * Shows the weather for a project's area: today's conditions in a header and a horizontal list of
 * daily forecasts. handleIntent reads the area code and the project name, which getTitleText
 * returns as the title. initData2 shows today's date, attaches the adapter to the shared weathers
 * list and calls loadWeather, whose response arrives in handleData. handleData formats each day's
 * date, appends the day to the list and copies the day flagged as today into the header views.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarImg2Activity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.WeatherBean;
import com.gallelia.site.bean.WeatherSevenBean;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.project.ui.WeatherListAdapter;
import app.util.ImageLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProWeatherActivity extends BaseBarImg2Activity {
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.tv_type)
    public TextView tvType;
    /**
     * Shared with WeatherListAdapter, so handleData adds to this same instance.
     */
    public List<WeatherBean> weathers = new ArrayList<>();
    public BaseRecyclerAdapter adapter = null;
    /**
     * Defaults to 0 when the intent has no "adCode" extra. It is sent unchanged as the request
     * parameter.
     */
    public int adCode;
    public String projectName;

    @Override
    public int getBgResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pro_weather;
    }

    @Override
    public String getTitleText() {
        return projectName;
    }

    public static List getWeathers(ProWeatherActivity weatherActivity) {
        return weatherActivity.weathers;
    }

    @Override
    public void handleIntent(Intent intent) {
        adCode = intent.getIntExtra("adCode", 0);
        projectName = intent.getStringExtra("proName");
    }

    @Override
    public void initData2() {
        // Uses the device's default locale, so the full weekday name follows the system language.
        tvTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月dd日 EEEE")));//设置日期
        adapter = new WeatherListAdapter(this, this, R.layout.item_weather_pro, weathers);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation lays the days out side by side instead of stacked.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        loadWeather();
    }

    public final void loadWeather() {
        Map<String, Object> params = new HashMap<>();
        params.put("adCode", adCode);
        // bindUntilEvent(DESTROY) disposes the request if the activity is destroyed first.
        config.subscribe2(config.getApiService().getWeatherSevenDays(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void handleData(BaseBean baseBean, int requestType, Object obj) {
        WeatherSevenBean sevenDays = (WeatherSevenBean) baseBean.getData();
        //星期格式化
        SimpleDateFormat formatWeek = new SimpleDateFormat("EEE");
        //时间格式化
        SimpleDateFormat formatTime = new SimpleDateFormat("MM/dd");
        for (WeatherBean weatherBean : sevenDays.getList()) {
            weatherBean.setWeek(TimeUtils.millis2String(weatherBean.getDate(), formatWeek));
            weatherBean.setDay(TimeUtils.millis2String(weatherBean.getDate(), formatTime));
            weathers.add(weatherBean);
            // Only a day with isToday equal to 1 fills the header text and icon, with
            // R.drawable.nosite passed as the image loader's extra drawable argument.
            if (weatherBean.getIsToday() == 1) {//是今天
                tvType.setText(weatherBean.getType());
                tvTemperature.setText(weatherBean.getTemperature());
                ImageLoader.load(this, weatherBean.getSrc(), ivImg, R.drawable.nosite);
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
