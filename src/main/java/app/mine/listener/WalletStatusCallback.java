/*
 * Applies a filter picked in the wallet dialog: it stores the status as activity.type, shows the
 * text in the header label and reloads the list, calling onRefresh directly when autoRefresh does
 * not start.
 */
package app.mine.listener;

import com.gallelia.site.activity.mine.MyWalletActivity;

import app.callback.OnFilterChangedListener;
public class WalletStatusCallback implements OnFilterChangedListener {

  public final MyWalletActivity activity;

  public WalletStatusCallback(MyWalletActivity activity){
    this.activity = activity;
  }

  @Override
  public void onFilterChanged(int status, String text){
    activity.type = status;
    // balanceView comes from WalletRecordAdapter's header bind, so that row must have been bound
    // first.
    activity.balanceView.setText(text);
    if(!activity.refshView.autoRefresh()){
      activity.onRefresh(activity.refshView);
    }
  }
}
