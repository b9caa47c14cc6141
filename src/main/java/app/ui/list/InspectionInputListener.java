/*
 * Inserts a non-empty typed value into the inspection list as a new InspectionBean just before the
 * last entry, and notifies the adapter of that one insertion.
 */
package app.ui.list;

import android.text.TextUtils;

import com.gallelia.site.bean.InspectionBean;
import com.gallelia.site.fragment.project.InspectionFragment;

import app.callback.InputCallback;
/**
 * 安全检查
 */
public class InspectionInputListener implements InputCallback {

    public final InspectionFragment fragment;

    public InspectionInputListener(InspectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String value, int id) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // With 5 items the index is 4, so the new item takes slot 4 and the old last item moves to
        // 5; the list must hold at least one item.
        int index = InspectionFragment.getItems(fragment).size() - 1;
        InspectionFragment.getItems(fragment).add(index,new InspectionBean(value, true));
        InspectionFragment.getAdapter(fragment).notifyItemInserted(index);
    }

}
