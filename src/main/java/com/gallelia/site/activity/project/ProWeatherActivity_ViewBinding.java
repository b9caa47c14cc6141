/*
 * Finds the date, weather-type, icon, temperature and list views in the root view and assigns them
 * to the activity's fields. This happens after the base binding has bound its own views. unbind
 * nulls the same five fields and then unbinds the base binding.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarImg2Activity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class ProWeatherActivity_ViewBinding extends BaseBarImg2Activity_ViewBinding {
  public ProWeatherActivity activity;

  @UiThread
  public ProWeatherActivity_ViewBinding(ProWeatherActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    // Each lookup is required, so the layout must contain every one of these ids with the matching
    // view type, or binding fails.
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    activity.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    activity.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProWeatherActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so a repeated call fails here before
    // touching any field.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tvTime = null;
    activity.tvType = null;
    activity.ivImg = null;
    activity.tvTemperature = null;
    activity.recyclerView = null;
    super.unbind();
  }
}
