package app.mine.listener;

import com.gallelia.site.activity.mine.MyDataActivity;

import app.callback.ActionCallback;
import app.ui.dialog.LoadingDialog;
/**
 * Opens the camera for action 0 and the album for action 1; other actions only create the
 * picker.
 */
public class MyDataActionCallback implements ActionCallback {

  public final MyDataActivity activity;

  public MyDataActionCallback(MyDataActivity activity){
    this.activity = activity;
  }

  @Override
  public void onAction(int action, Object obj){
    // Created lazily and reused, so both actions use the same picker.
    if(MyDataActivity.getUploader(activity) == null){
      MyDataActivity.setUploader(activity, new LoadingDialog(activity));
    }
    switch(action){
      case 0:
        MyDataActivity.getUploader(activity).openCamera(true);
        break;
      case 1:
        MyDataActivity.getUploader(activity).openAlbum(1, null);
        break;
    }
  }
}
