/*
 * Connects ParsonDetailsActivity's views to its fields and sends taps on the type text to
 * ParsonDetailsClickListener; unbind undoes both. The constructor must run on an already inflated
 * source view, because each required lookup throws when its id is missing from the layout. unbind
 * may run only once: it clears target first, so a second call throws.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.view.NameView;

import app.attendance.ui.ParsonDetailsClickListener;

public class ParsonDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ParsonDetailsActivity target;

  /**
   * Holds the tapped view itself, so unbind can still detach its listener after target.typeTv has
   * been set to null.
   */
  public View typeView;

  @UiThread
  public ParsonDetailsActivity_ViewBinding(ParsonDetailsActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", NameView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // A single lookup feeds both the typeTv field and the click wiring, so the error text for a
    // missing id names the field and the method together.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onClickView'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    typeView = view;
    view.setOnClickListener(new ParsonDetailsClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    ParsonDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.nameTv = null;
    target.typeTv = null;
    target.recyclerView = null;
    target.refshView = null;

    // Goes through typeView rather than target.typeTv, because the field on the activity was
    // nulled a few steps above.
    typeView.setOnClickListener(null);
    typeView = null;

    super.unbind();
  }
}
