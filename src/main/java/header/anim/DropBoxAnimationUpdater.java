/*
 * Maps the animated value onto the header's field u by segment, then redraws. When u is below 1 or
 * at least 3 it takes the value as is, in [1,2) it gets 1 added, and in [2,3) it gets 2 added.
 */
package header.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.DropBoxHeader;

/**
 * 更新动画
 */
public class DropBoxAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final DropBoxHeader header;

    public DropBoxAnimationUpdater(DropBoxHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (header .u<1 || header .u>=3) {
            header. u =(float)animation.getAnimatedValue();
        } else if(header . u <2) {
            header . u =1+(float)animation.getAnimatedValue();
        } else if(header . u <3){
            header.u = 2 + (float) animation.getAnimatedValue();
            // Only reaching exactly 3 sets the header's q flag; a last value that stops short
            // leaves it unset.
            if (header.u==3){
                header.q = true;
            }
        }
        header .invalidate();
    }
}
