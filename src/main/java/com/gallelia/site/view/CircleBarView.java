/*
 * Draws a ring: a full grey circle as the track and, over it, a blue arc that starts at the top
 * and sweeps progressNum / maxNum of 360 degrees, clamped by angleOf. Progress can jump straight
 * to a value or grow through a ValueAnimator. Both paths cancel any running animation first, and
 * onDraw reads only sweepAngle. The ring fills the largest square that fits inside the padding,
 * centred.
 */
package com.gallelia.site.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress bar: a grey track with an arc of progressNum / maxNum of the circle.
 */
public class CircleBarView extends View {
    public Paint bgPaint;
    public Paint progressPaint;
    public RectF rect = new RectF();
    public float maxNum = 100;
    public float progressNum;
    public float sweepAngle;
    public ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp turned into pixels, for example 12 px at density 3; the progress
        // paint copies it, so both rings share the same width.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint = new Paint(bgPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3D8AF7"));
    }

    /**
     * Only stores the maximum; the arc keeps its old sweep until the next setProgressNum call
     * recomputes it.
     */
    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    /** colorId: a colour resource id. */
    public void setProgressColor(int colorId) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    public void setProgressNum(float progressNum) {
        if (animator != null) animator.cancel();
        this.progressNum = progressNum;
        sweepAngle = angleOf(progressNum);
        invalidate();
    }

    /** Animates the arc from empty to progressNum over time milliseconds. */
    public void setProgressNum(float progressNum, int time) {
        if (animator != null) animator.cancel();
        this.progressNum = progressNum;
        animator = ValueAnimator.ofFloat(0, angleOf(progressNum));
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public float angleOf(float num) {
        // A maximum of zero or less would divide by zero or flip the sign, so it draws no arc.
        // Otherwise the angle is clamped to 0..360: with maxNum 100, 25 gives 90 degrees, 150
        // gives 360 and -10 gives 0.
        if (maxNum <= 0) return 0;
        return Math.max(0, Math.min(360f, num / maxNum * 360f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view; drawing on the bare
        // square would clip half its width at the edges.
        rect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        // Starting at -90 puts the arc's start at twelve o'clock, and it sweeps clockwise from
        // there.
        canvas.drawArc(rect, -90, sweepAngle, false, progressPaint);
    }
}
