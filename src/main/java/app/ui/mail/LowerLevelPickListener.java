/*
 * Handles a choice from a string picker on the lower-level screen.
 */
package app.ui.mail;

import com.gallelia.site.activity.mail.AddGroupActivity;
import com.gallelia.site.activity.mail.AddParsonActivity;
import com.gallelia.site.activity.mail.LowerLevelActivity;

import app.ui.dialog.StringPickerDialog;

public class LowerLevelPickListener implements StringPickerDialog.OnItemSelectedListener2 {
    public final LowerLevelActivity activity;

    public LowerLevelPickListener(LowerLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Index 0 opens AddGroupActivity with code 101 and index 1 opens AddParsonActivity with
        // code 105. Any other index does nothing.
        if (position == 0) {
            activity.openPage(101, AddGroupActivity.class);
        } else if (position == 1) {
            activity.openPage(105, AddParsonActivity.class);
        }
    }
}
