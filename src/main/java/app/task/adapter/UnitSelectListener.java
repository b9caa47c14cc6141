/*
 * Applies an item picked in a KeyListDialog to the add-task form's unit row. The item's name
 * becomes the bean's unit and its id becomes the bean's value2.
 */
package app.task.adapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

import app.adapter.AdapterViewHolder;

public class UnitSelectListener implements KeyListDialog.KeyListCallback {
    public final AddTaskActivity activity;

    public UnitSelectListener(AddTaskActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean item, int position) {
        for (int i = 0; i < activity.dataList.size(); i++) {
            BaseAddDataBean bean = activity.dataList.get(i);
            // Only the first type 35 row is updated, because the loop stops there.
            if(bean.getType() == 35){
                bean.setUnit(item.getName());
                bean.setValue2(item.getId());
                // Once the row has been bound, the object slot holds the row's holder. This lets
                // the visible unit label change without a rebind.
                if(bean.getObject() != null && bean.getObject() instanceof AdapterViewHolder){
                    ((AdapterViewHolder)bean.getObject()).setText(R.id.tv_text,bean.getUnit());
                }
                break;
            }
        }
    }
}
