/*
 * Wraps Glide loads in plain, rounded and circle-cropped forms, each sharing one placeholder that
 * is shown while loading and kept on error.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into a view with Glide; the placeholder also stands for a failed load.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view, int placeholder) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).apply(options(placeholder)).into(view);
    }

    /** Corners rounded by radius dp. */
    public static void loadRounded(Context context, String url, ImageView view, int radius, int placeholder) {
        // radius is in dp: 4 dp at density 2.75 rounds to 11 px. A radius of 0 is raised to 1 px
        // because RoundedCorners rejects a radius below 1.
        int px = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(url).apply(options(placeholder).transform(new RoundedCorners(px))).into(view);
    }

    public static void loadCircle(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).apply(options(placeholder).circleCrop()).into(view);
    }

    private static RequestOptions options(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }
}
