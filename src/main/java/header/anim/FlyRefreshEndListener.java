/*
 * Wraps an optional listener. On start it sets e_4's Y rotation back to 0, undoing
 * FlyRefreshStartListener's 180. On end it calls setEnableRefresh(true) on the header's g, then
 * forwards the end event to the wrapped listener.
 */
package header.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

/**
 * 结束
 */
public class FlyRefreshEndListener extends AnimatorListenerAdapter {

    public final AnimatorListenerAdapter listener;
    public final FlyRefreshHeader header;

    public FlyRefreshEndListener(FlyRefreshHeader header, AnimatorListenerAdapter listener) {
        this.header = header;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (header.e_4 != null) {
            header.e_4.setRotationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Refresh is switched on before the wrapped listener runs, so that listener already sees
        // it enabled.
        if (header.g != null) {
            header.g.setEnableRefresh(true);
        }
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
