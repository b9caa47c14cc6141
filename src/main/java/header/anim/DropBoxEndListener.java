/*
 * When an animation ends, starts the header's animator x if the header's field y is Refreshing and
 * x exists. In any other state it resets u to 0, which puts DropBoxAnimationUpdater back in its
 * first segment.
 */
package header.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.DropBoxHeader;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 结束
 */
public class DropBoxEndListener extends AnimatorListenerAdapter {

    public final DropBoxHeader header;

    public DropBoxEndListener(DropBoxHeader header) {
        this.header = header;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        if (header.y == RefreshState.Refreshing) {
            if (header.x != null) {
                header.x.start();
            }
        } else {
            header.u = 0;
        }
    }
}
