/*
 * Binds the rows of the add-progress form from activity.items, with each bean's type choosing the
 * layout and binding branch. Editable rows (types 2 and 6) give their EditText to the bean so the
 * activity can read input later, and type 5 rows show a fixed value that cannot be focused. The
 * date row (type 3) and the add-photo row (type 4) are registered for item clicks. onItemClick
 * then sends them to activity.pickTime with the row position or to activity.submit.
 */
package app.project.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.AddProgressActivity;
import com.gallelia.site.bean.BaseAddDataBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class AddProgressAdapter extends MultiTypeAdapter {

    public final AddProgressActivity activity;

    public AddProgressAdapter(AddProgressActivity activity, Context context, List beans) {
        super(context, beans);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Rows are read from activity.items by position with no header offset.
        return ((BaseAddDataBean) activity.items.get(position)).getType();
    }

    @Override
    public int getLayoutId(int type) {
        // Types 2, 5 and 6 share the edit layout, and any unlisted type, including 0, gets the
        // separator line layout.
        switch (type) {
            case 1:
                return R.layout.item_add_progress_top;
            case 5:
            case 2:
            case 6:
                return R.layout.item_add_data_edit;
            case 3:
                return R.layout.item_add_data_arrow_double;
            case 4:
                return R.layout.item_add_data_add_photo;
            default:
                return R.layout.item_add_data_line;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean dataBean = (BaseAddDataBean) activity.items.get(position);
        switch (getItemType(position)) {
            case 4:
                // Tapping this row submits the form through onItemClick.
                holder.setItemListener(this);
                break;
            case 3:
                // The label is the key plus a colon; the content shows the stored date string, or
                // a "please choose" hint built from the key when no value is set yet.
                holder.setText(R.id.mAitemTv, ((BaseAddDataBean) activity.items.get(position)).getKey() + ":");
                holder.setTextWithHint(R.id.mAitemContentEt, ((BaseAddDataBean) activity.items.get(position)).getValue(),
                        "请选择" + ((BaseAddDataBean) activity.items.get(position)).getKey());
                holder.setItemListener(this);
                break;
            case 1:
                holder.setText(R.id.mAitemTitleTv, ((BaseAddDataBean) activity.items.get(position)).getKey());
                break;
            // Read-only row: the value is always rewritten on bind and the field is made
            // unfocusable. Its EditText is not stored on the bean, so the bean's value stays the
            // only source.
            case 5:
                TextView mAitemTv3 = holder.findView(R.id.mAitemTv);
                mAitemTv3.setText(dataBean.getKey() + ":");
                EditText mAitemContentEt3 = holder.findView(R.id.mAitemContentEt);
                mAitemContentEt3.setText(dataBean.getValue());
                TextView mRightTv3 = holder.findView(R.id.mRightTv);
                // A unit suffix is shown only when the bean has a non-empty unit; otherwise the
                // view is hidden so it takes no space.
                if (TextUtils.isEmpty(dataBean.getUnit())) {
                    mRightTv3.setVisibility(View.GONE);
                } else {
                    mRightTv3.setVisibility(View.VISIBLE);
                    mRightTv3.setText(dataBean.getUnit());
                }
                mAitemContentEt3.setFocusable(false);
                break;
            case 2:
            case 6:
                holder.setText(R.id.mAitemTv, dataBean.getKey() + ":");
                EditText mAitemContentEt = holder.findView(R.id.mAitemContentEt);
                mAitemContentEt.setHint("请填写" + dataBean.getKey());
                if (dataBean.getInputType() > 0) {
                    mAitemContentEt.setInputType(dataBean.getInputType());
                }

                TextView mRightTv = holder.findView(R.id.mRightTv);
                if (TextUtils.isEmpty(dataBean.getUnit())) {
                    mRightTv.setVisibility(View.GONE);
                } else {
                    mRightTv.setVisibility(View.VISIBLE);
                    mRightTv.setText(dataBean.getUnit());
                }

                // The bean keeps the EditText so the activity can read typed text at submit time.
                dataBean.setEditText(mAitemContentEt);

                // The bean's value is copied in only when the field is still empty, so rebinding
                // the row does not overwrite text already in the field.
                if (!TextUtils.isEmpty(dataBean.getValue()) && TextUtils.isEmpty(mAitemContentEt.getText())) {
                    mAitemContentEt.setText(dataBean.getValue());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // Type 4 submits and type 3 opens the date picker for that row; clicks on other types do
        // nothing.
        switch (getItemType(position)) {
            case 4:
                activity.submit();
                break;
            case 3:
                activity.pickTime(position);
                break;
        }
    }
}
