/*
 * Runs a payment screen for buying a resource or sending a tip, paid from the account balance,
 * WeChat Pay or Alipay. Setup reads the intent extras, marks the current payment method, watches
 * the amount field and requests the wallet. onSubmit checks the amount and calls one of three
 * order methods. Each order request passes a BaseObserver flag that is matched against the cases
 * in handleData: -1 stores the wallet, 3 ends a balance payment, 2 starts Alipay on a worker
 * thread and 1 sends a WeChat pay request. A ChangeKind event reloads the balance and closes the
 * screen after an external payment.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AliPayBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MyWalletBean;
import com.gallelia.site.bean.PrePayWXBean;
import com.gallelia.site.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.mine.listener.BuyAlipayTask;
import app.mine.listener.BuyAmountWatcher;
import app.mine.listener.BuyPayResultHandler;
import app.mine.listener.BuyRechargeListener;
import app.net.BaseObserver;
import app.bus.ChangeKind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买、打赏
 */
public class BuyActivity extends BaseBarActivity {
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.money_icon_tv)
    public TextView moneyIconTv;
    @BindView(R.id.money_edt)
    public EditText moneyEdt;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.surplus_img)
    public ImageView surplusImg;
    @BindView(R.id.surplus_tv)
    public TextView surplusTv;
    @BindView(R.id.surplus_check)
    public CheckBox surplusCheck;
    @BindView(R.id.surplus_layout)
    public RelativeLayout surplusLayout;
    @BindView(R.id.wx_img)
    public ImageView wxImg;
    @BindView(R.id.wx_tv)
    public TextView wxTv;
    @BindView(R.id.wx_check)
    public CheckBox wxCheck;
    @BindView(R.id.wx_layout)
    public RelativeLayout wxLayout;
    @BindView(R.id.zfb_img)
    public ImageView zfbImg;
    @BindView(R.id.zfb_tv)
    public TextView zfbTv;
    @BindView(R.id.zfb_check)
    public CheckBox zfbCheck;
    @BindView(R.id.zfb_layout)
    public RelativeLayout zfbLayout;
    @BindView(R.id.type_tv1)
    public TextView typeTv1;
    @BindView(R.id.pay_money_tv)
    public TextView payMoneyTv;
    @BindView(R.id.layout)
    public RelativeLayout layout;
    /**
     * 购买类型：1 购买资源，其他 打赏
     */
    public int orderType = 1;
    /**
     * 支付类型：1 微信，2 支付宝，3 余额
     */
    public int payType = 3;
    /**
     * 精度
     */
    public DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    /**
     * 订单实际支付的余额
     */
    public String orderMoney = "";
    /**
     * 微信
     */
    public IWXAPI wxApi = null;
    /**
     * 返回的钱包数据
     */
    public MyWalletBean wallet;
    /**
     * 充值tag
     */
    public final String rechargeTag = "RechargePay";
    /**
     * 其他内容传值
     */
    public String itemId, presetMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    public void initData2() {
        interceptStart = false;
        /*初始化监听*/
        EventBus.getDefault().register(this);
        // Shows the default balance selection before the user taps anything.
        refreshPayChecks();
        moneyEdt.addTextChangedListener(new BuyAmountWatcher(this));
        if (!TextUtils.isEmpty(presetMoney)) {
            moneyEdt.setText(presetMoney);
            // Disabling the field keeps a preset amount from being edited.
            moneyEdt.setEnabled(false);
        }
        loadWallet();
    }

    @Override
    public String getTitle2() {
        return orderType == 1 ? "购买资源" : "打赏费用";
    }

    /**
     * 获取钱包数据
     */
    public final void loadWallet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        // Flag -1 makes handleData treat the reply as wallet data. bindUntilEvent drops the
        // subscription when the activity is destroyed.
        config.subscribe2(config.getApiService().selectUserWallet(map), new BaseObserver(this, this, -1),
                this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 刷新支付方式状态
     */
    public final void refreshPayChecks() {
        // Only one of the three rows ends up selected. Any code other than 1 or 2 falls through to
        // the balance row.
        switch (payType) {
            case 1:
                wxLayout.setSelected(true);
                zfbLayout.setSelected(false);
                surplusLayout.setSelected(false);
                break;
            case 2:
                wxLayout.setSelected(false);
                zfbLayout.setSelected(true);
                surplusLayout.setSelected(false);
                break;
            case 3:
            default:
                wxLayout.setSelected(false);
                zfbLayout.setSelected(false);
                surplusLayout.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.surplus_layout, R.id.wx_layout, R.id.zfb_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.surplus_layout:
                payType = 3;
                break;
            case R.id.wx_layout:
                payType = 1;
                break;
            case R.id.zfb_layout:
                payType = 2;
                break;
        }
        // Redraws the selection after every tap. An unmatched view id leaves payType as it was.
        refreshPayChecks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(ChangeKind changeKind) {
        // Also runs for the CHANGE event that this activity posts itself after a balance payment.
        // External payments close the screen here, while balance payments close in handleData.
        loadWallet();
        if (payType != 3) {
            finish();
        }
    }

    @OnClick(R.id.submit_tv)
    public void onSubmit(View v) {
        // The amount is read from payMoneyTv rather than moneyEdt, so the charged value is
        // whatever text that view shows. For example, "0.00" parses to 0 and is rejected below.
        String money = payMoneyTv.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast("请填写金额");
            return;
        }
        Double moneyNum = Double.valueOf(money);
        if (moneyNum == 0) {
            showToast("金额不能为0");
            return;
        }
        switch (payType) {
            case 3:
                if (wallet == null) {
                    showToast("为获取到余额信息，请重试或其他方式支付");
                    return;
                }
                // Both values are compared as numbers after parsing. If the balance is smaller,
                // for example 5.00 against 8, the recharge dialog opens instead of paying.
                if (Double.valueOf(wallet.getRealMoney()) < moneyNum) {
                    RechargeDialog rechargeDialog = new RechargeDialog(this, new BuyRechargeListener(this));
                    rechargeDialog.show();
                    return;
                }
                payByBalance(moneyNum);
                break;
            case 2:
                payByAlipay(moneyNum);
                break;
            case 1:
                payByWeChat(moneyNum);
                break;
        }
    }

    @Override
    public void handleData(BaseBean successData, int flag, Object tag) {
        // flag is the value given to the BaseObserver of the request that succeeded.
        switch (flag) {
            case -1:
                wallet = (MyWalletBean) successData.getData();
                // The label shows getRealMoney exactly as returned, without reformatting.
                surplusTv.setText("余额支付(账户余额:￥" + wallet.getRealMoney() + ")");
                break;
            case 3:
                // Posting CHANGE notifies all subscribers, including onPayEvent here, before the
                // screen closes.
                EventBus.getDefault().post(ChangeKind.CHANGE);
                finish();
                break;
            case 2:
                launchAlipay(successData);
                break;
            case 1:
                launchWeChatPay(successData);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    public final void payByAlipay(double money) {
        showProgress("");
        orderMoney = String.valueOf(money);
        // All three order methods build the same map: userId, payType, type, orderMoney and, when
        // itemId is present, objectId. They differ only in which API call they make.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("payType", payType);
        map.put("type", orderType);
        map.put("orderMoney", orderMoney);
        if (!TextUtils.isEmpty(itemId)) {
            map.put("objectId", itemId);
        }
        config.subscribe2(config.getApiService().createAliPayOrder(map), new BaseObserver(this, this, payType),
                this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleIntent(Intent intent) {
        orderType = intent.getIntExtra("type", 1);
        itemId = intent.getStringExtra("id");
        presetMoney = intent.getStringExtra("money");
    }

    /**
     * 余额支付
     */
    public final void payByBalance(double money) {
        showProgress("");
        orderMoney = String.valueOf(money);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("payType", payType);
        map.put("type", orderType);
        if (!TextUtils.isEmpty(itemId)) {
            map.put("objectId", itemId);
        }
        map.put("orderMoney", orderMoney);
        // The reply comes back with flag 3, which posts CHANGE and closes the screen.
        config.subscribe2(config.getApiService().balancePayOrder(map), new BaseObserver(this, this, payType),
                this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 微信支付
     */
    public final void payByWeChat(double money) {
        showProgress("");
        orderMoney = String.valueOf(money);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("payType", payType);
        map.put("type", orderType);
        map.put("orderMoney", orderMoney);
        if (!TextUtils.isEmpty(itemId)) {
            map.put("objectId", itemId);
        }
        // The reply comes back with flag 1, which goes to launchWeChatPay.
        config.subscribe2(config.getApiService().createWxPayOrder(map), new BaseObserver(this, this, payType),
                this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 启动微信支付
     */
    public final void launchWeChatPay(BaseBean bean) {
        // Assumes the reply data is a PrePayWXBean, otherwise the cast throws.
        PrePayWXBean prePayWXBean = (PrePayWXBean) bean.getData();
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            //将应用的appId注册到微信
            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        PayReq request = new PayReq();
        // Every signed field is copied unchanged from the server's prepay reply.
        request.appId = prePayWXBean.getAppid();
        request.partnerId = prePayWXBean.getPartnerid();
        request.prepayId = prePayWXBean.getPrepayid();
        request.nonceStr = prePayWXBean.getNoncestr();
        request.timeStamp = prePayWXBean.getTimestamp();
        request.packageValue = prePayWXBean.getPackages();
        request.sign = prePayWXBean.getSign();
        // Joins four parts with commas: the tag, the amount such as 10.0, a success message and
        // this screen's TAG.
        request.extData = rechargeTag + "," + orderMoney + ",充值成功!," + TAG;
        wxApi.sendReq(request);
    }

    public final void launchAlipay(BaseBean bean) {
        startAlipaySdk((AliPayBean) bean.getData());
    }

    /**
     * 处理Alipay
     */
    public final void startAlipaySdk(final AliPayBean info) {
        // The Alipay call runs on a new thread, off the main thread. BuyAlipayTask is given both
        // the activity and the order info.
        Runnable payRunnable = new BuyAlipayTask(this, info);
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

  
    /**
     * Built when the activity instance is constructed and given the activity.
     */
    public Handler mHandler = new BuyPayResultHandler(this);

}
