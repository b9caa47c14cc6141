/*
 * Shows a QR code for the user's company and shares it from the bar's right icon. The encoded text
 * is a base url plus the company id. The url comes from the intent or, when that is absent, from a
 * dictionary lookup whose response handleData turns into the bitmap. The bitmap is kept in
 * qrBitmap for sharing and recycled in onDestroy.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;
import app.site.core.util.QrCodeUtils;
import app.site.core.util.ImageShareHelper;

import java.util.HashMap;

public class QRCodeActivity extends BaseBarActivity {

    @BindView(R.id.codeImg)
    public ImageView codeImg;
    @BindView(R.id.companyName)
    public TextView companyName;
    public String url;
    public Bitmap qrBitmap;

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_layout;
    }

    @Override
    public String getTitle2() {
        return "二维码";
    }

    @Override
    public void handleData(BaseBean value, int type, Object obj) {
        // loadQrCode is the only request this screen sends, so the payload is cast straight to
        // KeyListBean and its value replaces url.
        url = ((KeyListBean) value.getData()).getValue();
        // The content is the plain concatenation of url and company id, for example url "abc" and
        // id "17" encode "abc17", drawn at 262 by 262 pixels.
        qrBitmap = QrCodeUtils.createQrCode(url + user.getCompanyId(), 262, 262, null);
        codeImg.setImageBitmap(qrBitmap);
    }

    @Override
    public void initData2() {
        companyName.setText(user.getCompanyName());
        shadowView.setVisibility(View.GONE);
        rightIv.setImageResource(R.mipmap.share_o);
        rightIv.setVisibility(View.VISIBLE);
        // An empty or null extra falls back to the server lookup; otherwise the code is built at
        // once with no request.
        if (TextUtils.isEmpty(url)) {
            loadQrCode();
        } else {
            qrBitmap = QrCodeUtils.createQrCode(url + user.getCompanyId(), 262, 262, null);
            codeImg.setImageBitmap(qrBitmap);
        }
    }

    public final void loadQrCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "fxgsdz");
        config.subscribe2(config.getApiService().selectDictByKey(map), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the bitmap is only set once the QR code has been created
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    @OnClick({R.id.right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_iv:
                ImageShareHelper shareHelper = new ImageShareHelper(this);
                shareHelper.share(qrBitmap);
                break;
        }
    }
}
