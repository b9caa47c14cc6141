/*
 * Calls ImageActivity.onBack on a debounced click and ignores which view was tapped;
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mine.ImageActivity;
import com.gallelia.site.activity.mine.ImageActivity_ViewBinding;

public class ImageBackClick extends DebouncingOnClickListener {

  public final ImageActivity_ViewBinding binding;
  public final ImageActivity activity;

  public ImageBackClick(ImageActivity_ViewBinding binding, ImageActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
    activity.onBack();
  }
}
