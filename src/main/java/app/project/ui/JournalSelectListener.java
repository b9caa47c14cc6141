/*
 * Picker callback for one row of the journal form. The selected index picks a KeyValueBean from
 * activity.types, its value and id are stored as that row's value and value2, and only that row is
 * redrawn.
 */
package app.project.ui;

import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.KeyValueBean;

import app.ui.dialog.StringPickerDialog;

public class JournalSelectListener implements StringPickerDialog.OnItemSelectedListener2 {

    public final JournalAddActivity activity;
    /**
     * Index in activity.items of the row being edited, fixed at construction; distinct from the
     * picker index passed to onItemSelected.
     */
    public final int position;

    public JournalSelectListener(JournalAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(int position2) {
        KeyValueBean bean = activity.types.get(position2);
        ((BaseAddDataBean) activity.items.get(position)).setValue(bean.getVaule());
        ((BaseAddDataBean) activity.items.get(position)).setValue2(String.valueOf(bean.getId()));
        // Rebinds just this row so its chooser text shows the new value.
        activity.adapter.notifyItemChanged(position);
    }

}
