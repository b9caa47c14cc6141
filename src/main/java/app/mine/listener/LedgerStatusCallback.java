/*
 * Applies a filter chosen in the capital dialog: it stores the label and status on the ledger
 * activity, shows the label in the header, sets the dialog's selected index and then reloads the
 * list.
 */
package app.mine.listener;

import com.gallelia.site.activity.mine.LedgerActivity;

import app.callback.OnFilterChangedListener;
public class LedgerStatusCallback implements OnFilterChangedListener {

  public final LedgerActivity activity;

  public LedgerStatusCallback(LedgerActivity activity){
    this.activity = activity;
  }

  @Override
  public void onFilterChanged(int status, String text){
    activity.stateLabel = text;
    // statusView is assigned only by a header bind with data in LedgerHeadAdapter, so that bind
    // must already have happened.
    activity.statusView.setText(activity.stateLabel);
    activity.state = status;
    switch(status){
      // Maps status to the dialog's mode: 2 gives 2, 3 gives 3, and any other status gives 0.
      case 2:
        activity.selectedIndex = 2;
        break;
      case 3:
        activity.selectedIndex = 3;
        break;
      default:
        activity.selectedIndex = 0;
        break;
    }
    // When autoRefresh reports that it did not start, onRefresh is called directly, so the new
    // filter still triggers a load.
    if(!activity.refshView.autoRefresh()){
      activity.onRefresh(activity.refshView);
    }
  }
}
