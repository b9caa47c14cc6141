/*
 * Binds the personal-data list from activity.items and picks a layout per row type: header rows,
 * an avatar row whose image opens the photo dialog, editable text rows and read-only rows.
 * Editable rows hand their EditText to the bean so the activity can read what the user typed
 * later. Avatar taps come back through onClick.
 */
package app.mine.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gallelia.site.R;
import com.gallelia.site.activity.mine.MyDataActivity;
import com.gallelia.site.bean.ParsonDataBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

/**
 * <b>类描述：</b>我的资料列表适配器
 */
public class MyDataAdapter extends MultiTypeAdapter{

  /**
   * Kept because items are read from activity.items, not from the list passed to super.
   */
  public final MyDataActivity activity;

  public MyDataAdapter(MyDataActivity activity, Context context, List list){
    super(context, list);
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(AdapterViewHolder holder, int position){
    ParsonDataBean bean = activity.items.get(position);
    switch(bean.getType()){
      case 1:
        // Type 1 rows get their RecyclerView margins cleared to zero; the cast needs the item view
        // to have RecyclerView.LayoutParams.
        ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
        ((RecyclerView.LayoutParams) params).setMargins(0, 0, 0, 0);
        break;
      case 2:
        holder.setText(R.id.label_tv, bean.getName());
        holder.loadCircleImage(R.id.name_editor_tv, bean.getValue(), R.mipmap.icon_head);
        // Registers this adapter as the click callback, so a tap on the avatar reaches onClick
        // below.
        holder.setItemClick(R.id.name_editor_tv, this);
        break;
      case 3:
        holder.setText(R.id.label_tv, bean.getName());
        EditText desc = holder.findView(R.id.data_et);
        desc.setText(bean.getValue());
        // The bean keeps this EditText so the typed value can be read later; the reference is
        // replaced each time the row is bound again.
        bean.setEditText(desc);
        desc.setHint("请填写" + bean.getName());
        break;
      case 4:
        holder.setText(R.id.label_tv, bean.getName());
        EditText phone = holder.findView(R.id.data_et);
        phone.setText(bean.getValue());
        // Type 4 shows its value but cannot take focus, so the user cannot edit it.
        phone.setFocusable(false);
        break;
    }
  }

  @Override
  public void onClick(int position, View view){
    // Only the avatar view is handled; clicks on any other id do nothing.
    switch(view.getId()){
      case R.id.name_editor_tv:
        activity.showPhotoDialog();
        break;
    }
  }

  @Override
  public int getItemType(int position){
    return activity.items.get(position).getType();
  }

  @Override
  public int getLayoutId(int viewType){
    // Types 0 and 1 share the header layout and 3 and 4 share the data layout; any other type,
    // e.g. 5, falls back to loading_more_view. Type 0 gets no binding in onBindViewHolder.
    switch(viewType){
      case 0:
      case 1:
        return R.layout.activity_myinfo_header;
      case 2:
        return R.layout.activity_myinfo_name;
      case 3:
      case 4:
        return R.layout.activity_myinfo_data;
      default:
        return R.layout.loading_more_view;
    }
  }
}
