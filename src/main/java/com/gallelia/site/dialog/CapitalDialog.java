/*
 * Shows a small popup anchored at the top right with three text options. Opening it records a
 * mode, and the mode decides which option is drawn in the title color. Tapping an option reports a
 * matching code and the option's text to an OnFilterChangedListener, then closes the popup. The
 * constructor fixes the layout and callback, openWithMode or openWithTexts shows the popup and
 * applies the mode, and onClickView handles taps.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.callback.OnFilterChangedListener;
public class CapitalDialog extends BaseDialog {

    @BindView(R.id.tv_tv)
    public TextView tvTv;
    @BindView(R.id.tv1_tv)
    public TextView tv1Tv;
    @BindView(R.id.tv2_tv)
    public TextView tv2Tv;

    public OnFilterChangedListener callback;

    /**
     * Selected option code: 2 highlights tv2Tv, 3 highlights tv1Tv, and any other value, such as
     * 0, highlights tvTv.
     */
    public int mode;

    public CapitalDialog(@NonNull Context context, OnFilterChangedListener callback) {
        super(context);
        this.gravity = Gravity.RIGHT | Gravity.TOP;
        this.animationStyle = R.style.PopupTopAnimation;
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.callback = callback;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_capital, null);
    }

    @Override
    public void initViews(View root) {

    }

    /**
     * Exactly one of the three views gets txt_color_title and the other two get txt_color_normal.
     * The default branch catches every mode other than 2 and 3.
     */
    public final void updateTextColors() {
        switch (mode) {
            default:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_title));
                tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_normal));
                tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_normal));
                break;
            case 2:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_normal));
                tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_normal));
                tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_title));
                break;
            case 3:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_normal));
                tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_title));
                tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.txt_color_normal));
                break;
        }
    }

    @OnClick({R.id.tv_tv, R.id.tv1_tv, R.id.tv2_tv})
    public void onClickView(View v) {
        // The codes sent back match the modes in updateTextColors, so passing a code back in as
        // mode highlights the chosen option. For example, tapping tv1Tv sends 3, and mode 3 colors
        // tv1Tv.
        switch (v.getId()) {
            case R.id.tv_tv:
                callback.onFilterChanged(0, ((TextView) v).getText().toString());
                break;

            case R.id.tv1_tv:
                callback.onFilterChanged(3, ((TextView) v).getText().toString());
                break;

            case R.id.tv2_tv:
                callback.onFilterChanged(2, ((TextView) v).getText().toString());
                break;
        }
        // Runs after every click, once the callback has been called.
        dismiss();
    }

    public void openWithMode(int mode, int x, int y) {
        openWithTexts(mode, x, y, null, null);
    }

    /**
     * The text views are used only after super.show(), so they must be bound by then. A null or
     * empty text1 or text2 leaves that label unchanged, which openWithMode relies on.
     */
    public void openWithTexts(int mode, int x, int y, String text1, String text2) {
        windowX = x;
        windowY = y;
        super.show();
        this.mode = mode;
        updateTextColors();
        if (!TextUtils.isEmpty(text1))
            tv1Tv.setText(text1);
        if (!TextUtils.isEmpty(text2))
            tv2Tv.setText(text2);
    }

}
