/*
 * Binds the rows of the add-data form, where each BaseAddDataBean in activity.items carries a type
 * that picks both its layout and its binding branch. While binding, the adapter hands the live
 * input views (EditText, RadioGroup) and the tagged photo or inspection fragments back to each
 * bean, so the activity can read user input through the beans. Taps come back through two paths:
 * the add-photo row's item click calls activity.collectData, and the arrow on people and date rows
 * goes to onClick. A date picked there is written into the bean and the list is redrawn.
 */
package app.project.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.activity.project.AddDataActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.fragment.project.InspectionFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.session.UserSession;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddDataAdapter extends MultiTypeAdapter {

    /**
     * Row data, the fragment manager, the form type, the current user and TAG all come from this
     * activity, and every row lookup in this adapter goes through activity.items.
     */
    public final AddDataActivity activity;

    public AddDataAdapter(AddDataActivity activity, Context context, List beans) {
        super(context, beans);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // The type id on each bean picks the layout in getLayoutId and the branch in
        // onBindViewHolder, so a new type must be added to both switches.
        return ((BaseAddDataBean) activity.items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean dataBean = (BaseAddDataBean) activity.items.get(position);
        switch (getItemType(position)) {
            // Type 4 shows key and value in the double-arrow layout but, unlike types 5 and 11,
            // leaves the arrow hidden and wires no click.
            case 4:
                holder.setText(R.id.mAitemTv, dataBean.getKey());
                holder.setText(R.id.mAitemContentEt, dataBean.getValue());
                break;
            // Date row: the arrow is made visible and routed to onClick, which opens the date
            // dialog.
            case 11://时间选择 | 文本
                holder.setText(R.id.mAitemTv, dataBean.getKey());
                holder.setText(R.id.mAitemContentEt, dataBean.getValue());
                View mAitemArrow2Iv = holder.findView(R.id.mAitemArrow2Iv);
                mAitemArrow2Iv.setVisibility(View.VISIBLE);
                holder.setItemClick(R.id.mAitemArrow2Iv, this);
                break;
            case 12://相机 | 相册
                // This is the only branch that registers the row itself, so onItemClick, and with
                // it collectData, fires only for type 12 rows.
                holder.setItemListener(this);
                break;
            // People row: the arrow is routed to onClick, which opens the people chooser.
            case 5://回访人员
                holder.setText(R.id.mAitemTv, dataBean.getKey());
                holder.setText(R.id.mAitemContentEt, dataBean.getValue());
                View mAitemArrow2Iv2 = holder.findView(R.id.mAitemArrow2Iv);
                mAitemArrow2Iv2.setVisibility(View.VISIBLE);
                holder.setItemClick(R.id.mAitemArrow2Iv, this);
                break;
            case 6://选择照片
                SelectPhotoFragment selectPhotoFragment = (SelectPhotoFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("selectPhoto");
                // If no fragment is attached under the tag "selectPhoto", the bean receives null
                // here.
                dataBean.setFragment(selectPhotoFragment);
                break;
            case 7:
                EditText mDescEt = holder.findView(R.id.mDescEt);
                // The status label shows required or optional from isMust, and an empty or null
                // bean hint falls back to the default describe prompt.
                holder.setText(R.id.mAtitleStatusTv, dataBean.isMust() ? "（必填）" : "（非必填）");
                if (TextUtils.isEmpty(dataBean.getHint())) {
                    mDescEt.setHint("请输入描述");
                } else {
                    mDescEt.setHint(dataBean.getHint());
                }
                dataBean.setEditText(mDescEt);

                break;
            case 8:
                InspectionFragment inspectionFragment = (InspectionFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("inspection");
                // The fragment must already be attached under the tag "inspection" before this row
                // binds, because the lookup result is used directly; loadItems runs again on every
                // bind with activity.type.
                inspectionFragment.loadItems(activity.type);
                dataBean.setFragment(inspectionFragment);
                break;
            case 9://是否
                holder.setText(R.id.mAitemTitleTv, dataBean.getKey());
                // The yes/no choice is not copied into the bean; the bean keeps the RadioGroup so
                // the selection is read from the view later.
                dataBean.setRadioGroup((RadioGroup) holder.findView(R.id.mRadioGroup));
                break;
            case 3:
            case 19:
            case 20:
                holder.setText(R.id.mAitemTv, dataBean.getKey());
                EditText mAitemContentEt = holder.findView(R.id.mAitemContentEt);
                mAitemContentEt.setHint("请填写" + dataBean.getKey());
                // The input type is applied only when positive, so 0 keeps whatever input type the
                // edit layout declares.
                if (dataBean.getInputType() > 0) {
                    mAitemContentEt.setInputType(dataBean.getInputType());
                }
                // Storing the EditText on the bean is how typed text for types 3, 19 and 20
                // reaches the activity.
                dataBean.setEditText(mAitemContentEt);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // The position is ignored; any registered row triggers the same collection step.
        activity.collectData();
    }

    @Override
    public void onClick(int position, View view) {
        BaseAddDataBean dataBean = (BaseAddDataBean) activity.items.get(position);
        switch (view.getId()) {
            case R.id.mAitemArrow2Iv:
                switch (dataBean.getType()) {
                    case 5://回访人员
                        // The chooser gets the company id from the session, the people ids already
                        // held by the bean and the current user's id, along with the fixed values
                        // 0, false and -1 and the activity's TAG.
                        activity.startActivity(ChoosePeopleActivity.newIntent(context,
                                0, UserSession.getInstance().getCompanyId(),
                                dataBean.getPeopleIds(), activity.user.getId(), false, -1, activity.TAG));
                        break;
                    case 11://时间选择 | 文本
                        // The dialog always opens at the current time, not at the row's stored
                        // value, and a null date leaves the bean untouched.
                        TimeDialog timeDialog = new TimeDialog(context, 0, new TimeDialog.DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                if (null != date) {
                                    dataBean.setTime(date.getTime());
                                    // The bean keeps epoch milliseconds for calculations and a
                                    // yyyy-MM-dd string for display, formatted in the default
                                    // locale and time zone; notifyDataSetChanged then redraws
                                    // every row so the new value shows.
                                    dataBean.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date));
                                    AddDataAdapter.this.notifyDataSetChanged();
                                }
                            }

                        });
                        timeDialog.showWithTime(TimeUtils.getNowMills());
                        break;
                }
                break;
        }
    }

    @Override
    public int getLayoutId(int type) {
        // Types 4, 5 and 11 share the double-arrow layout and 3, 19 and 20 share the edit layout;
        // types 0 and 1 get a layout but no binding branch, and any unlisted type such as 2 falls
        // back to item_default.
        switch (type) {
            case 0:
                return R.layout.item_add_data_line;
            case 1:
                return R.layout.item_add_data_camera;
            case 4:
            case 5:
                return R.layout.item_add_data_arrow_double;
            case 6:
                return R.layout.item_add_data_select_photo;
            case 11:
                return R.layout.item_add_data_arrow_double;
            case 7:
                return R.layout.item_add_data_describe;
            case 8:
                return R.layout.item_add_data_inspection;
            case 9:
                return R.layout.item_add_data_radio_group;
            case 3:
            case 19:
            case 20:
                return R.layout.item_add_data_edit;
            case 12:
                return R.layout.item_add_data_add_photo;
            default:
                return R.layout.item_default;
        }
    }
}
