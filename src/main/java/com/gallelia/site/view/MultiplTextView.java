/*
 * A text view that measures and draws its text at the exact glyph bounds from Paint.getTextBounds,
 * dropping the font's extra space above and below. onMeasure sizes the view to those bounds while
 * bRemoveDefaultPadding is true. onDraw draws the whole string as one line from the top-left,
 * without calling the TextView drawing.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MultiplTextView extends AppCompatTextView {
    public Paint mPaint;
    public int width = 0;
    public int height = 0;
    public Rect mBounds = new Rect();
    public Boolean bRemoveDefaultPadding = true;

    public MultiplTextView(Context context) {
        super(context);
        mPaint = getPaint();
    }

    public MultiplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = getPaint();
    }

    public MultiplTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = getPaint();
    }

    private String calculateTextParams() {

        String text = getText().toString();
        int textLength = text.length();
        // 这个方法其实就是确定text字符串的大小，并将结果储存在mBounds中。
        mPaint.getTextBounds(text, 0, textLength, mBounds);
        // Empty text is given zero width.
        if (textLength == 0) {
            mBounds.right = mBounds.left;
        }

        return text;
    }

    private void drawText(Canvas canvas) {
        String text = calculateTextParams();

        // Drawing at -left moves the leftmost glyph pixel to x 0.
        int x = mBounds.left;
        int y = mBounds.bottom;
        // After shifting the bounds to start at 0,0, mBounds.bottom - y equals -top: with top -30
        // and bottom 8, the baseline lands at 30, so the glyph tops touch the view's top edge.
        mBounds.offset(-x, -mBounds.top);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getCurrentTextColor());
        canvas.drawText(text, -x, mBounds.bottom - y, mPaint);
    }

    //按文字实际边界绘制，去除默认内边距
    @Override
    public void onDraw(Canvas canvas) {
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (bRemoveDefaultPadding) {
            calculateTextParams();
            // Width is right minus left; height is bottom minus top, with top negative because it
            // lies above the baseline.
            setMeasuredDimension(mBounds.right - mBounds.left, -mBounds.top + mBounds.bottom);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
