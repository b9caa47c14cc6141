/*
 * Shows one text row per menu entry, setting each row's name from the entry's M_Name.
 */
package app.ui.mail;

import android.content.Context;

import com.gallelia.site.R;
import com.gallelia.site.activity.mail.AddParsonActivity;
import com.gallelia.site.bean.ListMenuBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AddParsonAdapter extends BaseRecyclerAdapter {

    public final AddParsonActivity activity;

    public AddParsonAdapter(AddParsonActivity addParsonActivity, Context context, int item_parson, List menuList) {
        super(context, item_parson, menuList);
        activity = addParsonActivity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
             // The entry is looked up by position in AddParsonActivity.getMenuList(activity), not
             // in the list handed to the constructor.
             holder.setText(R.id.name, ((ListMenuBean) AddParsonActivity.getMenuList(activity).get(position)).getM_Name());
    }
}
