/*
 * ActionListener that ignores its request code and shows MainActivity's version dialog through the
 * static showVersionDialogFrom helper.
 */
package app.callback;

import com.gallelia.site.activity.MainActivity;


public class MainActionListener2 implements ActionListener {
    public final MainActivity activity;

    public MainActionListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int requestCode) {
        MainActivity.showVersionDialogFrom(activity);
    }
}
