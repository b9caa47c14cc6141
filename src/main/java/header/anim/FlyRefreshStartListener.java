/*
 * When the animation starts, turns the header's e_4 to 180 degrees around the Y axis if it exists;
 * FlyRefreshEndListener sets it back to 0.
 */
package header.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

/**
 * 开始
 */

public class FlyRefreshStartListener extends AnimatorListenerAdapter {

    public final FlyRefreshHeader header;

    public FlyRefreshStartListener(FlyRefreshHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (header.e_4 != null) {
            header.e_4.setRotationY(180);
        }
    }
}
