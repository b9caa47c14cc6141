/*
 * Feedback-screen watcher that keeps the character counter in step with the text. countText is
 * shared with other screens: it looks for the field's length filter and formats the count with or
 * without the limit.
 */
package app.parson.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gallelia.site.activity.parson.FeedbackActivity;

/**
 * Shows how many characters the feedback holds, against the field's length limit when it has one.
 */
public class ContentWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public ContentWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The limit comes from contentEt's own filters, so the counter follows whatever maximum
        // the layout set.
        activity.nubTv.setText(countText(activity.contentEt, s));
    }

    /** "length/max", or the length alone when the field has no LengthFilter. */
    public static String countText(EditText editText, CharSequence text) {
        // The first LengthFilter found wins; other filters are ignored.
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                // Example: 12 characters with a 200 limit gives "12/200".
                return text.length() + "/" + ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        // Without a length filter, 12 characters gives just "12".
        return String.valueOf(text.length());
    }
}
