/*
 * Shows a clear icon as the right compound drawable only while the field has text, and treats a
 * tap on that icon as clearing it. afterTextChanged runs for every edit, including the clear; it
 * toggles the icon and passes the trimmed text to onChange. A tap on the icon empties the text
 * before calling onClear, so the listener gets onChange with an empty string first and onClear
 * after it.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Search field with a clear icon on the right; reports each text change and each clear to its
 * OnClearListener.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    public Drawable clearDrawable;
    public OnClearListener clearListener;

    public interface OnClearListener {
        void onClear();

        void onChange(String text);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in the layout becomes the icon; only when there is none does it
        // fall back to the platform clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set once
            // here.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    public void setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /** The trimmed text, as sent to the server. */
    public String getSubmintText() {
        // Never returns null: missing text gives an empty string, and surrounding spaces are
        // dropped, so "  ab " gives "ab".
        return getText() == null ? "" : getText().toString().trim();
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon's area runs from where the total right padding begins, which includes the
            // drawable, to where the plain right padding begins; only the x of the up event is
            // tested, never its y.
            boolean touched = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touched) {
                setText("");
                if (clearListener != null) clearListener.onClear();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        setClearIconVisible(s.length() > 0);
        if (clearListener != null) clearListener.onChange(getSubmintText());
    }
}
