/*
 * Binds ChooseAddressActivity's views by id on top of the base bar bindings. Each required view is
 * looked up in source and cast, and the lookup throws if the view is absent or of another type.
 * The city text and right_tv get click listeners built from this binding and the target. unbind
 * reverses all of this, nulling the fields and detaching the listeners, and throws when called a
 * second time.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

import app.callback.ChooseAddressBindClickListener;
import app.callback.ChooseAddressClickListener;

public class ChooseAddressActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public ChooseAddressActivity target;

  public View cityView;
  public View rightView;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    // The base class's bindings are made first.
    super(target, source);
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.mCityTv, "field 'mCityTv' and method 'onClick'");
    target.mCityTv = Utils.castView(view, R.id.mCityTv, "field 'mCityTv'", TextView.class);
    // Kept so that unbind can detach its listener.
    cityView = view;
    view.setOnClickListener(new ChooseAddressClickListener(this, target));
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.mSearchEt, "field 'searchEt'", EditText.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.mAddressTv, "field 'mAddressTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    // right_tv is looked up only for its click listener; no field of the target is set from it
    // here.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new ChooseAddressBindClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mCityTv = null;
    target.searchEt = null;
    target.mAddressTv = null;
    target.recyclerView = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // the binding or the target.
    cityView.setOnClickListener(null);
    cityView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}
