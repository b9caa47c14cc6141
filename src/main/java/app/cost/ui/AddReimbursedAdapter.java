/*
 * Drives the rows of an add-reimbursement form. Each row is a BaseAddDataBean in the activity's
 * items list, and its numeric type picks both the layout and how the row is bound. Several row
 * types draw nothing themselves: they hand their bean to a fragment the activity has already added
 * under a fixed tag, push in any pending data once, then clear that data so later rebinds do not
 * overwrite what the user changed. Editable rows store their EditText on the bean. Clicks go back
 * to the activity (project picker, key-list dialog, submit) or insert one more order row just
 * above the add button.
 */
package app.cost.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.ExpensesClaimListBean;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.fragment.cost.AddOrderFragment;

import java.util.List;

/**
 * 费用报销列表
 */
public class AddReimbursedAdapter extends MultiTypeAdapter {

    /**
     * Owning screen. Types and binding look rows up by position in activity.items, not in the list
     * handed to the superclass.
     */
    public final AddReimbursedActivity activity;

    public AddReimbursedAdapter(AddReimbursedActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // The row's type comes straight from its bean, so a bean whose type changes gets a
        // different layout the next time it binds.
        BaseAddDataBean bean = activity.items.get(position);
        int type = bean.getType();
        return type;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Types 4, 5 and 13 share item_list, and types 3, 19 and 20 share item_edit; they differ
        // only in onBindViewHolder. Any unlisted type, such as 2, falls back to item_photo.
        switch (viewType) {
            case 0:
                return R.layout.item_recy_li;
            case 1:
                return R.layout.item_recy;
            case 24:
                return R.layout.item_send_peaple;
            case 23:
                return R.layout.item_apply_peaple;
            case 7://输入
                return R.layout.item_edit_li;
            case 3:
                return R.layout.item_edit;
            case 4:
            case 5:
                return R.layout.item_list;
            case 29://第一个关联费用
                return R.layout.item_order;
            case 30://第二个关联费用
                return R.layout.item_order_second;
            case 31://第三个关联费用
                return R.layout.item_order_third;
            case 32://添加新的关联费用
                return R.layout.item_add_invoice;
            case 12:
                return R.layout.item_apply_pic;
            case 13://报销类型
                return R.layout.item_list;
            case 6://文件上传
                return R.layout.item_select_photo;

            case 20:
            case 19:
                return R.layout.item_edit;
            default:
                return R.layout.item_photo;
        }

    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean bean = activity.items.get(position);
        // This runs on every rebind, including after notifyDataSetChanged. That is why each
        // one-shot seeding step below clears its source (object, value, applyCopy lists) after
        // use: otherwise a scroll or refresh would put the original data back.
        switch (getItemType(position)) {
            case 5://关联项目
                holder.setText(R.id.title, bean.getKey());
                // The hint puts a choose prompt before the key and adds a not-required marker when
                // isMust is false. The more arrow is shown, and the row gets a click listener for
                // the project picker.
                holder.setTextWithHint(R.id.content, bean.getValue(), "请选择" + bean.getKey() + (!bean.isMust() ? "(非必选)" : ""));
                holder.findView(R.id.more).setVisibility(View.VISIBLE);
                holder.setItemListener(this);
                break;
            case 29:
                // The fragment is looked up by tag on every bind. This relies on the activity
                // having added a fragment under addOrderFragment1 before the row binds.
                AddOrderFragment addOrderFragment1 = (AddOrderFragment) activity.fm.findFragmentByTag("addOrderFragment1");
                bean.setFragment(addOrderFragment1);
                // A pending claim on the bean is pushed into the fragment once and then set to
                // null, so every later bind takes the else branch and passes null.
                if (bean.getObject() != null) {
                    ExpensesClaimListBean object = (ExpensesClaimListBean) bean.getObject();
                    addOrderFragment1.populateFromClaim(object);
                    bean.setObject(null);
                } else {
                    addOrderFragment1.populateFromClaim((ExpensesClaimListBean) null);
                }
                break;
            case 30:
                // Same one-shot seeding as the first order row, against the fragment tagged
                // addOrderFragment2.
                AddOrderFragment addOrderFragment2 = (AddOrderFragment) activity.fm.findFragmentByTag("addOrderFragment2");
                bean.setFragment(addOrderFragment2);
                if (bean.getObject() != null) {
                    ExpensesClaimListBean object = (ExpensesClaimListBean) bean.getObject();
                    addOrderFragment2.populateFromClaim(object);
                    bean.setObject(null);
                } else {
                    addOrderFragment2.populateFromClaim((ExpensesClaimListBean) null);
                }
                break;
            case 31://第三个关联费用
                // Same again for the fragment tagged addOrderFragment3.
                AddOrderFragment addOrderFragment3 = (AddOrderFragment) activity.fm.findFragmentByTag("addOrderFragment3");
                bean.setFragment(addOrderFragment3);
                if (bean.getObject() != null) {
                    ExpensesClaimListBean object = (ExpensesClaimListBean) bean.getObject();
                    addOrderFragment3.populateFromClaim(object);
                    bean.setObject(null);
                } else {
                    addOrderFragment3.populateFromClaim((ExpensesClaimListBean) null);
                }
                break;
            case 32://添加关联费用
                // The add-order row only needs a click listener; the insertion happens in
                // onItemClick.
                holder.setItemListener(this);
                break;
            case 12:
                holder.setItemListener(this);
                break;
            case 13://报销类型
                holder.setText(R.id.title, bean.getKey());
                holder.setTextWithHint(R.id.content, bean.getValue(), "请选择" + bean.getKey() + (!bean.isMust() ? "(非必选)" : ""));
                holder.findView(R.id.more).setVisibility(View.VISIBLE);
                holder.setItemListener(this);
                break;
            case 4:
                holder.setText(R.id.title, bean.getKey());
                holder.setText(R.id.content, bean.getValue());
                break;
            case 23://审批人
                // The approver row delegates to the fragment tagged selectPeopleFragment and
                // passes it the row type and whether a choice is required.
                SelectPeopleFragment selectPeopleFragment = (SelectPeopleFragment) activity.fm.findFragmentByTag("selectPeopleFragment");
                bean.setFragment(selectPeopleFragment);
                selectPeopleFragment.setMode(bean.getType(), bean.isMust());
                // When the activity holds applyCopy, its examiner list seeds the fragment and is
                // then cleared in place. A rebind finds the list empty and skips this step.
                if (activity.applyCopy != null) {//费用申报
                    if (activity.applyCopy.getExamines() != null && activity.applyCopy.getExamines().size() > 0) {
                        selectPeopleFragment.setApplePeople(activity.applyCopy.getExamines());
                        activity.applyCopy.getExamines().clear();
                    }
                }
                break;
            case 24://抄送
                // Works like the approver row, but uses the send-copy list and the fragment tagged
                // selectPeopleFragment2.
                SelectPeopleFragment selectPeopleFragment2 = (SelectPeopleFragment) activity.fm.findFragmentByTag("selectPeopleFragment2");
                bean.setFragment(selectPeopleFragment2);
                selectPeopleFragment2.setMode(bean.getType(), bean.isMust());
                if (activity.applyCopy != null) {//费用申报
                    if (activity.applyCopy.getSendcopys() != null && activity.applyCopy.getSendcopys().size() > 0) {
                        selectPeopleFragment2.setApplePeople(activity.applyCopy.getSendcopys());
                        activity.applyCopy.getSendcopys().clear();
                    }
                }
                break;
            case 6://附件
                // Unlike the other fragment rows, this one looks its fragment up through
                // getSupportFragmentManager rather than activity.fm.
                SelectPhotoFragment fragment = (SelectPhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("selectPhoto");
                fragment.setMessageHint(bean.isMust());
                bean.setFragment(fragment);
                // Existing files are loaded only while the fragment reports zero selected items,
                // so a rebind after the user has picked files does not reload the bean's list.
                if (bean.getFiles() != null && bean.getFiles().size() > 0) {//使用现有的数据
                    if (fragment.countSelectedItems() == 0) {//没加载过文件
                        fragment.loadFiles(bean.getFiles());
                    }
                }
                break;
            case 7://输入框
                holder.setText(R.id.tv_title, bean.getKey());
                EditText editText = holder.findView(R.id.et_edittext);
                // The required marker follows isMust. The hint falls back to an input prompt plus
                // the key when the bean has no hint of its own.
                holder.setText(R.id.tv_must, bean.isMust() ? "（必填）" : "（非必填）");
                if (TextUtils.isEmpty(bean.getHint())) {
                    editText.setHint("请输入" + bean.getKey());
                } else {
                    editText.setHint(bean.getHint());
                }
                // The bean keeps the EditText bound to this row, refreshed on every bind because
                // row views are recycled.
                bean.setEditText(editText);
                // The initial value is copied in only when the field has no typed text yet; the
                // cursor then moves to the end and value is emptied so the seed applies once. For
                // example, value 12.5 with an empty box shows 12.5 and leaves value as an empty
                // string.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 3:
            case 19:
            case 20:
                holder.setText(R.id.title, bean.getKey());
                EditText  headName = (EditText) holder.findView(R.id.content);
                headName.setHint("请填写"+bean.getKey());
                // A positive inputType from the bean overrides the layout's keyboard type; zero or
                // less keeps the layout default.
                if (bean.getInputType() > 0) {
                    headName.setInputType(bean.getInputType());
                }

                bean.setEditText(headName);
                // Same one-shot seeding as the type 7 input row.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    headName.setText(bean.getValue());
                    headName.setSelection(headName.getText().length());
                    bean.setValue("");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        switch (getItemType(position)) {
            case 5://关联项目
                // The chosen project comes back to the activity's activity result with request
                // code 1001.
                Intent intent = new Intent(context, ChooseProActivity.class);
                activity.startActivityForResult(intent, 1001);
                break;
            case 12:
                activity.submitForm();
                break;
            case 32:
                // Counts the existing order rows (types 29 to 31) and records where the add row
                // (type 32) sits. If there were several add rows, the last index would win.
                int count = 0;
                int addOrderPosition = 0;
                for (int i = 0; i < activity.items.size(); i++) {
                    BaseAddDataBean bean = activity.items.get(i);
                    int type = bean.getType();
                    switch (type) {
                        case 32://添加新的关联费用
                            addOrderPosition = i;
                            break;
                        case 29://第一个关联费用
                        case 30://第二个关联费用
                        case 31://第三个关联费用
                            count++;
                            break;
                    }
                }

                // count indexes orderIds, so the first added row is built from orderIds[0], the
                // next from orderIds[1], and so on. Inserting at the add row's index pushes that
                // row down by one. Example: with one order row and orderIds of length 3, count is
                // 1 and a bean built from orderIds[1] goes in just above the button.
                // notifyDataSetChanged then rebinds every row.
                if (count < activity.orderIds.length) {
                    BaseAddDataBean addDataBean = new BaseAddDataBean(activity.orderIds[count], "", "addOrder" + activity.orderIds[count]);
                    activity.items.add(addOrderPosition, addDataBean);
                    notifyDataSetChanged();
                } else {
                    // Once count reaches the length of orderIds, nothing is inserted and a toast
                    // states the limit.
                    activity.showToast("最多增加" + activity.orderIds.length + "个报销单");
                }

                break;
            case 13://报销类型
                // Passes the row's current value to the activity's key-list dialog.
                activity.showKeyListDialog(activity.items.get(position).getValue());
                break;
        }
    }
}
