/*
 * Binds PropagandaActivity's web container, progress bar, status-bar spacer, header texts and
 * weather image from the inflated view. It routes clicks on left_tv to a listener built with this
 * binding and the activity. unbind may run once; it nulls those fields and removes the listener.
 */
package com.gallelia.site.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.callback.PropagandaClickListener;

public class PropagandaActivity_ViewBinding implements Unbinder {
  public PropagandaActivity target;

  public View addClickView;

  @UiThread
  public PropagandaActivity_ViewBinding(PropagandaActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    // heightView is bound as a plain View with no type check, unlike the fields around it.
    target.heightView = Utils.findRequiredView(source, R.id.view_height, "field 'heightView'");
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.temperatureTv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperatureTv'", TextView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weatherIv'", ImageView.class);
    // left_tv is only a click source, not a field, so its view is kept in addClickView for unbind
    // to detach.
    View view = Utils.findRequiredView(source, R.id.left_tv, "method 'onClick'");
    addClickView = view;
    view.setOnClickListener(new PropagandaClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PropagandaActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.progressBar = null;
    target.heightView = null;
    target.addressTv = null;
    target.temperatureTv = null;
    target.weatherIv = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
