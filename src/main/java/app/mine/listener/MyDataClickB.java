/*
 * Passes a debounced tap to MyDataActivity.onClickVie along with the tapped view, where the
 * activity decides what to do; DebouncingOnClickListener filters rapid repeat taps before doClick.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mine.MyDataActivity;
import com.gallelia.site.activity.mine.MyDataActivity_ViewBinding;

public class MyDataClickB extends DebouncingOnClickListener {

  public final MyDataActivity_ViewBinding binding;
  public final MyDataActivity activity;

  public MyDataClickB(MyDataActivity_ViewBinding binding, MyDataActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view){
    activity.onClickVie(view);
  }
}
