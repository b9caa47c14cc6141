/*
 * Project-description watcher that reuses ContentWatcher's formatting, so the counter on this
 * screen shows the length against mProjectInfoEdt's length filter.
 */
package app.project.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallelia.site.activity.project.AddProject2Activity;

import app.parson.widget.ContentWatcher;

/**
 * Shows how many characters the project description holds.
 */
public class AddProject2TextWatcher implements TextWatcher {
    public final AddProject2Activity activity;

    public AddProject2TextWatcher(AddProject2Activity activity) {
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
        // The filter is read from mProjectInfoEdt while s is the edited text, so this watcher must
        // be attached to that same field.
        activity.mTxtcontTv.setText(ContentWatcher.countText(activity.mProjectInfoEdt, s));
    }
}
