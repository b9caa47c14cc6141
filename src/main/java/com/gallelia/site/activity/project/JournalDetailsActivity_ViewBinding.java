/*
 * Connects JournalDetailsActivity's recyclerView and sends taps on the bar's right text to
 * JournalDetailsClickListener. unbind reverses both and may run only once, since it clears target
 * before anything else.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

import app.project.ui.JournalDetailsClickListener;

public class JournalDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public JournalDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the right text.
   */
  public View rightView;

  @UiThread
  public JournalDetailsActivity_ViewBinding(JournalDetailsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    // The lookup throws if right_tv is missing from the inflated layout.
    View view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClickView'");
    rightView = view;
    view.setOnClickListener(new JournalDetailsClickListener(this, target));
  }

  @Override
  public void unbind() {
    JournalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}
