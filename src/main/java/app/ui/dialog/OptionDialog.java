/*
 * Dialog with three option buttons and a toggle button that animate in and out. show() displays
 * the window, then after 250 ms rotates the toggle to 135 degrees and slides the options through
 * translationY keyframes that start 210 dp below their resting place. Any call to dismiss(),
 * including every button click, first plays the reverse animation and calls the base dismiss only
 * 300 ms later. Taps on the three options report 1, 2 or 3 to an optional OptionSelectListener
 * before dismissing; the toggle only dismisses.
 */
package app.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;

public class OptionDialog extends BaseDialog implements View.OnClickListener{

    public TextView optionOne;
    public TextView optionTwo;
    public TextView optionThree;
    public ImageView toggleButton;
    /**
     * Created in initViews; show() posts through it, so show() depends on initViews having run
     * first.
     */
    public Handler handler;
    public OptionSelectListener optionListener;

    public OptionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews(View view) {
        optionOne = view.findViewById(R.id.run_button);
        optionTwo = view.findViewById(R.id.add_button);
        optionThree = view.findViewById(R.id.menu_button);
        toggleButton = view.findViewById(R.id.toggle_fab);
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        handler = new Handler();
        // Keyframes are built once; e.g. dp2px(210) on a 3x density screen gives 630, so frames
        // are 630, 60, -30, -20, 0 px.
        if (this.keyframes == null){
            offsetPx = SizeUtils.dp2px(210);
            this.keyframes = new float[]{offsetPx, 60, -30, -20, 0};
        }
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_option, null);
    }

    /**
     * Show keyframes in px: start offsetPx down, pass through 60, -30 and -20, and rest at 0.
     */
    public float[] keyframes = null;
    /**
     * Set to 210 dp in px by initViews; the hide animation slides options down to this offset.
     */
    public int offsetPx = 0;

    @Override
    public void show() {
        super.show();
        // Queued even if dismiss follows within 250 ms, so the entrance animation can still run
        // then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playShowAnimation();
            }
        }, 250);
    }

    @Override
    public void dismiss() {
        // Does not close the window here; playHideAnimation schedules the base dismiss, so the
        // window stays visible 300 ms.
        playHideAnimation();
    }

    public final void playShowAnimation() {
        // Toggle turns over 750 ms while options take 950, 880 and 950 ms, so options settle last.
        ObjectAnimator animator = ObjectAnimator.ofFloat(toggleButton, "rotation", 0, 135);
        animator.setDuration(750);
        animator.start();
        animateTranslationFrames(optionOne, 950, keyframes);
        animateTranslationFrames(optionTwo, 880, keyframes);
        animateTranslationFrames(optionThree, 950, keyframes);
    }

    public void playHideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(toggleButton, "rotation", 135, 0);
        animator.setDuration(300);
        animator.start();

        // Each slide starts from translationY 0 regardless of where the show animation is, so an
        // early dismiss jumps first.
        animateTranslation(optionOne, 300, offsetPx);
        animateTranslation(optionTwo, 200, offsetPx);
        animateTranslation(optionThree, 200, offsetPx);
        // the real dismiss runs once the hide animation has finished
        toggleButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Qualified super call reaches the base dismiss; calling dismiss() here would
                // re-enter playHideAnimation and repeat forever.
                OptionDialog.super.dismiss();
            }
        }, 300);

    }

    /**
     * Slides the given view from translationY 0 to offset over duration ms.
     */
    public final void animateTranslation(View optionOne, int duration, int offset) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(optionOne, "translationY", 0, offset);
        animator.setDuration(duration);
        animator.start();

    }
    /**
     * ObjectAnimator spaces the values evenly, e.g. five frames over 950 ms give one every 237.5
     * ms.
     */
    public final void animateTranslationFrames(View optionOne, int duration, float[] offsets) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(optionOne, "translationY", offsets);
        animator.setDuration(duration);
        animator.start();
    }


    @Override
    public void onClick(View v) {
        // Buttons map to codes 1, 2, 3 for run, add and menu; the toggle dismisses without
        // notifying.
        int id = v.getId();
        switch (id) {
            case R.id.run_button:
                if (this.optionListener != null){
                    this.optionListener.onOptionSelected(1);
                }
                dismiss();
                break;
            case R.id.add_button:
                if (this.optionListener != null){
                    this.optionListener.onOptionSelected(2);
                }
                dismiss();
                break;
            case R.id.menu_button:
                if (this.optionListener != null){
                    this.optionListener.onOptionSelected(3);
                }
                dismiss();
                break;
            case R.id.toggle_fab:
                dismiss();
                break;
        }
    }

    /**
     * May be null; each click checks before calling it.
     */
    public void setOptionListener(OptionSelectListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Receives 1, 2 or 3 for the run, add and menu buttons.
     */
    public interface OptionSelectListener{
        void onOptionSelected(int type);
    }
}
