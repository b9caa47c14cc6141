/*
 * Shows one bundled long image full screen, with zoom and panning, below a spacer sized to the
 * status bar, plus a back button that acts like system back.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.callback.base.BaseActivity;

public class ImageActivity extends BaseActivity {
    @BindView(R.id.height_view)
    public View heightView;
    @BindView(R.id.image_view)
    public SubsamplingScaleImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public boolean isImmersiveStatus() {
        return true;
    }

    @Override
    public void initData2() {
        /*动态改变状态栏*/
        int statusBar = getStatusBarHeight();
        // A zero height falls back to 30dp so the spacer still pushes the content down.
        if (statusBar == 0) {
            statusBar = SizeUtils.dp2px(30);
        }
        // The cast requires heightView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) heightView.getLayoutParams();
        layoutParams.height = statusBar;
        heightView.setLayoutParams(layoutParams);
        /*设置图片*/
        imageView.setQuickScaleEnabled(true);
        imageView.setZoomEnabled(true);
        imageView.setPanEnabled(true);
        imageView.setDoubleTapZoomDuration(100);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        imageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        // Loads the drawable long1 with an initial state of scale 0, center at (0,0) and
        // orientation 0.
        imageView.setImage(ImageSource.resource(R.drawable.long1), new ImageViewState(0, new PointF(0, 0), 0));
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void handleData(BaseBean successData, int flag, Object tag) {

    }

    @OnClick(R.id.back_img)
    public void onBack() {
        onBackPressed();
    }
}
