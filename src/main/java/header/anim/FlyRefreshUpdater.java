/*
 * Feeds each animated float to the header's onMoving as the second argument, with the first set to
 * true and the rest zero, so the header's move handling runs on every frame.
 */
package header.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

/**
 * 更新
 */

public class FlyRefreshUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FlyRefreshHeader header;

    public FlyRefreshUpdater(FlyRefreshHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        header.onMoving(true, value,0,0,0);
    }
}
