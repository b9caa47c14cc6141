/*
 * Binds the activity's views by id and attaches click listeners when the activity is created.
 * unbind undoes this, and a second unbind throws IllegalStateException.
 */
package com.gallelia.site.activity.disk;

import app.ui.disk.FilesClickListener4;
import app.ui.disk.FilesClickListener3;
import app.ui.disk.FilesClickListener2;
import app.ui.disk.FilesClickListener1;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class FilesActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  /**
   * Cleared in unbind, and that cleared value is how a repeated unbind is detected.
   */
  private FilesActivity target;

  /**
   * Views held only so unbind can remove their click listeners.
   */
  private View tvUpdateView;

  private View tvDeleteView;

  private View cancelView;

  private View addView;

  @UiThread
  public FilesActivity_ViewBinding(FilesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new FilesClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new FilesClickListener3(this, target));
    // layout, recyclerView and refshView get no listener and are only cast to their field types.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new FilesClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new FilesClickListener1(this, target));
    // The bar's add icon and its 完成 (shown while selecting) go where 上传文件 and 取消 go.
    Utils.findRequiredView(source, R.id.right_iv, "method 'onClick'").setOnClickListener(new FilesClickListener1(this, target));
    Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'").setOnClickListener(new FilesClickListener2(this, target));
  }

  @Override
  public void unbind() {
    FilesActivity target = this.target;
    // Calling unbind twice fails here instead of hitting the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbind.
    target.tvUpdate = null;
    target.tvDelete = null;
    target.layout = null;
    target.recyclerView = null;
    target.refshView = null;

    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;

    // The base class releases the bar views last.
    super.unbind();
  }
}
