/*
 * Connects ParsonFragment's @BindView fields and @OnClick handler to its inflated layout. The
 * constructor finds each required view under source, assigns the fragment's fields, and attaches a
 * separate listener to each of the nine clickable ids; views with a listener but no field are kept
 * here. unbind clears the fragment fields, then detaches those listeners through the kept views,
 * and throws if called a second time.
 */
package com.gallelia.site.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.HomeLicationView;
import com.gallelia.site.view.MyRefshView;

import app.home.views.ParsonClickListener;
import app.home.views.ParsonClickListener2;
import app.home.views.ParsonClickListener3;
import app.home.views.ParsonClickListener4;
import app.home.views.ParsonClickListener5;
import app.home.views.ParsonClickListener6;
import app.home.views.ParsonClickListener7;
import app.home.views.ParsonClickListener8;
import app.home.views.ParsonClickListener9;

public class ParsonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its being null is how a repeated unbind is detected.
   */
  public ParsonFragment target;

  /**
   * headImgView and diskLayoutView duplicate the fragment's mHeadImg and diskLayout, because
   * unbind nulls those fields before it removes the listeners.
   */
  public View headImgView;

  public View diskLayoutView;

  /**
   * clickView1 to clickView7 are click-only views with no fragment field, for ids mViewCompany,
   * mParsonDetails, mLayoutDown, mLayoutInvite, mLayoutHelp, mLayoutFeedback and mLayoutSetting in
   * that order.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public View clickView7;

  /**
   * Must run on the UI thread. Every lookup is required: ButterKnife throws IllegalStateException
   * if source lacks an id or the view has the wrong type, naming the field or method from the
   * quoted text.
   */
  @UiThread
  public ParsonFragment_ViewBinding(final ParsonFragment target, View source) {
    this.target = target;

    View view;
    // mHeadImg is both a field and a click target, so it is found as a View, cast to ImageView and
    // also saved for unbind.
    view = Utils.findRequiredView(source, R.id.mHeadImg, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.mHeadImg, "field 'mHeadImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new ParsonClickListener(this, target));
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mStationTv = Utils.findRequiredViewAsType(source, R.id.mStationTv, "field 'mStationTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.mCompanyNameTv, "field 'mCompanyNameTv'", TextView.class);
    target.mParsonErweima = Utils.findRequiredViewAsType(source, R.id.mParsonErweima, "field 'mParsonErweima'", ImageView.class);
    target.mViewApply = Utils.findRequiredViewAsType(source, R.id.mViewApply, "field 'mViewApply'", HomeLicationView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
    view = Utils.findRequiredView(source, R.id.diskLayout, "field 'diskLayout' and method 'onViewClicked'");
    // diskLayout is declared as a plain View in the fragment, so no cast is needed.
    target.diskLayout = view;
    diskLayoutView = view;
    // Each listener class takes this binding and the fragment; the nine together cover the same
    // ids as the fragment's @OnClick list.
    view.setOnClickListener(new ParsonClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.mViewCompany, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new ParsonClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.mParsonDetails, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new ParsonClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.mLayoutDown, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new ParsonClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.mLayoutInvite, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new ParsonClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.mLayoutHelp, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new ParsonClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.mLayoutFeedback, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new ParsonClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.mLayoutSetting, "method 'onViewClicked'");
    clickView7 = view;
    view.setOnClickListener(new ParsonClickListener9(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ParsonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mNameTv = null;
    target.mStationTv = null;
    target.mPhoneTv = null;
    target.mStatusTv = null;
    target.mCompanyNameTv = null;
    target.mParsonErweima = null;
    target.mViewApply = null;
    target.refshview = null;
    target.diskLayout = null;

    headImgView.setOnClickListener(null);
    headImgView = null;
    diskLayoutView.setOnClickListener(null);
    diskLayoutView = null;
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
  }
}
