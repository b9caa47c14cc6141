/*
 * Offers four share targets, reports the tapped one to a ShareTypeListener as an integer code,
 * then closes.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;

public class ShareDialog extends BaseDialog {
    public ShareTypeListener shareListener;
    public ShareDialog(@NonNull Context context,ShareTypeListener shareListener) {
        super(context);
        this.shareListener = shareListener;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_share,null);
    }

    @Override
    public void initViews(View rootView) {

    }

    /**
     * Codes sent: linear_weixin 2, linear_qq 1, linear_friend 4, linear_url 3. An unmatched id
     * skips the listener, yet every path still ends in dismiss. shareListener must be non-null, or
     * any listed tap throws.
     */
    @OnClick({R.id.linear_weixin, R.id.linear_qq,
            R.id.linear_friend, R.id.linear_url})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.linear_weixin :
                shareListener.onShareTypeSelected(2);
                break;
            case R.id.linear_qq :
                shareListener.onShareTypeSelected(1);
                break;
            case R.id.linear_friend :
                shareListener.onShareTypeSelected(4);
                break;
            case R.id.linear_url :
                shareListener.onShareTypeSelected(3);
                break;
            default:
                break;
        }
        dismiss();
    }


    public interface ShareTypeListener{
        void onShareTypeSelected(int type);
    }
}
