/*
 * Turns text into a QR code bitmap with the zxing encoder. The bit matrix is copied pixel by pixel
 * into an ARGB bitmap, and an optional logo is painted over the middle.
 */
package app.site.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing core).
 */
public class QrCodeUtils {

    /** Black on white, width x height pixels; a logo, when given, is drawn over the centre fifth. */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // UTF-8 lets non-ASCII text be encoded; margin 1 keeps a one-module quiet zone around the
        // code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Encoding failures give null, so callers must check the result.
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are row-major: with width 200, point (3, 2) lands at index 2 * 200 + 3 =
                // 403.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // With 200 x 200 the logo box is 40 x 40, from (80, 80) to (120, 120); the logo is
            // scaled to fit that box.
            int w = width / 5, h = height / 5;
            Rect dst = new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
            new Canvas(bitmap).drawBitmap(logo, null, dst, null);
        }
        return bitmap;
    }
}
