/*
 * Drives the company details form. Each row is a BaseAddDataBean in
 * CompanyDetailsActivity.addDataList, and its numeric type chooses the layout in getLayoutId, how
 * the row is bound and what a tap does. Editable text rows (types 3 to 6) store their EditText on
 * the bean. Taps on the logo and address rows branch on activity.editing. Other tapped rows open
 * pickers, navigation, a phone call or the QR code screen, or they show confirm dialogs whose
 * listeners call back into the activity to quit or cancel the company.
 */
package app.company.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.ui.dialog.ChooseItemDialog;
import com.gallelia.site.preview.PreviewItem;
import app.util.DateFormatUtil;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.company.CompanyDetailsActivity;
import com.gallelia.site.activity.company.QRCodeActivity;
import com.gallelia.site.activity.project.ProjectNaviAcitivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsAdapter extends MultiTypeAdapter {
    public final CompanyDetailsActivity activity;

    public CompanyDetailsAdapter(CompanyDetailsActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // The type comes from the activity's list, so getItemType, onBindViewHolder and
        // onItemClick all index the same addDataList by position.
        return ((BaseAddDataBean) activity.addDataList.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        BaseAddDataBean addDataBean = (BaseAddDataBean) activity.addDataList.get(position);
        switch (addDataBean.getType()) {
            case 1:
                viewHolder.setText(R.id.tv_name, addDataBean.getKey());
                // Type 1 loads the bean's value into iv_img as an image, passing img_default as
                // the default resource.
                viewHolder.loadImage(R.id.iv_img, addDataBean.getValue(), R.mipmap.img_default);
                viewHolder.setItemListener(this);
                break;
            // Type 12 registers the tap listener and then falls through to type 2. It gets the
            // same key and value text, and a tap dials the company phone.
            case 12:
                viewHolder.setItemListener(this);
            case 2:
                viewHolder.setText(R.id.tv_name, addDataBean.getKey());
                viewHolder.setText(R.id.add_data_value_tv, addDataBean.getValue());
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                viewHolder.setText(R.id.tv_name, addDataBean.getKey());
                // This cast relies on item_form_edit, which getLayoutId assigns to types 3 to 6,
                // holding an EditText under add_data_value_tv.
                EditText editText = viewHolder.findView(R.id.add_data_value_tv);
                editText.setHint("请填写" + addDataBean.getKey());
                addDataBean.setEditText(editText);
                //如果内容为空就显示原本的数据
                if (TextUtils.isEmpty(editText.getText())
                        && !TextUtils.isEmpty(addDataBean.getValue())) {
                    // Only an empty field is filled, so text already typed in the view is kept
                    // when the row is bound again. The selection call puts the cursor at the end.
                    editText.setText(addDataBean.getValue());
                    editText.setSelection(editText.getText().length());
                }
                break;
            case 9:
            case 10:
                viewHolder.setText(R.id.tv_name, addDataBean.getKey());
                viewHolder.setText(R.id.add_data_value_tv, addDataBean.getValue());
                ImageView jumpIv = viewHolder.findView(R.id.jump_iv);
                // Types 9 and 10 show the jump arrow, and a tap on them opens a picker.
                jumpIv.setVisibility(View.VISIBLE);
                viewHolder.setItemListener(this);
                break;
            case 11:
                viewHolder.setText(R.id.tv_name, addDataBean.getKey());
                viewHolder.setText(R.id.add_data_value_tv, addDataBean.getValue());
                ImageView smsIv = viewHolder.findView(R.id.jump_iv);
                smsIv.setVisibility(View.VISIBLE);
                // Type 11 reuses the jump_iv view but swaps in the address icon.
                smsIv.setImageResource(R.mipmap.create_company_address);
                viewHolder.setItemListener(this);
                break;
            case 13:
                viewHolder.setText(R.id.tv_name, addDataBean.getKey());
                viewHolder.setImageResource(R.id.iv_img, R.mipmap.parson_erweima);
                viewHolder.setItemListener(this);
                break;
            case 14:
            case 15:
                // Types 14 and 15 share one layout and differ only in their key text. onItemClick
                // decides between quitting and cancelling.
                viewHolder.setText(R.id.quit_company_tv, addDataBean.getKey());
                viewHolder.setItemListener(this);
                break;
            // Types 7 and 8 (blank and divider rows) and any unknown type bind nothing and get no
            // tap listener, so tapping them does nothing.
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        BaseAddDataBean addDataBean = (BaseAddDataBean) activity.addDataList.get(position);
        int type = addDataBean.getType();
        switch (type) {
            case 1:
                // In edit mode the logo row opens the photo source dialog. Otherwise a non-empty
                // logo URL opens a preview of that one image at index 0, and an empty one does
                // nothing.
                if (activity.editing) {
                    activity.showPhotoDialog();
                } else {
                    if (!TextUtils.isEmpty(addDataBean.getValue())) {
                        List<PreviewItem> data = new ArrayList<>();
                        PreviewItem item = new PreviewItem();
                        item.setUrl(addDataBean.getValue());
                        item.setThumbnailUrl(addDataBean.getValue());
                        data.add(item);
                        new ChooseItemDialog(activity).show(0, data, false);
                    }
                }
                break;
            case 9:
                // Rows 9 and 10 share one picker flow and differ only in the row type, code string
                // and title passed along.
                activity.startChooseIndustry(9, "gshy", "所在行业");
                break;
            case 10:
                activity.startChooseIndustry(10, "rygm", "人员规模");
                break;
            case 11:
                if (activity.editing) {
                    // In edit mode the address picker opens at the current coordinates. The
                    // activity must match request code 101 to receive the chosen address.
                    Intent intent = new Intent(context, ChooseAddressActivity.class);
                    intent.putExtra("mLatitude", activity.companyDetails.getLat());
                    intent.putExtra("mLongitude", activity.companyDetails.getLon());
                    activity.startActivityForResult(intent, 101);
                } else {
                    //查看位置定位，跳转至导航
                    Intent intent = new Intent(context, ProjectNaviAcitivity.class);
                    intent.putExtra("lat", activity.companyDetails.getLat());
                    intent.putExtra("lon", activity.companyDetails.getLon());
                    activity.startActivity(intent);
                }
                break;
            case 12:
                // TextUtils.isEmpty covers both null and empty, so without a phone number the tap
                // does nothing.
                if (!TextUtils.isEmpty(activity.companyDetails.getPhone()))
                    DateFormatUtil.callPhone(activity.companyDetails.getPhone());
                break;
            case 13:
                //跳转到二维码
                activity.startActivity(new Intent(activity.getContext2(), QRCodeActivity.class));
                break;
            case 14:
                //退出公司，需要弹框提示
                new AlertDialog(context, new CompanyDetailsExitDialogListener(this))
                        .show(0, "确定退出公司吗？");
                break;
            case 15:
                //注销公司
                new AlertDialog(context, new CompanyDetailsCancelDialogListener(this))
                        .show(0, "确定注销公司吗？");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // This must agree with the bind switch. For example, type 12 uses item_form_choose like
        // types 2, 9, 10 and 11, and any unlisted type gets item_default_blank.
        int layout;
        switch (viewType) {
            case 1:
                layout = R.layout.item_company_details_head;
                break;
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
                layout = R.layout.item_form_choose;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                layout = R.layout.item_form_edit;
                break;
            case 7:
                layout = R.layout.item_form_blank;
                break;
            case 8:
                layout = R.layout.item_form_divider;
                break;
            case 13:
                layout = R.layout.item_company_details_img;
                break;
            case 14:
            case 15:
                layout = R.layout.item_company_details_quit;
                break;
            default:
                layout = R.layout.item_default_blank;
                break;
        }
        return layout;
    }
}
