/*
 * Debounced click handler that passes every accepted click, whatever view it came from, to the
 * activity's OnRight method. ButterKnife's DebouncingOnClickListener filters rapid repeat clicks
 * before doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ChooseResActivity;
import com.gallelia.site.activity.ChooseResActivity_ViewBinding;

public class ChooseResClickListener extends DebouncingOnClickListener {
  public final ChooseResActivity_ViewBinding binding;
  public final ChooseResActivity activity;

  public ChooseResClickListener(ChooseResActivity_ViewBinding binding, ChooseResActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnRight();
  }
}
