/*
 * Turns an image into QR text with ZXing and, when the text starts with a prefix fetched from the
 * server's dictionary, opens the company screen for the rest of that text. Images arrive from the
 * "path" extra during setup or from a gallery pick returned to onActivityResult; both go through
 * decode and then onDecoded. onDecoded stores the text in scanText and requests the prefix, and
 * handleData compares against scanText as it stands when the reply arrives.
 */
package com.gallelia.site.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.activity.company.CompanyMainActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 扫一扫: reads a company invite QR code (invite prefix "fxgsdz" + company id) from an image and opens
 * that company's card. The image comes as a file path in the "path" extra or is picked from the
 * gallery with the bar's right text.
 */
public class CaptureActivity extends BaseBarActivity {
    /**
     * Matched in onActivityResult to tell the gallery pick apart from other results.
     */
    public static final int REQUEST_PICK = 3001;

    /** Decoded text waiting for the invite prefix. */
    public String scanText;

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_capture;
    }

    @Override
    public String getTitle2() {
        return "扫一扫";
    }

    @Override
    public void initData2() {
        rightTv.setText("相册");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
            }
        });
        // The extra is decoded at once; a file that cannot be read gives a null bitmap, which
        // decode turns into null and onDecoded into the not-found toast.
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            onDecoded(decode(BitmapFactory.decodeFile(path)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, a cancelled pick or a reply without a URI are ignored.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        Bitmap bitmap = null;
        // A stream that fails to open or decode leaves bitmap null, which still reaches onDecoded
        // and shows the not-found toast.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDecoded(decode(bitmap));
    }

    /** The QR code's text, or null when the image holds none. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are copied row by row with a stride of width, the ARGB layout RGBLuminanceSource
        // reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            // HybridBinarizer turns luminance into black and white; any failure to find or read a
            // code comes back as null instead of an exception.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    public final void onDecoded(String text) {
        if (TextUtils.isEmpty(text)) {
            showToast("未识别到二维码");
            return;
        }
        scanText = text;
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "fxgsdz");
        // The lookup is bound to the activity's lifecycle, so it ends when the activity is
        // destroyed.
        config.subscribe2(config.getApiService().selectDictByKey(map), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        KeyListBean bean = (KeyListBean) data.getData();
        String prefix = bean == null ? null : bean.getValue();
        // A text equal to the prefix alone is rejected, so the company id passed on is never
        // empty; e.g. prefix "ab" with text "ab42" gives id "42".
        if (TextUtils.isEmpty(prefix) || !scanText.startsWith(prefix) || scanText.length() == prefix.length()) {
            showToast("不是有效的邀请二维码");
            return;
        }
        Intent intent = new Intent(this, CompanyMainActivity.class);
        intent.putExtra("companyId", scanText.substring(prefix.length()));
        startActivity(intent);
        // Finishing takes the scanner off the back stack, so back from the company screen skips
        // it.
        finish();
    }
}
