/*
 * Applies a type chosen in the string picker to the project fragment. It stores the chosen key's
 * id as typeFilter, shows its name and reloads the list, calling onRefresh directly when
 * autoRefresh() returns false.
 */
package app.home.views;

import app.ui.dialog.StringPickerDialog;

import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.fragment.home.ProjectFragment;

public class TypeSelectListener implements StringPickerDialog.OnItemSelectedListener2 {
    public final ProjectFragment fragment;

    public TypeSelectListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int which) {
        // The index which is used directly on fragment.keyList, so it must lie within that list's
        // range.
        KeyListBean keyListBean = fragment.keyList.get(which);
        fragment.typeFilter = keyListBean.getId();
        fragment.typeRB.setText(keyListBean.getName());
        if (!fragment.refshView.autoRefresh()) {
            fragment.onRefresh(fragment.refshView);
        }
    }
}
