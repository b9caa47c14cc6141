/*
 * Shows the last character of a name as 13sp white text centred on a rounded background. At
 * construction it takes the full name of the user held in UserSession, and setName replaces it
 * later.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.UserSession;
import com.gallelia.site.R;

/**
 *  设置头像视图
 */
public class NameView extends RelativeLayout {

    public Context context;
    public TextView textView;

    public NameView(Context context) {
        super(context);
        init(context);
    }

    public NameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /******************
     *
     * 初始化
     *
     ******************/
    private void init(Context context) {
        this.context = context;
        this.setBackgroundResource(com.gallelia.site.R.drawable.name_radius);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        this.addView(textView, params);

        // Requires UserSession to hold a user when the view is built.
        String name = UserSession.getInstance().getUser().getFullName();
        textView.setText(getLast2Name(name));
    }


    /******************
     *
     *  取名字最后一位
     *
     ******************/
    private String getLast2Name(String name) {
        // Null or empty gives "", otherwise the last character: "abc" shows "c", and a
        // one-character name shows itself.
        if (TextUtils.isEmpty(name)) return "";
        if (name.length() > 1)
            return name.substring(name.length() - 1);
        else
            return name;
    }


    public void setName(String name) {
        textView.setText(getLast2Name(name));
    }





}
