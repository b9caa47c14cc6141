/*
 * Centered text-entry dialog. openWithContent shows it with a title, a hint, initial text and a
 * type chosen by the caller. The OK button returns the entered text together with that type to
 * InputCallback. Both buttons close the dialog.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.RegexInputFilter;
import app.callback.InputCallback;
public class InputDialog extends BaseDialog {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.edit_text)
    public EditText editText;
    public InputCallback callback;
    public int type;

    public InputDialog(Context context, InputCallback callback) {
        super(context);
        this.gravity = Gravity.CENTER;
        // Adds 15 dp of padding on each side, converted to pixels for the current screen.
        paddingLeft = paddingRight = SizeUtils.dp2px(15);
        this.callback = callback;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_input, null);
    }

    @Override
    public void initViews(View rootView) {

    }

    @OnClick({R.id.ok_tv, R.id.input_cancel_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.ok_tv) {
            if (callback != null)
                callback.onInput(editText.getText().toString(), type);
        }
        dismiss();
    }

    /**
     * type is kept so that onClick can hand it back unchanged. The cursor is placed at the end of
     * the preset text.
     */
    public void openWithContent(int TYPE, String title, String hint, String content) {
        super.show();
        this.type = TYPE;
        if (titleTv != null)
            titleTv.setText(title);
        if (editText != null) {
            editText.setText(content);
            editText.setSelection(editText.length());
            editText.setHint(hint);
        }
    }

    /**
     * Replaces every existing filter on editText with one RegexInputFilter built from this dialog
     * and limit, so editText must already be bound.
     */
    public void applyLengthFilter(String limit) {
        RegexInputFilter regexInputFilter = new RegexInputFilter(this, limit);
        editText.setFilters(new InputFilter[]{regexInputFilter});
    }

}
