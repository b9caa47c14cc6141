/*
 * Centered choice dialog that reports a local or remote download pick through
 * OnFilterChangedListener.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.callback.OnFilterChangedListener;
public class DownFileDialog extends BaseDialog {

    public OnFilterChangedListener callback;

    public DownFileDialog(Context context, OnFilterChangedListener callback) {
        super(context);
        this.gravity = Gravity.CENTER;
        this.callback = callback;
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_down_file, null);
    }

    @Override
    public void initViews(View root) {

    }

    @OnClick({R.id.down_cancel_tv, R.id.local_tv, R.id.remote_tv})
    public void onClickView(View v) {
        // Dismisses before dispatching, so every tap closes the dialog, cancel included. local_tv
        // sends 0 and remote_tv sends 1, each with null text; down_cancel_tv sends nothing.
        dismiss();
        switch (v.getId()) {
            case R.id.local_tv:
                callback.onFilterChanged(0, null);
                break;
            case R.id.remote_tv:
                callback.onFilterChanged(1, null);
                break;
        }
    }

}
