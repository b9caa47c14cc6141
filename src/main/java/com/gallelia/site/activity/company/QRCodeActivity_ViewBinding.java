/*
 * Binds QRCodeActivity's image and company name views as fields and hooks the bar's right icon to
 * a click listener, keeping that icon in view2 so unbind can remove the listener. unbind clears
 * the fields and throws if run a second time.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.QRCodeClickListener;

public class QRCodeActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public QRCodeActivity target;

  public View view2;

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.codeImg, "field 'codeImg'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    // right_iv has no field on the activity; it is reached only here and through view2.
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new QRCodeClickListener(this, target));
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImg = null;
    target.companyName = null;

    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
