/*
 * Copies each animated float into the header's field l and redraws the header, so the header's
 * drawing reads the current animation value on every frame.
 */
package header.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.BezierCircleHeader;

/**
 * 更新
 */
public class BezierCircleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BezierCircleHeader header;

    public BezierCircleUpdater(BezierCircleHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        header.l = (float) animation.getAnimatedValue();
        header.invalidate();
    }
}
