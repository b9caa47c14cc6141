/*
 * Builds the notice-creation form from NoticeAddActivity's items, where each bean's type picks the
 * layout and the binding. Text rows bind key and value, and the photo row attaches the activity's
 * SelectPhotoFragment to its bean. Types 5, 12 and 14 register for clicks, and onItemClick routes
 * them to the collect trigger, the department picker or the journal content editor.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.session.UserSession;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseDepartmentActivity;
import com.gallelia.site.activity.project.JournalContentActivity;
import com.gallelia.site.activity.project.NoticeAddActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.fragment.SelectPhotoFragment;

import java.util.List;

/*
 * Description:通知添加页Adapter
 */
public class NoticeAddAdapter extends MultiTypeAdapter {
    public final NoticeAddActivity activity;

    public NoticeAddAdapter(NoticeAddActivity activity,Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    /**
     * Types and beans are looked up in the activity's items, not in the list given to the super
     * constructor.
     */
    @Override
    public int getItemType(int position) {
        return NoticeAddActivity.getItems(activity).get(position).getType();
    }

    /**
     * Types 5 and 14 share the input layout; any type not listed here gets item_default_blank.
     */
    @Override
    public int getLayoutId(int itemType) {
        switch (itemType) {
            case 0:
                return R.layout.adapter_add_data_line3;
            case 1:
                return R.layout.adapter_message_ext;
            case 3:
                return R.layout.adapter_rect_input_message;
            case 12:
                return R.layout.adapter_collect;
            case 14:
            case 5:
                return R.layout.adapter_input_message;
            case 6:
                return R.layout.adapter_cos_image;
            default:
                return R.layout.item_default_blank;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean bean = NoticeAddActivity.getItems(activity).get(position);
        switch (getItemType(position)) {
            // Type 14 shows the value with a 请填写 hint and a gray rounded check area; tapping it
            // edits the content on another screen.
            case 14:
                holder.setText(R.id.tv_message_title, bean.getKey());
                holder.setTextWithHint(R.id.edt_content, bean.getValue(), "请填写" + bean.getKey());
                holder.findView(R.id.ll_check).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_check).setBackgroundResource(R.drawable.bg_round_gray_white);
                holder.setItemListener(this);
                break;
            // The activity must have added a SelectPhotoFragment under the tag selectPhoto before
            // this row binds. The fragment's hint follows whether the field is required, and the
            // bean keeps the fragment.
            case 6:
                SelectPhotoFragment selectPhotoFragment = (SelectPhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("selectPhoto");
                selectPhotoFragment.setMessageHint(bean.isMust());
                bean.setFragment(selectPhotoFragment);
                break;
            // The bean keeps the EditText itself; no value is prefilled here.
            case 3:
                holder.setText(R.id.tv_message_title, bean.getKey());
                EditText editText = holder.findView(R.id.edt_content);
                editText.setHint("请填写" + bean.getKey());
                bean.setEditText(editText);
                break;
            // Optional fields get (非必填) appended to the 请选择 hint; required fields get nothing
            // extra.
            case 5:
                holder.setText(R.id.tv_message_title, bean.getKey());
                holder.setTextWithHint(R.id.edt_content, bean.getValue(), "请选择" + bean.getKey() + (bean.isMust() ? "" : "(非必填)"));
                holder.findView(R.id.ll_check).setVisibility(View.VISIBLE);
                holder.setItemListener(this);
                break;
            // The collect row has no text to bind, only the click listener.
            case 12:
                holder.setItemListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        BaseAddDataBean bean =  NoticeAddActivity.getItems(activity).get(position);
        switch (bean.getType()) {
            case 12:
                NoticeAddActivity.triggerCollect(activity);
                break;
            case 5:
                // Opens department selection for the current user's company with the already chosen
                // people, tagged with this activity's TAG.
                activity.startActivity(ChooseDepartmentActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(),
                        bean.getPeopleIds(), false, activity.TAG));
                break;
            // Sends the current text to JournalContentActivity under the extra content, with
            // request code 1001 for the result.
            case 14:
                Intent intent  = new Intent(context, JournalContentActivity.class);
                intent.putExtra("content", bean.getValue());
                activity.startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }
}
