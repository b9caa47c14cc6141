/*
 * Base screen with a title bar. initLayout sets the bar layout and inflates the subclass layout
 * from getLayoutId into contentLayout. It then binds views with ButterKnife, sets the title and
 * hands over to initData2. Subclasses supply the layout, getTitle2 and initData2, and may override
 * onPreInit.
 */
package com.gallelia.site.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.base.BaseActivity;
import com.gallelia.site.R;

public abstract class BaseBarActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.right_iv)
    public ImageView rightIv;
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.shadow_view)
    public ImageView shadowView;

    public RelativeLayout contentLayout;

    public LinearLayout barLayout;

    @Override
    public void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_base_bar);

        contentLayout = findViewById(R.id.content_layout);
        barLayout = findViewById(R.id.layout_bar);

        // A layout id of 0 means no subclass content. Any subclass layout must be inflated before
        // binding so its @BindView fields find their views.
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), contentLayout);
        }

        // onPreInit runs before binding, so @BindView fields are still null inside it.
        onPreInit();

        unbinder = ButterKnife.bind(this);

        updateTitle();

        initData2();
    }

    public void onPreInit(){

    }


    public abstract String getTitle2();

    public void updateTitle() {
        String title = getTitle2();
        if (title == null) {
            title = "";
        }
        int length = title.length();
        // Titles of up to 13 characters are shown whole; longer ones keep the first and last 6, so
        // a 20-character title becomes 6 + "..." + 6 = 15 characters.
        if (length <= 13) {
            titleTv.setText(title);
        } else {
            title = title.substring(0, 6) + "..." + title.substring(length - 6, length);
            titleTv.setText(title);
        }
    }


    @OnClick(R.id.back_iv)
    public void backClick(View v) {
        onBackPressed();
    }

}
