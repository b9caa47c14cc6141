/*
 * Binds AddParsonActivity's views from the source layout and sends clicks on four views to one
 * debounced handler, onViewClicked. The constructor looks up each required view and stores the
 * typed references on the target. It also keeps the four clickable views in its own fields so that
 * unbind can detach their listeners later. unbind may run only once: it clears the target
 * reference first, nulls each bound field, removes the listeners, and then lets the base binding
 * release its own views.
 */
package com.gallelia.site.activity.mail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.R;

public class AddParsonActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddParsonActivity target;

  public View view2131230911;

  public View view2131231128;

  public View view2131231271;

  public View view2131230880;

  @UiThread
  public AddParsonActivity_ViewBinding(final AddParsonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    // groupTv is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.groupTv, "field 'groupTv' and method 'onViewClicked'");
    target.groupTv = Utils.castView(view, R.id.groupTv, "field 'groupTv'", TextView.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // postTv follows the same pattern as groupTv: one lookup serves the field, the listener and
    // the later unbind.
    view = Utils.findRequiredView(source, R.id.postTv, "field 'postTv' and method 'onViewClicked'");
    target.postTv = Utils.castView(view, R.id.postTv, "field 'postTv'", TextView.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sureTv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sureTv, "field 'sureTv'", TextView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_photo only takes a click and has no field on the target, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onViewClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddParsonActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.groupTv = null;
    target.postTv = null;
    target.phoneTv = null;
    target.txt = null;
    target.recyclerView = null;
    target.sureTv = null;

    // Removing each listener drops the anonymous handler, which holds a reference to target.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;

    super.unbind();
  }
}
