/*
 * Toggles one feedback tag at a fixed position. The activity's selectedStates records whether each
 * position is chosen, and selectedTypes holds the texts of the chosen tags. Selecting a tag turns
 * its text white on the selected background and adds its text to the list. Deselecting restores
 * the normal colour and background and removes the text.
 */
package app.parson.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.parson.FeedbackActivity;

public class FeedbackTagClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public final int position;

    public final TextView textView;

    public FeedbackTagClickListener(FeedbackActivity activity, int position, TextView textView) {
        this.activity = activity;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        if (!activity.selectedStates.get(position)) {
            activity.selectedStates.put(position, true);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.feed_back_shape_selected);
            activity.selectedTypes.add(textView.getText().toString());
        } else {
            activity.selectedStates.put(position, false);
            textView.setTextColor(Color.parseColor("#aabdd3"));
            textView.setBackgroundResource(R.drawable.feed_back_shape_normal);
            activity.selectedTypes.remove(textView.getText().toString());
        }
        // Padding is reapplied after every background change because setBackgroundResource can
        // replace a view's padding with the drawable's own padding.
        textView.setPadding(activity.horizontalPadding, activity.verticalPadding, activity.horizontalPadding, activity.verticalPadding);
    }
}
