/*
 * Binds PestilenceActivity's layout and progress bar on top of the bindings its base class makes,
 * and clears them again on unbind.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class PestilenceActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public PestilenceActivity target;

  @UiThread
  public PestilenceActivity_ViewBinding(PestilenceActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PestilenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.progressBar = null;

    // Own fields are cleared before delegating to the base; a second unbind throws at the null
    // check above.
    super.unbind();
  }
}
