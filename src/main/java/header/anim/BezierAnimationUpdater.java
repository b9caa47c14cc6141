/*
 * Moves the header through three phases as the animator's float value changes, writing results
 * into the header's fields and redrawing it. Phase 0 waits for the value to reach zero or below.
 * Phase 1 follows the value while -value / divisor keeps growing past header.k. Phase 2 eases
 * header.m down toward half of header.j. Header field i holds the previous frame's value, so step
 * is the change since the last frame.
 */
package header.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.BezierCircleHeader;

/**
 * 更新
 */
public class BezierAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float divisor;
    public final BezierCircleHeader header;
    public int phase = 0;
    public float progress = 0;
    public float startOffset;
    public float step = 0;
    public BezierAnimationUpdater(BezierCircleHeader header, float dragRate) {
        this.header = header;
        this.divisor = dragRate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (phase == 0 && value <= 0) {
            phase = 1;
            step = Math.abs(value - header.i);
        }
        if (phase == 1) {
            progress = -value / divisor;
            if (progress >= header.k) {
                header.k = progress;
                header.m = header.j + value;
                step = Math.abs(value - header.i);
            } else {
                phase = 2;
                header.k = 0;
                header.p = true;
                header.q = true;
                startOffset = header.m;
            }
        }
        if (phase == 2 && header.m > header.j / 2) {
            header.m = Math.max(header.j / 2, header.m - step);
            float i = header.j / 2 - startOffset;
            // This caps m on a straight line from startOffset to j / 2, so m can never lag behind
            // it; with startOffset 100 and j 40, at fraction 0.5 the cap is 0.5 * (20 - 100) + 100
            // = 60.
            float last = animation.getAnimatedFraction() * i + startOffset;
            if (header.m > last) {
                header.m = last;
            }
        }

        if (header.q && value < header.i) {
            header.o = true;
            header.q = false;
            header.t = true;
            header.s = 90;
            header.r = 90;
        }

        if (!header.u) {
            header.i = value;
            header.invalidate();
        }
    }
}
