/*
 * Over 250 ms with acceleration, counts the header's field i down from 1 to 0 and redraws each
 * step. On the final step it calls setColor(header.h) on every item in the header's list d.
 */
package header.anim;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.scwang.smartrefresh.header.StoreHouseHeader;

/**
 * 动画
 */

public class StoreHouseAnimation extends Animation {
    public final StoreHouseHeader header;

    public StoreHouseAnimation(StoreHouseHeader header) {
        this.header = header;
        setDuration(250);
        setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        header.i = 1 - interpolatedTime;
        header.invalidate();
        if (interpolatedTime == 1) {
            for (int i = 0; i < header.d.size(); i++) {
                header.d.get(i).setColor(header.h);
            }
        }
    }
}
