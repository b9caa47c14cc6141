/*
 * Shows the result of a withdrawal request from a WithdrawalsSendBean passed in the intent.
 * handleIntent must run before initData2, which fills the expected arrival time, the amount and
 * the receiving account. With no bean, the text views keep their layout contents. The back button
 * returns to the previous screen.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.WithdrawalsSendBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WithdrawComptyActivity extends BaseBarActivity {
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.moneyTv)
    public TextView moneyTv;
    @BindView(R.id.numberTv)
    public TextView numberTv;
    @BindView(R.id.costTv)
    public TextView costTv;

    //提现参数
    public WithdrawalsSendBean withdrawBean=null;
    @Override
    public void handleIntent(Intent intent) {
        Bundle bundle=intent.getExtras();
        // A missing extras bundle leaves withdrawBean null, and initData2 then skips filling the
        // views.
        if(bundle==null) return;
        //获取提现参数 封装
        withdrawBean= (WithdrawalsSendBean) bundle.getSerializable("bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_complete;
    }

    @Override
    public void handleData(BaseBean baseBean, int what, Object o) {
    }

    @Override
    public String getTitle2() {
        return "提现";
    }
    @Override
    public void initData2() {
        if(withdrawBean==null) return;
        //预计到账时间：当前时间加两天
        long dataMills= TimeUtils.getNowMills();
        // Two days in milliseconds: 2 × 24 × 3600 × 1000 = 172,800,000.
        dataMills+=2*24*3600*1000L;
        String time=formatTime(dataMills);
        timeTv.setText("预计"+time+"到账");
        //到账金额
         String money=withdrawBean.getMoneyStr();
        moneyTv.setText("￥"+money);
        //拼接 到账账号-提现渠道
        String account="";
        // Mode 1 is labelled WeChat; every other mode is labelled Alipay.
        if(withdrawBean.getMode()==1){
            account="微信"+withdrawBean.getNumberStr();
        }else{
            account="支付宝"+withdrawBean.getNumberStr();
        }
        numberTv.setText(account);
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        onBackPressed();
    }
    public String formatTime(long timeMil) {
        // A time of zero or less falls back to the current time. The output shows only month, day,
        // hour and minute, in the device's default time zone.
        long time = timeMil > 0 ? timeMil : (System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(time));
    }
}
