/*
 * Over 100 ms with acceleration, writes the interpolated time into the header's field y and
 * redraws the view passed in, not the header itself. At the last step it clears the header's flag
 * p.
 */
package header.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.TaurusHeader;

/**
 * 动画
 */

public class TaurusFadeAnimation extends Animation{
    public final TaurusHeader header;
    public final View view;

    public TaurusFadeAnimation(TaurusHeader header, View view) {
        this.header = header;
        this.view = view;
        setDuration(100);
        setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            header.p = false;
        }
        header.y = interpolatedTime;
        view.invalidate();
    }
}
