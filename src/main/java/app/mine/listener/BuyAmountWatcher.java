/*
 * Copies the amount typed into an edit field into the activity's payMoneyTv after every edit,
 * formatted with the activity's moneyFormat; only afterTextChanged does any work.
 */
package app.mine.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gallelia.site.activity.mine.BuyActivity;

public class BuyAmountWatcher implements TextWatcher {

  public final BuyActivity activity;

  public BuyAmountWatcher(BuyActivity activity){
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){
  }

  @Override
  public void afterTextChanged(Editable editable){
    // An empty field shows "0.00"; otherwise the text is parsed as a double, so typing "12.5"
    // shows moneyFormat's text for 12.5.
    if(TextUtils.isEmpty(editable)){
      activity.payMoneyTv.setText("0.00");
    }else{
      activity.payMoneyTv.setText(activity.moneyFormat.format(Double.valueOf(editable.toString())));
    }
  }
}
