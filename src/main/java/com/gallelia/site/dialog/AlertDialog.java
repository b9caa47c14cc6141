/*
 * Shows a centred confirm dialog with a title, a message, and cancel and sure buttons, and reports
 * the pressed button by passing back an int code. Each show or showDialog call opens the dialog,
 * stores the code and fills the bound views. A later click hands that same code to the matching
 * listener, then dismisses. AlertDialog_ViewBinding binds the views and routes clicks to
 * onClickView.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.callback.ActionListener;
public class AlertDialog extends BaseDialog {

    public interface OnCancelClickListener {
        void onResult(int code);
    }

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.msg)
    public TextView mMsg;
    @BindView(R.id.cancel)
    public TextView mCancel;
    @BindView(R.id.sure)
    public TextView mSure;
    @BindView(R.id.line)
    public View mLine;

    /**
     * Every showDialog call overwrites resultCode, so an instance reused for several prompts
     * reports the code of the last one shown.
     */
    public int resultCode;

    public ActionListener sureListener;
    public OnCancelClickListener cancelListener = null;

    public AlertDialog(@NonNull Context context, ActionListener listener) {
        super(context);
        gravity = Gravity.CENTER;
        paddingRight = paddingLeft = SizeUtils.dp2px(20);
        sureListener = listener;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
    }

    @Override
    public void initViews(View view) {
    }

    public AlertDialog setCancelListener(OnCancelClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Does nothing while mCancel is still null, so text set before the views are bound is dropped.
     * The same holds for setSureText.
     */
    public AlertDialog setCancelText(String text) {
        if (mCancel != null) {
            mCancel.setText(text);
        }
        return this;
    }

    public AlertDialog setSureText(String text) {
        if (mSure != null) {
            mSure.setText(text);
        }
        return this;
    }

    public AlertDialog showMessage(String message) {
        return show("提示", message);
    }

    public AlertDialog show(String title, String message) {
        return show(0, title, message);
    }

    public AlertDialog show(int code, String message) {
        return show(code, "提示", message);
    }

    public AlertDialog show(int code, String title, String message) {
        showDialog(code, title, message, true);
        return this;
    }

    public void showDefaultDeleteConfirm() {
        showDialog(0, "提示", "确认删除?", true);
    }

    public void showDeleteConfirm(int code) {
        showDialog(code, "提示", "确定删除?", true);
    }

    /**
     * Opens the dialog, then fills it. An empty or null title hides the title view, and showCancel
     * false hides both the cancel button and its divider line. Every public show helper passes
     * true, so only a direct call can hide cancel.
     */
    public void showDialog(int code, String title, String message, boolean showCancel) {
        super.show();
        resultCode = code;
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
        if (showCancel) {
            mCancel.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mCancel.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        mMsg.setText(message);
    }

    /**
     * Each button calls its listener, if one is set, with the stored resultCode and then
     * dismisses. Cancel uses the OnCancelClickListener; sure uses the ActionListener given to the
     * constructor.
     */
    @OnClick({R.id.cancel, R.id.sure})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onResult(resultCode);
                }
                dismiss();
                break;
            case R.id.sure:
                if (sureListener != null) {
                    sureListener.onAction(resultCode);
                }
                dismiss();
                break;
        }
    }
}
