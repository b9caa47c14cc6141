/*
 * Base screen that paints its background on titleBgLayout. initLayout sets layout_baseimg and
 * inflates the subclass layout into contentContainer. It then binds views, applies getBgResId when
 * it is nonzero, sizes heightView to the status bar height, sets the title and calls initData2.
 */
package com.gallelia.site.activity.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;

import app.callback.base.BaseActivity;
import com.gallelia.site.R;

public abstract class BaseBarImgActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;

    public ViewGroup contentContainer;

    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.ll_title)
    public LinearLayout titleBgLayout;
    @BindView(R.id.bar_height_view)
    public View heightView;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_baseimg);

        contentContainer = findViewById(R.id.content_container);
        // Inflation comes before ButterKnife.bind so subclass @BindView fields can be found.
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), contentContainer);
        }

        unbinder = ButterKnife.bind(this);


        // Returning 0 from getBgResId leaves the layout's own background on titleBgLayout.
        // getBgResId is called twice here, so it must return the same id each time.
        if (getBgResId() != 0) {
            titleBgLayout.setBackgroundResource(getBgResId());
        }

        int height = getStatusBarHeight();
        // Falls back to 30dp in pixels when getStatusBarHeight reports 0.
        if (height == 0) {
            height = SizeUtils.dp2px(30);
        }
        // heightView must sit in a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) heightView.getLayoutParams();
        layoutParams.height = height;
        heightView.setLayoutParams(layoutParams);

        updateTitle();

        initData2();
    }

    @OnClick(R.id.back_iv)
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean isImmersiveStatus() {
        return true;
    }

    public abstract String getTitleText();

    public void updateTitle() {
        String title = getTitleText();
        if (title == null) {
            title = "";
        }
        int length = title.length();
        // Titles longer than 13 characters are cut to 6 + "..." + 6; a 20-character title shows
        // its characters 0 to 5 and 14 to 19.
        if (length <= 13) {
           titleTv.setText(title);
        } else {
            title = title.substring(0, 6) + "..." + title.substring(length - 6, length);
            titleTv.setText(title);
        }
    }

    public abstract @DrawableRes
    int getBgResId();

}
