/*
 * Shares a bitmap through the system share sheet. The image has no file of its own, so it is first
 * inserted into the device media store and the returned content uri is what the target app
 * receives.
 */
package app.site.core.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Shares a picture through the system chooser; the picture is first stored in the gallery.
 */
public class ImageShareHelper {
    private final Activity activity;

    public ImageShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(Bitmap bitmap) {
        // A null bitmap is ignored silently.
        if (bitmap == null) return;
        // Each share saves a new gallery entry, named with the current time in milliseconds so
        // that names do not collide.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        // A null uri means the media store did not save the picture; a toast is shown and nothing
        // is shared.
        if (uri == null) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // The chooser makes the user pick a target every time instead of going to a default app.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
