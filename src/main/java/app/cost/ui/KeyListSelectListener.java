/*
 * Handles a choice from the key-list dialog. It finds the first type 13 row in the activity's
 * items, stores the chosen name as its value and the id as value2, and refreshes only that row. If
 * no type 13 row exists nothing changes; the position argument is not used.
 */
package app.cost.ui;

import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class KeyListSelectListener implements KeyListDialog.KeyListCallback {
    public final AddReimbursedActivity activity;

    public KeyListSelectListener(AddReimbursedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean keyListBean, int position) {
        for (int i = 0; i < activity.items.size(); i++) {
            BaseAddDataBean bean = activity.items.get(i);
            if (bean.getType() == 13) {
                bean.setValue(keyListBean.getName());
                bean.setValue2(keyListBean.getId());
                activity.adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
