/*
 * Wires the home fragment to its inflated layout. The constructor looks up each required view
 * under the source view, stores it in the matching HomeFragment field, and puts a click listener
 * on nine views. Views that only carry a click listener have no fragment field, so they are kept
 * here for unbind. unbind reverses the constructor: it clears every fragment field first, then
 * removes each listener, and it can run only once per binding.
 */
package com.gallelia.site.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.view.MyViewPager;

import app.home.views.HomeFragmentClickListener;
import app.home.views.HomeClickListener;
import app.home.views.HomeClickListener2;
import app.home.views.HomeClickListener3;
import app.home.views.HomeClickListener4;
import app.home.views.HomeClickListener5;
import app.home.views.HomeClickListener6;
import app.home.views.HomeClickListener7;
import app.home.views.HomeClickListener8;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind uses its null value to detect
   * that bindings were already cleared.
   */
  public HomeFragment target;

  /**
   * Same view as target.msgIv, kept separately because unbind nulls the fragment field before it
   * removes this view's listener.
   */
  public View msgIvView;

  /**
   * clickView1 through clickView8 hold views that are bound only for clicks and have no fragment
   * field, in the order they are assigned below.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public View clickView7;

  public View clickView8;

  /**
   * Must run on the UI thread; source is the root under which every id is searched. ButterKnife's
   * findRequired and cast calls throw IllegalStateException when an id is missing or the view has
   * the wrong type, and the quoted description names the field or method in that message, so a
   * layout lacking any of these ids fails here rather than later.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshView'", MyRefshView.class);
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", MyViewPager.class);
    target.bannerPoint = Utils.findRequiredViewAsType(source, R.id.banner_point, "field 'bannerPoint'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", MyViewPager.class);
    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    target.layoutPoint2 = Utils.findRequiredViewAsType(source, R.id.layout_point2, "field 'layoutPoint2'", LinearLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.approvalTv = Utils.findRequiredViewAsType(source, R.id.approval_tv, "field 'approvalTv'", TextView.class);
    target.needTv = Utils.findRequiredViewAsType(source, R.id.need_tv, "field 'needTv'", TextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'copyTv'", TextView.class);
    // msg_iv is the one view here that is both a field and a click target, so it is found once as
    // a plain View and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'msgIv' and method 'onClickView'");
    target.msgIv = Utils.castView(view, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    msgIvView = view;
    // Each listener receives this binding and the fragment; nine distinct listener classes are
    // used, one per clickable id.
    view.setOnClickListener(new HomeFragmentClickListener(this, target));
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weatherIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickView'");
    clickView1 = view;
    view.setOnClickListener(new HomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.screen_project_iv, "method 'onClickView'");
    clickView2 = view;
    view.setOnClickListener(new HomeClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.screen_iv, "method 'onClickView'");
    clickView3 = view;
    view.setOnClickListener(new HomeClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.agencyNoticeLl, "method 'onClickView'");
    clickView4 = view;
    view.setOnClickListener(new HomeClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.agencyReportLl, "method 'onClickView'");
    clickView5 = view;
    view.setOnClickListener(new HomeClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.agencyCostLl, "method 'onClickView'");
    clickView6 = view;
    view.setOnClickListener(new HomeClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.add_company_iv, "method 'onClickView'");
    clickView7 = view;
    view.setOnClickListener(new HomeClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.ll_weather, "method 'onClickView'");
    clickView8 = view;
    view.setOnClickListener(new HomeClickListener8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's view fields are null, so fragment code that reads them after
    // unbind gets a NullPointerException.
    target.refshView = null;
    target.bannerPager = null;
    target.bannerPoint = null;
    target.viewPager = null;
    target.viewPager2 = null;
    target.layoutPoint = null;
    target.layoutPoint2 = null;
    target.companyNameTv = null;
    target.projectTv = null;
    target.viewFlipper = null;
    target.approvalTv = null;
    target.needTv = null;
    target.copyTv = null;
    target.msgIv = null;
    target.addressTv = null;
    target.weatherIv = null;

    // Listeners are removed through the views saved by the constructor, since the fragment fields
    // no longer reach them.
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
  }
}
