/*
 * Receives the project-type picker's choice and writes it to mProjectTypeTv, with the type's id as
 * the view tag and its name as the text. The position indexes the list from getKeyList, so the
 * picker entries must follow that list's order.
 */
package app.project.ui;

import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.bean.KeyListBean;

import app.ui.dialog.StringPickerDialog;

public class AddProjectItemListener implements StringPickerDialog.OnItemSelectedListener2 {
    public final AddProjectActivity activity;

    public AddProjectItemListener(AddProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        KeyListBean keyListBean = (KeyListBean) AddProjectActivity.getKeyList(activity).get(position);
        activity.mProjectTypeTv.setTag(keyListBean.getId());
        activity.mProjectTypeTv.setText(keyListBean.getName());
    }
}
