/*
 * Runs the feedback form. The user picks one or more problem-type tags, enters a contact and at
 * least 8 characters of text, and may attach photos through the SelectPhotoFragment found by tag
 * "selectPhoto". On submit, any photos are uploaded first, and the fragment calls back onUrlsReady
 * or onPendingCount; with no photos the form goes straight to submitFeedback. Tag selection state
 * lives in selectedStates and selectedTypes, which code outside the class reaches through the
 * static accessors at the end. The addFeedback reply lands in handleData, which closes the screen.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.view.WarpLinearLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;
import app.parson.widget.ContentWatcher;
import app.parson.widget.FeedbackTagClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见建议
 */

public class FeedbackActivity extends BaseBarActivity implements SelectPhotoFragment.SelectCallback {

    @BindView(R.id.phone_et)
    public EditText phoneEt;   // 联系方式

    @BindView(R.id.content_et)
    public EditText contentEt; // 意见反馈内容

    @BindView(R.id.nub_tv)
    public TextView nubTv; // 监听输入文字长度

    @BindView(R.id.labtitle_tv)
    public TextView labtitleTv;

    @BindView(R.id.detailstitle_tv)
    public TextView detailstitleTv;

    public SelectPhotoFragment photoFragment;  // 添加图片

    /**
     * Tag padding in pixels, computed in addTypeTags and exposed through the static getters.
     */
    public int verticalPadding;
    public int horizontalPadding;
    public String[] typeNames;
    /**
     * Keyed by tag index and set to false for every tag when the tags are built.
     */
    public SparseBooleanArray selectedStates = new SparseBooleanArray();   // 错误类型选择,用来记录用户选择
    /**
     * Type names currently selected; submitFeedback joins them with commas.
     */
    public List<String> selectedTypes = new ArrayList<>(); //选择的重值

    @BindView(R.id.m_layout)
    public WarpLinearLayout mLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData2() {
        typeNames = new String[]{"功能问题", "用户体验", "支付问题", "其他"};
        labtitleTv.setText("请选择您反馈问题的类型");
        detailstitleTv.setText("请留下您宝贵的意见，以及上传图片");
        contentEt.setHint("至少8个字");
        // Tags must exist before any click. They are built in array order, so index i matches
        // typeNames[i].
        addTypeTags(typeNames);

        contentEt.addTextChangedListener(new ContentWatcher(this));

        // The fragment is found by tag, so the layout must hold it under "selectPhoto" before
        // initData2 runs.
        photoFragment = (SelectPhotoFragment) getSupportFragmentManager().findFragmentByTag("selectPhoto");
        // Hides the fragment's title and message, and the next call stops it from opening a dialog
        // on its own.
        photoFragment.hideTitleAndMessage();
        /* 取消对话框 */
        photoFragment.setAutoShowDialog(false);
    }

    @OnClick(R.id.commit_button)
    public void onClick() {
        // Checks run in order and stop at the first failure, so only one toast shows per tap.
        if (TextUtils.isEmpty(phoneEt.getText())) {
            showToast("清输入联系方式");
            return;
        }

        if (selectedTypes.size() == 0) {
            showToast("请选择问题类型");
            return;
        }

        if (TextUtils.isEmpty(contentEt.getText())) {
            showToast("请填写反馈内容");
            return;
        }

        // Counts characters, not words, so a 7-character text is rejected.
        if (contentEt.getText().length() < 8) {
            showToast("反馈内容至少8个字");
            return;
        }

        // With photos, submitting waits for the upload callback; this activity is passed as the
        // SelectCallback.
        if (photoFragment.countSelectedItems() > 0) {
            showProgress("正在上传文件");
            photoFragment.upload(this);

        } else {
            showProgress("正在提交数据...");
            submitFeedback(null);
        }
    }

    // 动态添加text标签
    public final void addTypeTags(String[] typeNames) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalPadding = SizeUtils.dp2px(3);
        horizontalPadding = SizeUtils.dp2px(9);
        for (int i = 0; i < typeNames.length; i++) {
            // Every state starts false, so the branch below always picks the unselected style
            // here; selected styling is applied elsewhere.
            selectedStates.put(i, false);
            TextView tv = new TextView(this);
            tv.setText(typeNames[i]);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            if (selectedStates.get(i)) {
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.feedbacktag_bg_selector);
            } else {
                tv.setTextColor(Color.parseColor("#aabdd3"));
                tv.setBackgroundResource(R.drawable.relocation_shape);
            }

            tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // Each listener gets the tag's index and its TextView, tying the click to that entry
            // in selectedStates.
            tv.setOnClickListener(new FeedbackTagClickListener(this, i, tv));
            mLayout.addView(tv, lp);
        }

    }

    @Override
    public String getTitle2() {
        return "意见反馈";
    }

    // 提交意见反馈成功
    @Override
    public void handleData(BaseBean baseBean, int tag, Object o) {
        showToast("反馈成功");
        finish();
    }

    // 上传文件失败
    @Override
    public void onPendingCount(int pendingCount) {
        // pendingCount is the number of files that failed; the form stays open so the user can tap
        // submit again.
        dismissProgress();
        showToast(pendingCount + "个文件上传失败,请重试!");
    }

    // 上传文件成功
    @Override
    public void onUrlsReady(List<String> urls) {
        // Updates the progress shown during upload instead of opening a new one.
        updateProgress("正在提交数据...");
        submitFeedback(urls);
    }

    /**
     * 提交意见反馈
     */
    public final void submitFeedback(List<String> urls) {
        HashMap<String, Object> map = new HashMap<>();  //新建一个map
        // Joins the types with commas and drops the last comma: ["A","B"] gives "A,B," and then
        // "A,B", while an empty list gives "".
        StringBuffer selectType = new StringBuffer();
        for (String selectedType : selectedTypes) {
            selectType.append(selectedType + ",");
        }
        if (selectType.length() > 0) {
            selectType.deleteCharAt(selectType.length() - 1);
        }

        // When urls is null, the "urls" key is left out of the request entirely.
        if (urls != null) {
            StringBuffer nurls = new StringBuffer();
            for (String url : urls) {
                // Cuts each URL at its first '&': "x/p.jpg&t=1" becomes "x/p.jpg", and URLs
                // without '&' are kept whole.
                int index = url.indexOf("&");
                if (index > -1) {
                    url = url.substring(0, index);
                }

                nurls.append(url + ",");
            }
            if (nurls.length() > 0) {
                nurls.deleteCharAt(nurls.length() - 1);
            }
            map.put("urls", nurls.toString()); // 图片
        }

        map.put("userId", user.getId());      // 用户ID
        map.put("phone", phoneEt.getText().toString());                 // 留下你的联系方式
        map.put("ideaType", selectType.toString());            // 问题类型
        map.put("content", contentEt.getText().toString());            // 反馈内容
        // type is 1 for every request sent from this screen.
        map.put("type", 1);


        config.subscribe2(config.getApiService().addFeedback(map), new BaseObserver(this, this), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Static accessors let code outside the class, such as the tag click listener, read this
     * activity's selection state and padding.
     */
    public static SparseBooleanArray getSelectedStates(FeedbackActivity activity) {
        return activity.selectedStates;
    }

    public static List getSelectedTypes(FeedbackActivity activity) {
        return activity.selectedTypes;
    }

    public static int getHorizontalPadding(FeedbackActivity activity) {
        return activity.horizontalPadding;
    }

    public static int getVerticalPadding(FeedbackActivity activity) {
        return activity.verticalPadding;
    }

}
