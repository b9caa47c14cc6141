package app.mine.listener;

import com.gallelia.site.activity.mine.MyDataActivity;

import app.listener.ActionCallback;
import app.util.LoadingDialog;

/**
 * Shows the loading dialog for action 0 and dismisses it for action 1; other actions only create
 * the dialog.
 */
public class MyDataActionCallback implements ActionCallback {

  public final MyDataActivity activity;

  public MyDataActionCallback(MyDataActivity activity){
    this.activity = activity;
  }

  @Override
  public void onAction(int action, Object obj){
    // Created lazily and reused, so show and dismiss always act on the same dialog.
    if(activity.getLoadingDialog() == null){
      activity.setLoadingDialog(new LoadingDialog(activity));
    }
    switch(action){
      case 0:
        activity.getLoadingDialog().show(true);
        break;
      case 1:
        activity.getLoadingDialog().dismiss();
        break;
    }
  }
}
