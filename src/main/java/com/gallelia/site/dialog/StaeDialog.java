/*
 * Presents three text options as a filter menu placed at a given window position, highlights the
 * current one, and reports a tap to an OnFilterChangedListener. The constructor sets left-top
 * gravity, wrap-content width and an animation style. showWithSelection stores the position, shows
 * the dialog, then records the index and recolours the texts. A tapped option's tag is parsed as
 * the filter index and sent with its text, then the dialog closes.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;

import app.callback.OnFilterChangedListener;
import app.ui.dialog.BaseDialog;

public class StaeDialog extends BaseDialog {
    public StaeDialog(@NonNull Context context, OnFilterChangedListener selectListener) {
        super(context);
        this.gravity= Gravity.LEFT |Gravity.TOP;
        this.animationStyle=R.style.CenterDialogStyleAnim;
        this.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        this.selectListener = selectListener;
    }

    @BindView(R.id.tv1_tv)
    public TextView tv1Tv;
    @BindView(R.id.tv2_tv)
    public TextView tv2Tv;
    @BindView(R.id.tv_tv)
    public TextView tvTv;
    public int selectedIndex;
    public OnFilterChangedListener selectListener;

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_state, null);
    }

    @Override
    public void initViews(View rootView) {

    }

    public void showWithSelection(int selectedIndex,int windowX,int windowY) {
        this.windowX=windowX;
        this.windowY=windowY;
        super.show();
        this.selectedIndex=selectedIndex;
        // Recolouring uses the three text views directly, so they must already be bound when this
        // runs.
        updateTextColors();
    }

    /**
     * Resets all three texts to lightBlack, then colours one with main_color: index 0 gives tvTv,
     * 1 gives tv1Tv, 2 gives tv2Tv. Any other index, such as -1 or 5, falls back to tvTv, so
     * exactly one option is highlighted.
     */
    public final void updateTextColors(){
        tvTv.setTextColor(ContextCompat.getColor(context, R.color.lightBlack));
        tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.lightBlack));
        tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.lightBlack));
        switch (selectedIndex){
            case 0:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
            case 1:
                tv1Tv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
            case 2:
                tv2Tv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
            default:
                tvTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
        }
    }

    @OnClick({R.id.tv_tv, R.id.tv1_tv,
            R.id.tv2_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_tv:
            case R.id.tv1_tv:
            case R.id.tv2_tv:
                // The reported index comes from the view's tag, not from its place in the layout.
                // The tag must hold an integer string: a missing tag throws NullPointerException
                // and a non-numeric one throws NumberFormatException, both before dismiss runs.
                selectListener.onFilterChanged(Integer.valueOf(v.getTag().toString()),((TextView)v).getText().toString());
                break;
            default:
                break;
        }
        dismiss();
    }
}
