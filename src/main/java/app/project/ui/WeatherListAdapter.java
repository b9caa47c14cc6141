/*
 * Fills each forecast row from ProWeatherActivity.weathers with weekday, date, weather text, high
 * and low temperature, and an icon loaded from the bean's src.
 */
package app.project.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.ProWeatherActivity;
import com.gallelia.site.bean.WeatherBean;

import java.util.List;

/*
 * Description:天气列表页Adapter
 */
public class WeatherListAdapter extends BaseRecyclerAdapter {
    public final ProWeatherActivity activity;

    public WeatherListAdapter(ProWeatherActivity activity, Context context, @LayoutRes int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Binding reads activity.weathers by position, not the list given to the super
        // constructor.
        WeatherBean bean = activity.weathers.get(position);
        // The chained setters return the holder; the icon load names weather_day_null as its
        // default drawable.
        holder.setText(R.id.tv_week, bean.getWeek())
                .setText(R.id.tv_date, bean.getDay())
                .setText(R.id.tv_weatherText, bean.getType())
                .setText(R.id.tv_weatherHigh,bean.getHightTemperature())
                .setText(R.id.tv_weatherLow, bean.getLowTemperature())
                .loadImage(R.id.iv_weather, bean.getSrc(), R.drawable.weather_day_null);
    }
}
