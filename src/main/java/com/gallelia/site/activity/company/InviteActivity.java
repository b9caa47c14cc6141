/*
 * Lets the user invite others to their company in four ways: sharing a QR image of the invite
 * link, opening a QR code screen, picking a phone contact, or adding a person by hand. initData2
 * loads the invite link from a dictionary lookup, and handleData keeps it in inviteUrl. The type
 * extra decides which title bar buttons and which layout are shown. Type 0 also blocks the back
 * key, so the screen is left through the skip button, which opens MainActivity. Picking a contact
 * first needs READ_CONTACTS, and then each of the contact's numbers is handed to
 * AddParsonActivity.
 */
package com.gallelia.site.activity.company;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.R;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.activity.mail.AddParsonActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;
import app.company.listener.InvitePermissionCallback;
import app.site.core.util.ImageShareHelper;
import app.site.core.util.QrCodeUtils;

import java.util.HashMap;

//邀请公司成员
public class InviteActivity extends BaseBarActivity implements PermissionUtils.OnRationaleListener{

    @BindView(R.id.wx_layout)
    public RelativeLayout wxLayout;
    @BindView(R.id.code_layout)
    public RelativeLayout codeLayout;
    @BindView(R.id.tx_layout)
    public RelativeLayout txLayout;
    @BindView(R.id.add_layout)
    public RelativeLayout addLayout;
    @BindView(R.id.m_layout)
    public LinearLayout mLayout;

    public int type;   // 0显示skip按钮   1显示mLayout  2隐藏mLayout
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * Builds the launch intent. handleIntent reads the same "type" extra and defaults to 0, the
     * skip layout, when the extra is absent.
     */
    public static Intent createIntent(Context context,int type){
        Intent intent=new Intent(context,InviteActivity.class);
        intent.putExtra("type",type);
        return intent;
    }
    @Override
    public void handleIntent(Intent intent) {
        type=intent.getIntExtra("type",0);
    }

    @Override
    public String getTitle2() {
        return "邀请公司成员";
    }

    /**
     * Null until the dictionary response arrives. The share and QR actions read whatever value it
     * holds at the moment of the click.
     */
    public String inviteUrl;

    @Override
    public void handleData(BaseBean responseObject, int what,Object extra) {
        // The link is the value of the dictionary entry returned for the key that loadInviteInfo
        // sends.
        inviteUrl=((KeyListBean)responseObject.getData()).getValue();
    }

    @Override
    public void initData2() {
        // A type outside 0 to 2 changes no views and only loads the link.
        switch (type){
            case 0:
                rightTv.setText("跳过");
                rightTv.setVisibility(View.VISIBLE);
                backIv.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                rightTv.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                rightTv.setVisibility(View.GONE);
                backIv.setVisibility(View.VISIBLE);
                mLayout.setVisibility(View.GONE);
                break;
        }

        loadInviteInfo();
    }

    public final void loadInviteInfo() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("key","fxgsdz");
        config.subscribe2(config.getApiService().selectDictByKey(map),
                new BaseObserver(this,this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @OnClick({R.id.tx_layout, R.id.add_layout,R.id.wx_layout, R.id.code_layout,R.id.right_tv})
    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_layout:
                // The QR text is the invite link with the user's company id appended.
                new ImageShareHelper(this).share(QrCodeUtils.createQrCode(inviteUrl  + user.getCompanyId(), 262, 262, null ));
                break;
            case R.id.code_layout:
                startActivity(new Intent(this,QRCodeActivity.class).putExtra("url",inviteUrl));
                break;
            case R.id.tx_layout:
                // Without the permission, this click only starts the request and returns. The
                // picker opens from here only when access was already granted.
                if (!PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    PermissionUtils.permission(Manifest.permission.READ_CONTACTS).rationale(this).callback(new InvitePermissionCallback(this)).request();
                    return;
                }
                openContactPicker();
                break;
            case R.id.add_layout:
                Intent intent=new Intent(this, AddParsonActivity.class);
                intent.putExtra("title",105);
                intent.putExtra("isCreate",true);
                startActivity(intent);
                break;
            case R.id.right_tv:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    public final void openContactPicker() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 12);
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Always asks to continue the request after the rationale, without showing any explanation
        // first.
        shouldRequest.again(true);
    }

    /**
     * Static form of openContactPicker that takes the activity as its argument.
     */
    public static void startContactPicker(InviteActivity inviteActivity) {
        inviteActivity.openContactPicker();
    }

    @Override
    public void onActivityResult(int reqCode,int resultCode,@Nullable Intent data){
        super.onActivityResult(reqCode,resultCode,data);
        // Only resultCode is checked. The returned URI is queried for the contact's display name
        // and id, and then that contact's phone rows are read.
        if(resultCode==RESULT_OK){
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            // Phone.DISPLAY_NAME and Phone._ID have the same column names as the contact row, so
            // here they read that row's name and id.
            String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(Phone._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            // Each phone row starts its own AddParsonActivity. A contact with two numbers opens it
            // twice, and one with no number opens nothing.
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                Intent intent=new Intent(this, AddParsonActivity.class);
                intent.putExtra("title",105);
                intent.putExtra("name",name);
                intent.putExtra("phone",usernumber);
                intent.putExtra("isCreate",true);
                startActivity(intent);
            }
        }
    }
    @Override
    public void onBackPressed(){
        // With type 0 the back key does nothing, and the skip button is the way out.
        if(type!=0)
            super.onBackPressed();
    }
}
