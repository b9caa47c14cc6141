/*
 * When a left drawable is set and the icon and text together are narrower than the content width,
 * onDraw shifts the drawable right by half the spare space for one draw, then restores its bounds.
 * In every other case it draws as a normal TextView.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Centred TextView whose left drawable sits right before the text, so icon and text are centred
 * together.
 */
public class DrawableLeftTextView extends AppCompatTextView {

    public DrawableLeftTextView(Context context) {
        this(context, null);
    }

    public DrawableLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left == null || getText() == null) {
            super.onDraw(canvas);
            return;
        }
        float textWidth = getPaint().measureText(getText().toString());
        float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
        // Example: content width 300, text 100, icon 24 and padding 8 give (300 - 132) / 2 = 84 px
        // of shift.
        int shift = (int) ((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2);
        if (shift <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The text is already centred in the space right of the drawable; only the drawable moves.
        Rect bounds = left.copyBounds();
        left.setBounds(bounds.left + shift, bounds.top, bounds.right + shift, bounds.bottom);
        super.onDraw(canvas);
        // Restoring the bounds stops the shift from adding up over repeated draws.
        left.setBounds(bounds);
    }
}
