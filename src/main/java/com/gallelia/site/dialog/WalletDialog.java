/*
 * A dialog anchored at the top right that lists five text options, shows the selected one in the
 * theme orange and reports a tapped option to an OnFilterChangedListener before closing. Callers
 * open it through showWithSelection, which stores the window position, shows the dialog and then
 * recolors the options from the given index. A tap passes the option's tag, parsed as an integer,
 * together with its text, and the dialog then dismisses itself.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.callback.OnFilterChangedListener;
public class WalletDialog extends BaseDialog {
    @BindView(R.id.tv_all)
    public TextView tvTv;

    @BindView(R.id.tv_wecaht)
    public TextView tv1Tv;

    @BindView(R.id.tv_ali)
    public TextView tv2Tv;

    @BindView(R.id.tv_bank_card)
    public TextView tv3Tv;

    @BindView(R.id.tv_recharge)
    public TextView tv4Tv;

    public OnFilterChangedListener listener;

    /**
     * The index passed to showWithSelection. Its values do not follow the field order;
     * updateTextColors holds the mapping.
     */
    public int selectedIndex; // 选中项索引

    public WalletDialog(@NonNull Context context, OnFilterChangedListener listener) {
        super(context);
        gravity = Gravity.TOP | Gravity.RIGHT;
        animationStyle = R.style.DialogPushInFromRightTopStyle;
        width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.listener = listener;
    }

    @Override
    public void initViews(View contentView) {

    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_wallet_layout, null);
    }

    /**
     * Resets all five options to the default color, then paints one orange. The mapping is 0 to
     * tv_all, 1 to tv_ali, 2 to tv_recharge, 3 to tv_wecaht and 4 to tv_bank_card; any other
     * value, such as -1 or 5, falls back to tv_all. Example: selectedIndex 3 leaves only tv1Tv
     * orange.
     */
    public final void updateTextColors() {
        tvTv.setTextColor(ContextCompat.getColor(context, R.color.black_3b));
        tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.black_3b));
        tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.black_3b));
        tv3Tv.setTextColor(ContextCompat.getColor(context, R.color.black_3b));
        tv4Tv.setTextColor(ContextCompat.getColor(context, R.color.black_3b));

        switch (selectedIndex) {
            case 0:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.orange_theme));
                break;
            case 1:
                tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.orange_theme));
                break;
            case 2:
                tv4Tv.setTextColor(ContextCompat.getColor(context, R.color.orange_theme));
                break;
            case 3:
                tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.orange_theme));
                break;
            case 4:
                tv3Tv.setTextColor(ContextCompat.getColor(context, R.color.orange_theme));
                break;
            default:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.orange_theme));
        }
    }

    @OnClick({
            R.id.tv_all, R.id.tv_wecaht, R.id.tv_ali,
            R.id.tv_bank_card, R.id.tv_recharge
    })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_card:
            case R.id.tv_all:
            case R.id.tv_wecaht:
            case R.id.tv_ali:
            case R.id.tv_recharge:
                // The view's tag must be a decimal integer string, because Integer.valueOf throws
                // on anything else. The TextView cast holds because all five ids are bound as
                // TextView fields.
                listener.onFilterChanged(Integer.valueOf(view.getTag().toString()),
                        ((TextView) view).getText().toString());
                break;
        }

        // Runs after every click routed here, so the dialog closes once the listener has returned.
        dismiss();
    }

    public void showWithSelection(int selectedIndex, int windowX, int windowY) {
        this.windowX = windowX;
        this.windowY = windowY;
        super.show(); // 调用基类的 show() 方法显示对话框

        this.selectedIndex = selectedIndex; // 设置选中项索引
        updateTextColors();
    }
}
