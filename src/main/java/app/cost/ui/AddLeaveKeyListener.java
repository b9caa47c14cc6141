/*
 * Receives the entry picked in the key-list dialog and writes it into the form's key row, then
 * redraws only that row.
 */
package app.cost.ui;

import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class AddLeaveKeyListener implements KeyListDialog.KeyListCallback {
    public final AddLeaveActivity activity;

    public AddLeaveKeyListener(AddLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean bean, int position) {
        // Only the first bean of type 5 is updated; if none exists, nothing changes.
        for (int i=0; i<activity.items.size(); i++) {
            BaseAddDataBean baseAddDataBean = (BaseAddDataBean) activity.items.get(i);
            if (baseAddDataBean.getType() == 5) {
                // The display name goes into value and the id into value2, so the row shows the
                // name and the id is kept with it.
                baseAddDataBean.setValue(bean.getName());
                baseAddDataBean.setValue2(bean.getId());
                AddLeaveActivity.getAdapter(activity).notifyItemChanged(i);
                break;
            }
        }
    }
}
