/*
 * Binds KeyListDialog entries to rows and handles row taps. Each row shows the entry's name,
 * colored blue when it equals the dialog's selectedValue and dark blue otherwise. A tap reports
 * the tapped entry to the dialog's callback, when one is set, and then always dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.content.Context;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

import java.util.List;

public class KeyListAdapter extends BaseRecyclerAdapter {

  public final KeyListDialog dialog;

  public KeyListAdapter(KeyListDialog dialog,Context context, int layoutResId, List data) {
    super(context, layoutResId, data);
    this.dialog = dialog;

  }

  @Override
  public void onBindViewHolder(AdapterViewHolder helper, int pos) {

    // Reads from dialog.items rather than the data given to the constructor, so positions must
    // match that list.
    KeyListBean item= (KeyListBean) dialog.items.get(pos);
    helper.setItemListener(this);
    // Exact, case-sensitive match; a null selectedValue matches no row, so every row is dark blue.
    if(item.getName().equals(dialog.selectedValue)){
        helper.setTextWithColor(R.id.dialog_item_title, item.getName(), R.color.theme_color_blue);
    }else{
        helper.setTextWithColor(R.id.dialog_item_title, item.getName(), R.color.theme_color_dark_blue);
    }

  }

  @Override
  public void onItemClick(AdapterViewHolder holder, int pos) {
    if(dialog.callback!=null){
      // Sends the tapped entry together with the dialog's stored selectedIndex.
      dialog.callback.onItemSelected((KeyListBean) dialog.items.get(pos),dialog.selectedIndex);
    }
    // Dismisses even when no callback is set, so a tap always closes the dialog.
    dialog.dismiss();
  }

}
