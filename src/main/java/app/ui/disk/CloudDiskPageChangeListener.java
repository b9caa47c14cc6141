/*
 * Keeps the cloud disk title in step with its view pager. When a page is selected, titleTv shows
 * the title of the entry at that position in the activity's pages, and that entry must be a
 * PagerFragmentBean. Scroll callbacks do nothing.
 */
package app.ui.disk;

import android.support.v4.view.ViewPager;

import com.gallelia.site.activity.disk.CloudDiskActivity;
import com.gallelia.site.bean.PagerFragmentBean;

public class CloudDiskPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CloudDiskActivity activity;

    public CloudDiskPageChangeListener(CloudDiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.titleTv.setText(((PagerFragmentBean) activity.pages.get(position)).getTitle());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
