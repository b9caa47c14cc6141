/*
 * Moves a node's ProgressBar along with its ValueAnimator, setting the bar's progress to each
 * frame's animated value.
 */
package app.project.ui;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.gallelia.site.activity.project.ProgressManageActivity;

/**项目下进度动画监听*/
public class ProgressBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressManageActivity activity;
    public final ProgressBar bar;

    public ProgressBarAnimatorListener(ProgressManageActivity activity,ProgressBar bar) {
        this.activity=activity;
        this.bar=bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, such as one built with ofInt, or this cast
        // fails.
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        bar.setProgress(value);
    }
}
