/*
 * Hands a debounced tap to BuyActivity.onClick along with the tapped view, leaving the action to
 * the activity; rapid repeat taps are filtered by DebouncingOnClickListener before doClick runs.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.activity.mine.BuyActivity_ViewBinding;

public class BuyClickB extends DebouncingOnClickListener {

  public final BuyActivity_ViewBinding binding;
  public final BuyActivity activity;

  public BuyClickB(BuyActivity_ViewBinding binding, BuyActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
    activity.onClick(view);
  }
}
