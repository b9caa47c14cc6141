/*
 * Binds only the RecyclerView of SearchCompanyActivity on top of the base bar bindings; the
 * activity finds the search field itself because that field is inflated at runtime. unbind clears
 * this field and throws if called twice.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class SearchCompanyActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public SearchCompanyActivity target;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
