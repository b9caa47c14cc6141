/*
 * Stores each animated float in the header's field v and redraws the header, so its drawing reads
 * the current value every frame.
 */
package header.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.DropBoxHeader;

/**
 * 更新
 */
public class DropBoxUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final DropBoxHeader header;

    public DropBoxUpdater(DropBoxHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        header.v = (float) animation.getAnimatedValue();
        header.invalidate();
    }
}
