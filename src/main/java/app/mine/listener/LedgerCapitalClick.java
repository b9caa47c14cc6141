/*
 * Handles a click on the ledger header's status label by opening the activity's CapitalDialog
 * beside it, preselecting selectedIndex and offering two status texts.
 */
package app.mine.listener;

import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.dialog.CapitalDialog;

import app.callback.ItemClickCallback;
public class LedgerCapitalClick implements ItemClickCallback {

  public final LedgerHeadAdapter owner;

  public LedgerCapitalClick(LedgerHeadAdapter adapter){
    owner = adapter;
  }

  @Override
  public void onClick(int position, View view){
    int[] location = new int[2];
    view.getLocationInWindow(location);
    // The dialog is created on the first click and reused after that.
    if(owner.activity.capitalDialog == null){
      owner.activity.capitalDialog = new CapitalDialog(owner.activity.getContext2(), owner.activity.presenter);
    }
    // x is a fixed 15dp; y is the label's window top plus half its height minus 8dp, e.g. top
    // 300px, height 60px and 8dp = 24px at density 3 give 306px.
    owner.activity.capitalDialog
        .openWithTexts(owner.activity.selectedIndex, SizeUtils.dp2px(15), location[1] + view.getHeight() / 2 - SizeUtils.dp2px(8),
            "在建", "已完成");
  }
}
