/*
 * Collects an approval response made of a text entry plus, in mode 4, a chosen user. showDialog
 * registers the dialog on the default EventBus and opens it. The choose button starts
 * ChoosePeopleActivity with this dialog's tag, and onSelectPeople accepts the resulting
 * CompanyUserGroup only when its title matches that tag. dismiss unregisters from the bus, and the
 * sure button reports the mode, the text and, in mode 4, the chosen user's id.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.view.NameView;

import app.ui.dialog.BaseDialog;
import app.bus.CompanyUserGroup;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppleDialog extends BaseDialog {
    public int mode;
    public String hint;
    @BindView(R.id.edit)
    public EditText editText;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.tv_sure)
    public TextView sureTv;
    @BindView(R.id.nameView)
    public NameView nameView;

    /**
     * Stays set across shows, so reopening the dialog keeps the earlier choice until a new
     * selection replaces it.
     */
    public CompanyUserBean selectedUser = null;
    @BindView(R.id.layout)
    public View layoutView;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    // identifies the people-selection events meant for this dialog
    public String tag = toString();
    public ApprovalResultListener sureListener;


    public AppleDialog(Context context, ApprovalResultListener sureListener) {
        super(context);
        gravity = Gravity.CENTER;
        paddingRight = paddingLeft = SizeUtils.dp2px(15);
        this.sureListener = sureListener;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_apple, null);
    }

    /**
     * Pairs with the registration in showDialog, so a dismissed dialog stops receiving selection
     * events. The isRegistered check lets dismiss run repeatedly without error.
     */
    @Override
    public void dismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.dismiss();
    }

    @Override
    public void initViews(View view) {

    }


    public interface ApprovalResultListener {
        void onSure(int mode, String message, String userId);
    }

    @OnClick({R.id.tv_sure, R.id.iv_cancel, R.id.choosePeople, R.id.nameView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Mode 4 requires a chosen user; without one the dialog shows a toast and stays
                // open. For any other mode, userId is passed as null even if a user was picked
                // earlier.
                if (mode == 4 && selectedUser == null) {
                    ToastUtils.showShort("请选择转交人!");
                    break;
                }
                if (sureListener != null) {
                    sureListener.onSure(mode, editText.getText().toString(), mode == 4 && selectedUser != null ? selectedUser.getId() : null);
                }
                dismiss();
                break;
            case R.id.choosePeople:
            case R.id.nameView:
                // Passes the current selection's id (or null) and this dialog's tag, which
                // onSelectPeople later compares with the event title.
                context.startActivity(ChoosePeopleActivity.newIntent(context, 0, UserSession.getInstance().getCompanyId(), selectedUser == null ? null : selectedUser.getId(), hint, true, -1, tag));
                break;

        }
    }

    /**
     * The isRegistered check stops repeated calls from registering twice. The user-choice layout
     * is visible only in mode 4, and mode and hint are stored for the sure and choose buttons.
     */
    public void showDialog(int mode, String title, String approve, String hint) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.show();
        this.mode = mode;
        this.hint = hint;
        if (mode == 4) {
            layoutView.setVisibility(View.VISIBLE);
        } else {
            layoutView.setVisibility(View.GONE);
        }
        titleTv.setText(title);
        sureTv.setText(approve);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(CompanyUserGroup companyUserGroup) {
        // Ignores events whose title is not this dialog's tag and events with no users; only the
        // first user in the list is taken.
        if (!this.tag.equals(companyUserGroup.getTitle())) {
            return;
        }
        if (companyUserGroup.getUsers() == null || companyUserGroup.getUsers().size() == 0)
            return;
        selectedUser = (CompanyUserBean) companyUserGroup.getUsers().get(0);
        nameView.setName(selectedUser.getFullName());
        nameView.setVisibility(View.VISIBLE);
        nameTv.setText(selectedUser.getFullName());
    }


}
