/*
 * Builds the journal entry form from JournalAddActivity's items, mapping each BaseAddDataBean type
 * to a layout and binding. Text rows hand their EditText to the bean and seed it with a saved
 * value. Radio rows hand over their RadioGroup, and the photo row attaches the activity's
 * "selectPhoto" SelectPhotoFragment to its bean. Chooser rows open the weather screen (request
 * 1002), the content editor (1001), the project picker (1003) or the people picker, or show a
 * popup. Results for these request codes arrive in the activity's onActivityResult, and the button
 * row calls activity.submit.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.project.ChooseWeatherActivity;
import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.project.JournalContentActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.fragment.SelectPhotoFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.session.UserSession;
import java.util.List;

public class JournalAddAdapter extends MultiTypeAdapter {

    public final JournalAddActivity activity;

    public JournalAddAdapter(JournalAddActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        return activity.items.get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Types without a case here fall back to the blank layout.
        int layoutId = R.layout.item_default_blank;
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_form_blank;
                break;
            case 1:
                layoutId = R.layout.item_form_divider;
                break;
            case 3:
                layoutId = R.layout.item_form_edit;
                break;
            // Five chooser types share one layout and differ only in binding and click handling.
            case 5:
            case 13:
            case 14:
            case 21:
            case 22:
                layoutId = R.layout.item_form_choose;
                break;
            case 6:
                layoutId = R.layout.item_journal_add_photo;
                break;
            case 12:
                layoutId = R.layout.item_form_button;
                break;
        }
        return layoutId;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        BaseAddDataBean bean = activity.items.get(position);
        int viewType = getItemType(position);
        switch (viewType) {
            case 3:
                h.setText(R.id.tvItemName, activity.items.get(position).getKey());
                EditText editText = h.findView(R.id.etItemValue);
                editText.setHint("请填写" + bean.getKey());
                // The bean keeps the view so its text can be read at submit time.
                bean.setEditText(editText);
                // Only seeds an empty field with a non-empty stored value, so a field that already
                // shows text keeps it on rebind.
                if (TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(bean.getValue()))
                    editText.setText(bean.getValue());
                break;

            case 7:
                bean.setEditText(h.findView(R.id.et));
                break;
            case 9:
                bean.setRadioGroup(h.findView(R.id.rg));
                break;
            case 22:
                h.setText(R.id.tvItemName, bean.getKey());
                // The hint ends with an optional-field suffix in parentheses only when isMust is
                // false.
                h.setTextWithHint(R.id.etItemValue, bean.getValue(), "请选择" + bean.getKey() + (bean.isMust() ? "" : "(非必填)"));
                h.findView(R.id.ivIcon).setVisibility(View.VISIBLE);
                h.setItemListener(this);
                break;
            case 5:
            case 21:
                h.setText(R.id.tvItemName, activity.items.get(position).getKey());
                h.setTextWithHint(R.id.etItemValue, bean.getValue(), "请选择" + bean.getKey() + (bean.isMust() ? "" : "(非必填)"));
                h.findView(R.id.ivIcon).setVisibility(View.VISIBLE);
                h.setItemListener(this);
                break;
            case 12:
                h.setItemListener(this);
                break;
            case 14:
                h.setText(R.id.tvItemName, bean.getKey());
                h.setTextWithHint(R.id.etItemValue, bean.getValue(), "请填写" + bean.getKey());
                h.findView(R.id.ivIcon).setVisibility(View.VISIBLE);
                // Content rows swap the icon for a right arrow and use a fill-in hint with no
                // optional suffix, as their text is edited on JournalContentActivity.
                h.setImageResource(R.id.ivIcon, R.mipmap.icon_array_right);
                h.setItemListener(this);
                break;
            case 13:
                h.setText(R.id.tvItemName, bean.getKey());
                h.setTextWithHint(R.id.etItemValue, bean.getValue(), "请选择" + bean.getKey() + (bean.isMust() ? "" : "(非必填)"));
                h.findView(R.id.ivIcon).setVisibility(View.VISIBLE);
                h.setItemListener(this);
                break;
            case 6:
                // Found by its "selectPhoto" tag and cast; the fragment must be added to the
                // activity before this row binds.
                SelectPhotoFragment fragment = (SelectPhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("selectPhoto");
                // Sets the photo hint from whether photos are required.
                fragment.setMessageHint(bean.isMust());
                bean.setFragment(fragment);
                // Preloads saved files only when the bean has some and the fragment has nothing
                // selected yet, so rebinding neither loads them twice nor replaces the user's
                // picks.
                if (bean.getFiles() != null && bean.getFiles().size() > 0 && fragment.countSelectedItems() == 0) {
                    fragment.loadFiles(bean.getFiles());
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterViewHolder h, int position) {
        BaseAddDataBean bean = activity.items.get(position);
        // Switches on the bean's type, not the layout, so rows sharing the choose layout go to
        // different screens.
        switch (bean.getType()) {
            case 13:
                Intent intent = new Intent(context, ChooseWeatherActivity.class);
                // Request code 1002 marks the weather result in the activity's onActivityResult.
                activity.startActivityForResult(intent, 1002);
                break;
            case 14:
                intent = new Intent(context, JournalContentActivity.class);
                // Current text is passed in so the editor starts from it; the reply comes back
                // under request 1001.
                intent.putExtra("content", bean.getValue());
                activity.startActivityForResult(intent, 1001);
                break;
            case 5:
                // Started with startActivity, not for a result; the picker gets the session's
                // company id, the bean's current people ids and the current user's id.
                activity.startActivity(ChoosePeopleActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(), bean.getPeopleIds(), activity.user.getId(), false, -1, activity.TAG));
                break;
            case 12:
                activity.submit();
                break;

            case 21:
                // Popup is anchored to the row's icon and receives the row position and its
                // current value.
                activity.showPopup(position, h.findView(R.id.ivIcon), bean.getValue());
                break;

            case 22:
                // Request code 1003 identifies the project choice in onActivityResult.
                activity.startActivityForResult(new Intent(context, ChooseProActivity.class), 1003);
                break;
        }
    }

}
