/*
 * Debounced click handler for the image-bar activity's back control. Each accepted click is passed
 * with its view to backClick, and ButterKnife's DebouncingOnClickListener filters rapid repeat
 * clicks before doClick runs.
 */
package app.callback.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.base.BaseBarImgActivity;
import com.gallelia.site.activity.base.BaseBarImgActivity_ViewBinding;

public class BaseBarImgBackClickListener extends DebouncingOnClickListener {
  public final BaseBarImgActivity_ViewBinding binding;
  public final BaseBarImgActivity activity;

  public BaseBarImgBackClickListener(BaseBarImgActivity_ViewBinding binding, BaseBarImgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClick(view);
  }
}
