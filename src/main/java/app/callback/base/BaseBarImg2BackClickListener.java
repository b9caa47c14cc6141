/*
 * Debounced click handler for the back control of the second image-bar activity. Each accepted
 * click is passed with its view to backClick, and ButterKnife's DebouncingOnClickListener filters
 * rapid repeat clicks before doClick is reached.
 */
package app.callback.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.base.BaseBarImg2Activity;
import com.gallelia.site.activity.base.BaseBarImg2Activity_ViewBinding;

public class BaseBarImg2BackClickListener extends DebouncingOnClickListener {
  public final BaseBarImg2Activity_ViewBinding binding;
  public final BaseBarImg2Activity activity;

  public BaseBarImg2BackClickListener(BaseBarImg2Activity_ViewBinding binding, BaseBarImg2Activity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClick(view);
  }
}
