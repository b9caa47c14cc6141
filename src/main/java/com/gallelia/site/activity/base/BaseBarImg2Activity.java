/*
 * Base screen whose top background comes from getBgResId. initLayout sets base_bar_img2_layout and
 * inflates the subclass layout into contentContainer. It then binds views, paints bgView, sizes
 * heightView to the status bar height, sets the title and calls initData2. isImmersiveStatus
 * returns true for every subclass.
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

public abstract class BaseBarImg2Activity extends BaseActivity {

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
    @BindView(R.id.top_bg)
    public View bgView;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.base_bar_img2_layout);

        contentContainer = findViewById(R.id.content_container);
        // Inflation must come before ButterKnife.bind so that fields in the subclass layout
        // resolve.
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), contentContainer);
        }

        unbinder = ButterKnife.bind(this);


        // There is no zero check here; an id of 0 passed to setBackgroundResource removes the
        // background.
        bgView.setBackgroundResource(getBgResId());


        int height = getStatusBarHeight();
        // A status bar height of 0 falls back to 30dp, converted to pixels by SizeUtils.dp2px.
        if (height == 0) {
            height = SizeUtils.dp2px(30);
        }
        // The cast needs heightView's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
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
        // Over 13 characters, the title keeps the first 6 and last 6 around "...", so even a
        // 14-character title becomes 15 characters.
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
