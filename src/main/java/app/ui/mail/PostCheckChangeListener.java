/*
 * Writes a checkbox's state back to its menu item: isEdit becomes 1 when checked and 0 when
 * unchecked.
 */
package app.ui.mail;

import android.widget.CompoundButton;

import com.gallelia.site.activity.mail.AddPostActivity;
import com.gallelia.site.bean.ListMenuBean;

public class PostCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AddPostAdapter hostHolder;

    public PostCheckChangeListener(AddPostAdapter adapter) {
        this.hostHolder = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The row position comes from the checkbox tag set by AddPostAdapter, so a view without a
        // tag would throw here.
        int position = Integer.valueOf(buttonView.getTag().toString());
        if (isChecked) {
            ((ListMenuBean) hostHolder.activity.menuList.get(position)).setIsEdit(1);
        } else {
            ((ListMenuBean) hostHolder.activity.menuList.get(position)).setIsEdit(0);
        }
    }
}
