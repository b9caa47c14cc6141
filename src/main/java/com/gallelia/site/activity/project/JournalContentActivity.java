/*
 * Text-entry screen that opens with any "content" extra already typed in and caps input at 2000
 * characters. The check icon returns the text as a "content" result with RESULT_OK, the same key
 * JournalAddActivity reads for request 1001. Empty input is refused with a toast.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.view.MaxLengEditText;

/**
 * 日志内容输入页面
 */
public class JournalContentActivity extends BaseBarActivity{

    @BindView(R.id.editText)
    public MaxLengEditText editText;

    public String content;

    @Override
    public void handleIntent(Intent intent) {
        this.content = intent.getStringExtra("content");
    }

    @Override
    public void initData2() {
        // Shows the check icon in the bar. Its click is wired to onRightClick.
        rightIv.setImageResource(R.drawable.ic_check);
        rightIv.setVisibility(View.VISIBLE);

        editText.setMaxLen(2000);
        if(!TextUtils.isEmpty(content)){
            editText.setText(content);
            // Puts the cursor after the prefilled text.
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_content;
    }

    /**
     * Left empty because this screen makes no requests.
     */
    @Override
    public void handleData(BaseBean content,int stamp,Object extra) {

    }


    @Override
    public String getTitle2() {
        return "内容";
    }

    @OnClick(R.id.right_iv)
    public void onRightClick(){
        // Empty input stops here. Leaving by back sets no result, so the caller sees
        // RESULT_CANCELED.
        if(TextUtils.isEmpty(editText.getText())){
            showToast("请输入内容");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("content",editText.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
