/*
 * Receives the choice from KeyListDialog. The first type 13 row in the fragment's list gets the
 * key's name as value and its id as value2, and only that row is redrawn. If no type 13 row
 * exists, the choice is dropped.
 */
package app.ui.cost;

import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.fragment.cost.AddOrderFragment;

public class KeyListSelector  implements KeyListDialog.KeyListCallback {
    public final AddOrderFragment fragment;

    public KeyListSelector(AddOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(KeyListBean key, int index) {
        //循环找出对应项目的position
        for (int i = 0; i < AddOrderFragment.getItems(fragment).size(); i++) {
            BaseAddDataBean dataBean = (BaseAddDataBean) AddOrderFragment.getItems(fragment).get(i);
            if (dataBean.getType() == 13) {
                dataBean.setValue(key.getName());
                dataBean.setValue2(key.getId());
                AddOrderFragment.getAdapter(fragment).notifyItemChanged(i);
                break;
            }
        }
    }
}
