/*
 * An edit text that draws a "current/max" character count in its bottom-right corner, in 14sp grey
 * text. onTextChanged keeps thisLen up to date, and onDraw paints the count after the normal text.
 * maxLen only appears in that counter and is not applied to input here. Extra bottom padding,
 * sized once in init, keeps the counter below the text.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;

public class MaxLengEditText extends AppCompatEditText {

    /**
     * Only read when building the counter string; setMaxLen changes the number shown, not the
     * accepted length.
     */
    public int maxLen = 800;
    public int thisLen = 0;
    public Paint paint = null;
    public int paddingBottom = 0;
    public Rect textRect = new Rect();

    public MaxLengEditText(Context context) {
        super(context);
        init(context);
    }

    public MaxLengEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxLengEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /***********
     * 初始化
     * @param context
     ************/
    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(SizeUtils.sp2px(14));
        paint.setColor(ContextCompat.getColor(context, R.color.text_999));
        // The reserved height is measured from this starting string, once, at construction.
        String startMsg = 0 + "/" + maxLen;
        paint.getTextBounds(startMsg, 0, startMsg.length(), textRect);
        // The reserved space is the counter's height plus twice the bottom padding already set on
        // the view.
        paddingBottom = textRect.height() + getPaddingBottom() * 2;
    }

    /***********
     * 绘制视图
     * @param canvas
     ************/
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String msg = thisLen + "/" + maxLen;
        paint.getTextBounds(msg, 0, msg.length(), textRect);
        // x right-aligns the counter inside the right padding; the baseline sits one
        // counter-height above the bottom edge.
        canvas.drawText(msg, getWidth() - textRect.width() - getPaddingRight(), getHeight() - textRect.height(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the reserved bottom padding on each measure pass, keeping the left, top and
        // right padding as set.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Counts characters, so the counter follows the full current text length.
        thisLen = text.length();
    }

    public int getMaxLen() {
        return maxLen;
    }

    /**************
     * 设置最大长度
     * @param maxLen
     ***************/
    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }
}
