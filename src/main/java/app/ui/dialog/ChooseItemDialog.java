/*
 * Full-screen image viewer built in code, with no layout file. show() lays a ViewPager of
 * ImageViews on a black root with an index line at the bottom, loads each image with Glide
 * (thumbnail first) and keeps the index line in step with the selected page. Tapping any image
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gallelia.site.preview.PreviewItem;
import java.util.List;

/**
 * Full-screen image preview: swipe between the items, tap to close.
 */
public class ChooseItemDialog extends Dialog {
    private final Activity activity;

    public ChooseItemDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    /**
     * Opens at index; showIndex adds the "n/total" line (and the item's title) at the bottom.
     */
    public void show(int index, final List<PreviewItem> items, final boolean showIndex) {
        // A null or empty list shows nothing at all.
        if (items == null || items.isEmpty()) return;
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final TextView indexTv = new TextView(activity);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setGravity(Gravity.CENTER);
        indexTv.setPadding(0, 0, 0, 48);
        indexTv.setVisibility(showIndex ? View.VISIBLE : View.GONE);
        // Added after the pager, so the text is drawn on top of the images.
        root.addView(indexTv, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView; nothing is reused once destroyItem drops it.
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                PreviewItem item = items.get(position);
                // Without a thumbnail url, the full url serves as its own thumbnail.
                String thumbnail = TextUtils.isEmpty(item.getThumbnailUrl()) ? item.getUrl() : item.getThumbnailUrl();
                // The thumbnail request shows first and the full image replaces it once loaded.
                Glide.with(activity).load(item.getUrl()).thumbnail(Glide.with(activity).load(thumbnail)).into(imageView);
                container.addView(imageView, -1, -1);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(indexTv, items, position);
            }
        });
        // Clamps the start page; index 7 with 3 items opens page 2, and -1 opens page 0.
        int start = Math.max(0, Math.min(index, items.size() - 1));
        // onPageSelected may not fire for the page a pager starts on, so the index line is also
        // set directly below.
        pager.setCurrentItem(start);
        showIndex(indexTv, items, start);
        setContentView(root);
        show();
    }

    private static void showIndex(TextView indexTv, List<PreviewItem> items, int position) {
        String title = items.get(position).getTitle();
        // Third of five items titled "Roof" shows "3/5" with "Roof" on the line under it; an empty
        // title adds nothing.
        indexTv.setText((position + 1) + "/" + items.size() + (TextUtils.isEmpty(title) ? "" : "\n" + title));
    }
}
