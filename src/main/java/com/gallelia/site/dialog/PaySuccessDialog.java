/*
 * Full-height payment confirmation that shows a tip line and an amount. Closing it posts the
 * stored ChangeKind on the default EventBus and finishes the hosting Activity.
 */
package com.gallelia.site.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.bus.ChangeKind;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessDialog extends BaseDialog {

    @BindView(R.id.tpis_tv)
    public TextView tpisTv;
    @BindView(R.id.money_tv)
    public TextView moneyTv;
    /**
     * Set only by openWithInfo. If the dialog was never opened that way, dismiss posts nothing.
     */
    public ChangeKind payInfo;

    public PaySuccessDialog(@NonNull Context context) {
        super(context);
        height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
    }

    @Override
    public void initViews(View root) {

    }


    @OnClick(R.id.close_iv)
    public void onClick() {
        dismiss();
    }

    public void openWithInfo(ChangeKind kind, String tpis, String money) {
        super.show();
        this.payInfo = kind;
        tpisTv.setText(tpis);
        moneyTv.setText(money);
    }

    /**
     * Order matters: the event is posted before the dialog closes, and the Activity is finished
     * last. When the context is an Activity, every dismiss ends the screen, not just the close
     * button.
     */
    @Override
    public void dismiss() {
        if (payInfo != null)
            EventBus.getDefault().post(payInfo);

        super.dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
