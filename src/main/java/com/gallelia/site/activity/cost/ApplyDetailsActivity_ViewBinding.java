/*
 * Looks up the refresh view, the list, the button row and the divider in the inflated layout and
 * stores them on the ApplyDetailsActivity. It also attaches an ApplyDetailsRightClickListener to
 * right_tv, and unbind undoes both. The binding keeps target and rightView only so unbind can
 * reach them later.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.cost.ui.ApplyDetailsRightClickListener;

public class ApplyDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ApplyDetailsActivity target;

  public View rightView;

  @UiThread
  public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    // The quoted text names only the method because right_tv fills no field; the view is kept in
    // rightView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.right_tv, "method 'onRightClick'");
    rightView = view;
    view.setOnClickListener(new ApplyDetailsRightClickListener(this, target));
  }

  @Override
  public void unbind() {
    ApplyDetailsActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refshView = null;
    target.recyclerView = null;
    target.layoutButton = null;
    target.lineView = null;

    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}
