/*
 * On animation end, starts the header's animator w when it is non-null, chaining one animation
 * into the next; when w is null nothing happens.
 */
package header.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.DropBoxHeader;

/**
 * 结束动画
 */

public class DropBoxRestartListener extends AnimatorListenerAdapter {
    public final DropBoxHeader header;

    public DropBoxRestartListener(DropBoxHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (header .w!=null) {
            header.w.start();
        }
    }
}
