/*
 * Handles the photo source choice on CompanyDetailsActivity. Index 0 opens the camera and index 1
 * opens the album, both through the activity's photoHelper. Any other index is ignored, and so is
 * the object argument.
 */
package app.company.listener;

import app.callback.ActionCallback;
import com.gallelia.site.activity.company.CompanyDetailsActivity;

public class CompanyDetailsDialogListener implements ActionCallback {
    public final CompanyDetailsActivity activity;

    public CompanyDetailsDialogListener(CompanyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int position, Object o) {
        switch (position) {
            case 0:
                activity.photoHelper.openCamera(true);
                break;
            case 1:
                activity.photoHelper.openAlbum(1, null);
                break;
            default:
                break;
        }
    }
}
