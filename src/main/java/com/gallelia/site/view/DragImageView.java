/*
 * Moves itself by translation while a finger drags it, clamped so it stays inside its parent, and
 * clicks only when the touch never passed the touch slop. downX and downY hold the last raw
 * position, so each move adds only the step since the previous event. dragging is reset on every
 * down and decides on up whether to click.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating button the user can drag inside its parent; a touch that does not move is a click.
 */
public class DragImageView extends AppCompatImageView {
    public float downX;
    public float downY;
    public boolean dragging;
    public int touchSlop;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX and getY are relative to the view,
                // which itself moves under the finger during a drag.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Until a step reaches the slop, jitter is ignored and downX and downY stay put,
                // so the slop is measured from the down point.
                if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) return true;
                dragging = true;
                View parent = (View) getParent();
                float x = getTranslationX() + dx;
                float y = getTranslationY() + dy;
                if (parent != null) {
                    // Keeps the view inside the parent. For example, with left 50 and right 150 in
                    // a parent 400 wide, x may range from -50 to 250.
                    x = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), x));
                    y = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), y));
                }
                setTranslationX(x);
                setTranslationY(y);
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
