/*
 * Shows a recharge screen as a two-column grid of typed RechargeBean rows: title, fixed amounts, a
 * divider, payment methods and a footer. The adapter and span lookup read the activity's state
 * through the static accessors. On submit, the chosen amount and payment method are read back from
 * the beans' click flags. The server is then asked for an order, and handleData routes the reply
 * by request code to either the WeChat SDK or a background Alipay task. An EventBus subscription
 * closes the screen when a matching payment event arrives.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AliPayBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PrePayWXBean;
import com.gallelia.site.bean.RechargeBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.TypedNameEvent;
import app.util.DecimalInputFilter;
import app.mine.listener.AliPayTask;
import app.mine.listener.PayResultHandler;
import app.mine.listener.RechargeAdapter;
import app.mine.listener.RechargeSpanSizeLookup;
import app.net.ApiClient;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseBarActivity {

    @BindView(com.gallelia.site.R.id.recyclerView)
    public MyRecyclerView recyclerView;
    /**
     * Pixel spacings converted from 5, 15 and 20 dp in initData2; zero until then.
     */
    public int spacingSmall;
    public int spacingMedium;
    public int spacingLarge;
    /**
     * Row type codes stored in RechargeBean.getType(); the adapter and span lookup branch on these
     * values.
     */
    public final int itemTypeTitle = 1;//整体title
    public final int itemTypeAmount = 2;//充值的金额
    public final int itemTypeSection = 3; //选择分割线 分组
    public final int itemTypePayWay = 4; //选择支付方式
    public final int itemTypeInput = 5; //充值输入框
    public final int itemTypeFooter = 7; //footer
    public BaseRecyclerAdapter adapter;
    public List<RechargeBean> beans = new ArrayList<>();
    public InputFilter[] inputFilters = new InputFilter[]{new DecimalInputFilter(2)};
    public DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    public RechargeBean customAmountBean = null;//输入自定义金额的 bean
    /**
     * Amount passed in by the caller as the "money" extra; null if the extra is absent.
     */
    public String money;
    /**
     * Request codes given to BaseObserver and handed back as "what" in handleData, to tell the two
     * order replies apart.
     */
    public final int requestWechat=2;
    public final int requestAlipay=3;
    /**
     * 充值订单支付
     */
    public String orderMoney="";
    public IWXAPI wxApi=null;//微信支付的 api
    public final String payTag="RechargePay";

    //供适配器等外部类访问
    public static List getBeans(RechargeActivity activity) {
        return activity.beans;
    }

    public static String getMoney(RechargeActivity activity) {
        return activity.money;
    }

    public static int getSpacingLarge(RechargeActivity activity) {
        return activity.spacingLarge;
    }

    public static int getSpacingSmall(RechargeActivity activity) {
        return activity.spacingSmall;
    }

    public static InputFilter[] getInputFilters(RechargeActivity activity) {
        return activity.inputFilters;
    }

    public static int[] getSpecialIndexes(RechargeActivity activity) {
        return activity.findSpecialIndexes();
    }

    public static RechargeBean getCustomAmountBean(RechargeActivity activity) {
        return activity.customAmountBean;
    }

    public static Handler getHandler(RechargeActivity activity) {
        return activity.mHandler;
    }

    public static String getOrderMoney(RechargeActivity activity) {
        return activity.orderMoney;
    }

    public static void toast(RechargeActivity activity, String s) {
        activity.showToast(s);
    }

    @Override
    public void handleIntent(Intent intent) {
        money = intent.getStringExtra("money");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bar_recycler;
    }

    @Override
    public void initData2() {
        // Registered here but only events whose name equals TAG are acted on, in onWXPayEvent.
        interceptStart = false;
        EventBus.getDefault().register(this);
        spacingSmall = SizeUtils.dp2px(5);
        spacingMedium = SizeUtils.dp2px(15);
        spacingLarge = SizeUtils.dp2px(20);
        recyclerView.setPadding(spacingMedium, 0, spacingMedium, 0);
        adapter = new RechargeAdapter(this, this, beans);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        recyclerView.setAdapter(adapter);
        // Two spans per row; RechargeSpanSizeLookup decides which row types take one span and
        // which take the full width.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new RechargeSpanSizeLookup(this));
        recyclerView.setLayoutManager(manager);
        loadItems();
    }


    /**
     * 从 beans 中找到 自定义金额的bean 和 分割线的索引
     */
    public final int[] findSpecialIndexes() {
        // Element 0 holds the custom-amount input row's position, or -1 if there is none. Element
        // 1 holds the divider's position, or 0 if there is none. When a type repeats, the last
        // match wins.
        int[] indexes = new int[]{-1, 0};
        for (int i = 0; i < beans.size(); i++) {
            RechargeBean bean = beans.get(i);
            if (bean.getType() == itemTypeInput) {
                indexes[0] = i;
            } else if (bean.getType() == itemTypeSection) {
                indexes[1] = i;
            }
        }
        return indexes;
    }

    /**
     * 获得当前选择的支付方式的类型
     */
    public final int getSelectedPayType() {
        // Returns the payType (1 WeChat, 2 Alipay) of the first selected payment row, or -1 if
        // none is selected.
        for (RechargeBean bean : beans) {
            if (bean.getType() == itemTypePayWay) {
                if (bean.isClick()) {
                    return bean.getPayType();
                }
            }
        }
        return -1;
    }

    /**
     * 获得当前选择的充值金额
     */
    public final double getSelectedAmount() {
        // Only amount rows are checked, and the first selected one decides. A fixed row returns
        // its own value. The -1 row returns the custom input's value, or 0 if that bean is
        // missing. Returns 0 when nothing is selected, which submit reports as "please choose an
        // amount".
        for (RechargeBean bean : beans) {
            if (bean.getType() == itemTypeAmount) {
                if (bean.isClick()) {
                    if (bean.getMoney() > -1) {
                        return bean.getMoney();
                    } else if (customAmountBean != null) {
                        return customAmountBean.getEditString();
                    }
                }
                continue;
            }
        }
        return 0;
    }

    /**
     * 加载充值列表
     */
    public final void loadItems() {
        // Rebuilds the list from scratch, so repeated calls never duplicate rows. The
        // custom-amount bean is created fresh but kept only in customAmountBean.
        beans.clear();
        //充值选择标题
        beans.add(new RechargeBean(itemTypeTitle));
        //自定义金额输入框
        customAmountBean = new RechargeBean(itemTypeInput);
        //金额选择
        beans.add(new RechargeBean(itemTypeAmount, 50));
        beans.add(new RechargeBean(itemTypeAmount, 100));
        beans.add(new RechargeBean(itemTypeAmount, 150));
        beans.add(new RechargeBean(itemTypeAmount, 200));
        beans.add(new RechargeBean(itemTypeAmount, 250));
        // Money -1 marks the "other amount" choice that getSelectedAmount resolves through
        // customAmountBean.
        beans.add(new RechargeBean(itemTypeAmount, -1));
        //分割线
        beans.add(new RechargeBean(itemTypeSection));
        //支付方式（1，微信支付，2，支付宝支付）

        beans.add(new RechargeBean(itemTypePayWay, 1, "微信支付", R.mipmap.icon_payment_wx, true));
        beans.add(new RechargeBean(itemTypePayWay, 2, "支付宝支付", R.mipmap.icon_payment_zfb, false));
        beans.add(new RechargeBean(itemTypeFooter));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 确认充值点击事件
     */
    public void submit() {
        // Hides the keyboard via the custom input's EditText when the adapter has attached one,
        // otherwise via the activity window.
        if (customAmountBean != null && customAmountBean.getEditText() != null) {
            KeyboardUtils.hideSoftInput(customAmountBean.getEditText());
        } else {
            KeyboardUtils.hideSoftInput(this);
        }

        double amount = getSelectedAmount();
        // Negative means an invalid custom entry and zero means nothing chosen, so each gets its
        // own message. Only a positive amount reaches the order request.
        if (amount < 0) {
            showToast("请填写充值金额");
            return;
        } else if (amount == 0) {
            showToast("请选择充值金额");
            return;
        }

        int payWayType = getSelectedPayType();
        if (payWayType < 0) {
            showToast("请选择支付方式");
        } else {
            // Pay types other than 1 and 2 fall through without a request or a message.
            if (payWayType==2){
                //支付宝充值
                requestAlipayOrder(amount);
            }else if(payWayType==1){
                //微信支付
                requestWechatOrder(amount);
            }
        }
    }

    /**
     * 请求微信支付参数
     */
    public final void requestWechatOrder(double amount){
        // The progress dialog stays up until the server reply reaches the base class; handleData
        // does not dismiss it here.
        showProgress("");
        orderMoney=String.valueOf(amount);
        Map<String,Object> param=new HashMap<>();
        param.put("userId",user.getId());
        param.put("payType",1);
        // "type" 0 is sent by both recharge order requests; payType matches the selected row's
        // value.
        param.put("type",0);
        param.put("orderMoney",orderMoney);
        ApiClient client= config;
        // bindUntilEvent(DESTROY) disposes the request if the activity is destroyed first, so
        // handleData is not called on a dead screen.
        client.subscribe2(client.getApiService().createWxPayOrder(param),new BaseObserver(this,this,requestWechat),bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 调起微信支付需要的参数
     */
    public final void launchWechatPay(BaseBean baseBean){
        PrePayWXBean wxBean= (PrePayWXBean) baseBean.getData();
        // The WeChat API object is created and registered on the first payment only, then reused
        // on later attempts.
        if(wxApi==null){
            wxApi=WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        PayReq payReq=new PayReq();
        payReq.appId=wxBean.getAppid();
        payReq.partnerId=wxBean.getPartnerid();
        payReq.prepayId=wxBean.getPrepayid();
        payReq.nonceStr=wxBean.getNoncestr();
        payReq.timeStamp=wxBean.getTimestamp();
        payReq.packageValue=wxBean.getPackages();
        payReq.sign=wxBean.getSign();
        //额外的数据
        payReq.extData = payTag+","+orderMoney+",充值成功!,"+TAG;
        wxApi.sendReq(payReq);
    }
    /**
     * 请求支付宝的 支付参数
     */
    public final void requestAlipayOrder(double amount){
        showProgress("");
        orderMoney=String.valueOf(amount);
        Map<String,Object> param=new HashMap<>();
        param.put("userId",user.getId());
        param.put("payType",2);
        param.put("type",0);
        param.put("orderMoney",orderMoney);

        ApiClient client= config;
        client.subscribe2(client.getApiService().createAliPayOrder(param),new BaseObserver(this,this,requestAlipay),bindUntilEvent(ActivityEvent.DESTROY));
    }
    /**
     * 处理支付宝支付的逻辑
     */
    public final void handleAlipayResult(BaseBean baseBean){
        //调用支付宝支付操作
        startAlipay((AliPayBean) baseBean.getData());
    }
    /**
     * 开始调用支付宝支付
     */
    public final void startAlipay(AliPayBean bean){
        // The Alipay call runs on a new thread so the UI thread is not blocked; the result comes
        // back through mHandler.
        AliPayTask payTask=new AliPayTask(this,bean);
        Thread thread=new Thread(payTask);
        thread.start();
    }
    /**
     * Handler bound to this activity; getHandler exposes it so the Alipay task can post the
     * payment result to the UI thread.
     */
    public Handler mHandler=new PayResultHandler(this);

    @Override
    public void handleData(BaseBean baseBean, int what, Object o) {

        // Any other request code is ignored.
        if(what==requestAlipay){
            handleAlipayResult(baseBean);
        }else if(what==requestWechat){
            launchWechatPay(baseBean);
        }
    }

    @Override
    public String getTitle2() {
        return "在线充值";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayEvent(TypedNameEvent event) {
        // Events carrying another screen's name are ignored; a CHANGE event for this TAG closes
        // the screen.
        if (!TAG.equals(event.getName())) {
            return;
        }
        switch (event.getType()) {
            case CHANGE:
                finish();
                break;
        }
    }
}
