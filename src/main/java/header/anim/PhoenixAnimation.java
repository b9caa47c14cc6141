/*
 * Writes the interpolated time into the header's field p and redraws the header on each step of
 * this view animation; duration and interpolator are left to the caller.
 */
package header.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.PhoenixHeader;

/**
 * 动画
 */

public class PhoenixAnimation extends Animation {
    public final PhoenixHeader header;

    public PhoenixAnimation(PhoenixHeader phoenixHeader) {
        this.header = phoenixHeader;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        header.p = interpolatedTime;
        header.invalidate();
    }
}
