// Stand-in for the missing WheelPicker of the vendored WheelPicker fork (not served): a wheel over a list
// of WheelBean. It draws the selected item in the middle row; a drag or a tap on another row moves the
// selection and calls the listener, setting the position from code does not.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aigestudio.wheelpicker.widgets.WheelBean;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View implements IDebug {
    public static final int ALIGN_CENTER = 0, ALIGN_LEFT = 1, ALIGN_RIGHT = 2;
    /**
     * Fixed at five rows with no setter, where the library's WheelPicker lets the visible item
     * count be set.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<WheelBean> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItemPosition;
    private int currentItemPosition;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int itemAlign = ALIGN_CENTER;
    private String maximumWidthText;
    private boolean curved;
    private boolean debug;
    private float downY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<WheelBean> data) {
        this.data = data;
        if (selectedItemPosition >= data.size()) {
            selectedItemPosition = currentItemPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public List<WheelBean> getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * The animated argument is ignored, so the wheel always jumps straight to the position; the
     * library scrolls to it when animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.min(Math.max(position, 0), Math.max(data.size() - 1, 0));
        selectedItemPosition = currentItemPosition = position;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /**
     * The flag is only stored and the wheel is always drawn flat; the library's WheelPicker bends
     * the items round a drum when curved is set.
     */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    public void setItemAlign(int align) {
        itemAlign = align;
        invalidate();
    }

    public int getItemAlign() {
        return itemAlign;
    }

    @Override
    public void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    private int itemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.bottom - metrics.top) * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = maximumWidthText != null ? paint.measureText(maximumWidthText) : 0;
        if (maximumWidthText == null) {
            for (WheelBean bean : data) {
                textWidth = Math.max(textWidth, paint.measureText(String.valueOf(bean.getS())));
            }
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        int middle = VISIBLE_ITEM_COUNT / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int row = 0; row < VISIBLE_ITEM_COUNT; row++) {
            int position = currentItemPosition + row - middle;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            String text = String.valueOf(data.get(position).getS());
            float x = itemAlign == ALIGN_LEFT ? getPaddingLeft()
                    : itemAlign == ALIGN_RIGHT ? getWidth() - getPaddingRight() - paint.measureText(text)
                    : (getWidth() - paint.measureText(text)) / 2;
            float y = row * itemHeight + (itemHeight - metrics.bottom - metrics.top) / 2;
            paint.setColor(row == middle ? selectedItemTextColor : itemTextColor);
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int itemHeight = itemHeight();
                int steps = Math.round((downY - event.getY()) / itemHeight);
                if (steps == 0) {
                    steps = (int) Math.floor(event.getY() / itemHeight) - VISIBLE_ITEM_COUNT / 2;
                }
                int position = Math.min(Math.max(currentItemPosition + steps, 0), data.size() - 1);
                if (position >= 0 && position != currentItemPosition) {
                    setSelectedItemPosition(position, false);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, data.get(position), position);
                    }
                }
                performClick();
                return true;
            // Moves are ignored, so the wheel does not follow the finger and never flings; the
            // library's WheelPicker scrolls during a drag and keeps going after release.
            default:
                return true;
        }
    }
}
