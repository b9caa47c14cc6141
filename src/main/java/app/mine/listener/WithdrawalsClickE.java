/*
 * Delivers a debounced tap to WithdrawalsActivity.onClickView with the view that was tapped, so
 * the activity handles it; DebouncingOnClickListener suppresses rapid repeat taps, and the view
 * binding and activity live in final fields.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mine.WithdrawalsActivity;
import com.gallelia.site.activity.mine.WithdrawalsActivity_ViewBinding;

public class WithdrawalsClickE extends DebouncingOnClickListener {

  public final WithdrawalsActivity_ViewBinding binding;
  public final WithdrawalsActivity activity;

  public WithdrawalsClickE(WithdrawalsActivity_ViewBinding binding, WithdrawalsActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
    activity.onClickView(view);
  }
}
