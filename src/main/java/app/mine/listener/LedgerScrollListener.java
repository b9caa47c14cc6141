/*
 * Fades in the activity's bgView as the ledger list scrolls. It derives a scroll offset from the
 * first visible item and maps the first 50 pixels of that offset to alpha 0 through 1.
 */
package app.mine.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallelia.site.activity.mine.LedgerActivity;

import app.util.LogUtils;

public class LedgerScrollListener extends RecyclerView.OnScrollListener {

  public final LedgerActivity activity;

  public LedgerScrollListener(LedgerActivity activity){
    this.activity = activity;
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy){
    super.onScrolled(recyclerView, dx, dy);
    int firstPosition = activity.layoutManager.findFirstVisibleItemPosition();
    View view = activity.layoutManager.findViewByPosition(firstPosition);
    // With no view for that position, e.g. when nothing is visible, alpha stays as it was.
    if(view == null) return;
    //计算总的滚动到的位置
    int currentY = firstPosition * view.getHeight() - view.getTop();
    LogUtils.debug("flag******", currentY + "####");
    // An offset of 25px gives 0.5; from 50px on, alpha is capped at 1.
    float nowAlphaF = currentY / 50f;
    activity.bgView.setAlpha(nowAlphaF < 1 ? nowAlphaF : 1);
  }
}
