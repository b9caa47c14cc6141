/*
 * Connects the MyRecyclerView with id recyclerView to JournalAddActivity's field, on top of the
 * base bar bindings. unbind sets the field to null, and a second unbind throws
 * IllegalStateException.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class JournalAddActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  /**
   * Holds the activity until unbind. null marks the bindings as cleared.
   */
  public JournalAddActivity target31;

  @UiThread
  public JournalAddActivity_ViewBinding(JournalAddActivity target, View source) {
    super(target, source);

    this.target31 = target;

    // ButterKnife's findRequiredViewAsType throws if the layout lacks this id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    JournalAddActivity target = this.target31;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target31 = null;

    // Setting the field to null before the base unbind leaves the activity holding no view from
    // this binding.
    target.recyclerView = null;

    super.unbind();
  }
}
