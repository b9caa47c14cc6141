/*
 * Wires the resource detail screen's eleven text views into the activity. Each of the six
 * clickable views also gets its own listener object, and the view is kept in a field so unbind can
 * detach it. The five display-only views are found and cast in one step. The clickable ones are
 * found first and then cast, because the same view both fills a field and takes a listener. unbind
 * clears the activity's fields, removes the listeners and drops the view references before calling
 * the base unbind, and it throws if called a second time.
 */
package com.gallelia.site.activity.resources;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.resources.ResourceClickListener1;
import app.resources.ResourceClickListener2;
import app.resources.ResourceClickListener3;
import app.resources.ResourceClickListener4;
import app.resources.ResourceClickListener5;
import app.resources.ResourceClickListener6;

public class ResourceDetilsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ResourceDetilsActivity target;
  /**
   * These six fields exist only so unbind can remove the click listeners it set in the
   * constructor.
   */
  public View downView;
  public View collectView;
  public View zanView;
  public View caiView;
  public View commentView;
  public View rewardView;

  @UiThread
  public ResourceDetilsActivity_ViewBinding(ResourceDetilsActivity target, View source) {
    super(target, source);
    this.target = target;
    // view is reused as scratch for each of the six clickable lookups.
    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'typeTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'downTv' and method 'onClickView'");
    target.downTv = Utils.castView(view, R.id.tv_down, "field 'downTv'", TextView.class);
    downView = view;
    // Each listener object is given this binding and the activity; one distinct class is used per
    // clickable view.
    view.setOnClickListener(new ResourceClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'collectTv' and method 'onClickView'");
    target.collectTv = Utils.castView(view, R.id.tv_collect, "field 'collectTv'", TextView.class);
    collectView = view;
    view.setOnClickListener(new ResourceClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'zanTv' and method 'onClickView'");
    target.zanTv = Utils.castView(view, R.id.tv_zan, "field 'zanTv'", TextView.class);
    zanView = view;
    view.setOnClickListener(new ResourceClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cai, "field 'caiTv' and method 'onClickView'");
    target.caiTv = Utils.castView(view, R.id.tv_cai, "field 'caiTv'", TextView.class);
    caiView = view;
    view.setOnClickListener(new ResourceClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'commentTv' and method 'onClickView'");
    target.commentTv = Utils.castView(view, R.id.tv_comment, "field 'commentTv'", TextView.class);
    commentView = view;
    view.setOnClickListener(new ResourceClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'rewardTv' and method 'onClickView'");
    target.rewardTv = Utils.castView(view, R.id.tv_reward, "field 'rewardTv'", TextView.class);
    rewardView = view;
    view.setOnClickListener(new ResourceClickListener6(this, target));
  }

  @Override
  public void unbind() {
    ResourceDetilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameTv = null;
    target.typeTv = null;
    target.sizeTv = null;
    target.priceTv = null;
    target.contentTv = null;
    target.downTv = null;
    target.collectTv = null;
    target.zanTv = null;
    target.caiTv = null;
    target.commentTv = null;
    target.rewardTv = null;
    // Removing each listener before dropping the reference means the view no longer calls into the
    // activity after unbind.
    downView.setOnClickListener(null);
    downView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    caiView.setOnClickListener(null);
    caiView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
