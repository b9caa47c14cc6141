/*
 * Sends a debounced click to BuyActivity.onSubmit rather than onClick, so the submit button has
 * its own handler; DebouncingOnClickListener filters rapid repeat taps before doClick runs.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.activity.mine.BuyActivity_ViewBinding;

public class BuySubmitClick extends DebouncingOnClickListener {

  public final BuyActivity_ViewBinding binding;
  public final BuyActivity activity;

  public BuySubmitClick(BuyActivity_ViewBinding binding, BuyActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
    activity.onSubmit(view);
  }
}
