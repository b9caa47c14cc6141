/*
 * Binds the wallet screen's recycler list and refresh view onto a MyWalletActivity, after the base
 * class binds its own views. unbind clears them and then calls the base unbind.
 */
package com.gallelia.site.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarImgActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class MyWalletActivity_ViewBinding extends BaseBarImgActivity_ViewBinding {
  public MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method null the field first, so a second unbind call throws instead
    // of clearing views twice.
    MyWalletActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    // Subclass fields are cleared before the base binding releases its own views, the reverse of
    // the binding order in the constructor.
    super.unbind();
  }
}
