/*
 * Scales the interpolated time by 80 / 6 into the header's field q and redraws the given view; at
 * time 0.6, q becomes 0.6 / 6 * 80 = 8. No duration or interpolator is set here.
 */
package header.anim;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.TaurusHeader;

/**
 *动画
 */
public class TaurusFrameAnimation extends Animation {
    public final TaurusHeader header;
    public final View view;

    public TaurusFrameAnimation(TaurusHeader taurusHeader, View findViewById) {
        this.header = taurusHeader;
        this.view = findViewById;
    }

    @Override
    public void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
        header.q = (interpolatedTime / 6f * 80);
        view.invalidate();
    }
}
