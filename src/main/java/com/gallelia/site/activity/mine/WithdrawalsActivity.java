/*
 * Lets the user withdraw part of an available balance to either a phone-number account or a plain
 * account. The balance arrives as the "money" string extra in handleIntent, and initData2 shows it
 * with two decimals and sets the form to phone mode. Clicks on the two mode rows switch payType
 * and restyle the form through refreshPayTypeUi. Submitting validates the fields in order and
 * posts the withdraw request; handleData then broadcasts a change event, opens the completion
 * screen with the submitted values and closes this one.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.WithdrawalsSendBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bus.ChangeKind;
import app.net.BaseObserver;
import app.util.DecimalInputFilter;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class WithdrawalsActivity extends BaseBarActivity {

    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    @BindView(R.id.tpis_view)
    View tpisView;
    @BindView(R.id.num_name_tv)
    TextView numNameTv;
    @BindView(R.id.number_et)
    EditText numberEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.money_tv)
    TextView moneyTv;

    /**
     * 1 手机号  2 账号
     */
    private final int typeMobile = 1, typeAccount = 2;

    /**
     * Selected mode, sent as the request's "type" value; the click handler only ever sets it to
     * one of the two constants above, and it starts in phone mode.
     */
    private int payType = typeMobile;

    /**
     * Balance parsed from the launch intent; submit refuses any amount strictly greater than it.
     */
    private double availableMoney;
    /**
     * Parsed only for the balance comparison; the request carries the raw trimmed text instead.
     */
    private double inputMoney;

    @Override
    public void handleIntent(Intent intent) {
        // Requires a numeric "money" string extra: a missing extra or non-numeric text makes
        // Double.valueOf throw while the activity starts.
        availableMoney = Double.valueOf(intent.getStringExtra("money"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.bar_base_layout_with_line;
    }

    @Override
    public void initData2() {
        rightTv.setText("提现记录");
        // The money field gets a DecimalInputFilter constructed with 2.
        moneyEt.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        // The pattern keeps at least one integer digit and exactly two decimals, so 5 shows as
        // 5.00, 0.5 as 0.50 and 1234.567 as 1234.57.
        moneyTv.setText("可提现金额" + new DecimalFormat("######0.00").format(availableMoney) + "元");
        // Applies the default phone mode so the form matches payType before any click.
        refreshPayTypeUi();
    }

    /**
     * Keeps every mode-dependent view in step with payType: the two indicator images, the tip view
     * (visible only in phone mode), the label, the hint and the keyboard type. The hint also
     * serves as the empty-field toast on submit, so changing the hint changes that message.
     */
    private void refreshPayTypeUi() {
        if (payType == typeMobile) {
            wxIv.setImageResource(R.mipmap.pay_sel);
            zfbIv.setImageResource(R.mipmap.pay_nor);
            tpisView.setVisibility(View.VISIBLE);
            numNameTv.setText("手机号");
            numberEt.setHint("请输入手机号码");
            numberEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            wxIv.setImageResource(R.mipmap.pay_nor);
            zfbIv.setImageResource(R.mipmap.pay_sel);
            tpisView.setVisibility(View.GONE);
            numNameTv.setText("账号");
            numberEt.setHint("请输入您的账号");
            numberEt.setInputType(InputType.TYPE_CLASS_TEXT);

        }
    }

    @Override
    public String getTitle2() {
        return "提现";
    }

    /**
     * Handles the two mode rows, the record link, the submit button and the tip view; only submit
     * does more than switch mode or start another screen.
     */
    @OnClick({R.id.wx_ll, R.id.zfb_ll, R.id.right_tv, R.id.submit_btn, R.id.tpis_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.wx_ll:
                payType = typeMobile;
                refreshPayTypeUi();
                break;
            case R.id.zfb_ll:
                payType = typeAccount;
                refreshPayTypeUi();
                break;
            case R.id.submit_btn:
                // Hides the keyboard before any validation message or progress is shown.
                KeyboardUtils.hideSoftInput(this);
                String numStr = numberEt.getText().toString().trim();
                String nickname = nameEt.getText().toString().trim();
                String moneyStr = moneyEt.getText().toString().trim();

                // Validation runs in a fixed order and stops at the first failure: account
                // present, phone format (phone mode only), name present, amount present, amount
                // within balance.
                if (TextUtils.isEmpty(numStr)) {
                    showToast(numberEt.getHint().toString());
                } else {
                    if (payType == typeMobile) {
                        if (!RegexUtils.isMobileSimple(numStr)) {
                            showToast("请输入正确的手机号");
                            // This break leaves the whole switch, so nothing is sent after a
                            // malformed phone number.
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(nickname)) {
                        showToast(nameEt.getHint().toString());
                    } else {
                        if (TextUtils.isEmpty(moneyStr)) {
                            showToast(moneyEt.getHint().toString());
                        } else {
                            inputMoney = Double.valueOf(moneyStr);
                            // Because the check is strictly greater-than, an amount equal to the
                            // balance passes: with 100.00 available, 100 is sent but 100.01 is
                            // refused.
                            if (inputMoney > availableMoney) {
                                showToast("超出可提现金额");
                            } else {
                                showProgress("");
                                // The request map and WithdrawalsSendBean carry the same four form
                                // values, and the map also adds the user id; the bean is handed to
                                // the observer, and handleData expects a WithdrawalsSendBean as
                                // its obj argument.
                                Map<String, Object> map = new HashMap<>();
                                map.put("userId", user.getId());
                                map.put("type", payType);
                                map.put("account", numStr);
                                map.put("nickName", nickname);
                                map.put("money", moneyStr);
                                WithdrawalsSendBean bean = new WithdrawalsSendBean(payType, numStr, nickname, moneyStr);
                                // The subscription is bound to DESTROY, so no reply is handled
                                // once the activity is destroyed.
                                config.subscribe2(config.getApiService().withdraw(map), new BaseObserver(this, this, bean), bindUntilEvent(ActivityEvent.DESTROY));
                            }
                        }
                    }
                }
                break;
            case R.id.right_tv:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.tpis_view:
                startActivity(new Intent(this, ImageActivity.class));
                break;
        }
    }

    @Override
    public void handleData(BaseBean bean, int type, Object obj) {
        // Posts ChangeKind.CHANGE before leaving so EventBus subscribers elsewhere can react to
        // the new withdrawal.
        EventBus.getDefault().post(ChangeKind.CHANGE);
        Intent intent = new Intent(this, WithdrawComptyActivity.class);
        Bundle bundle = new Bundle();
        // The completion screen gets the submitted values under the "bean" extra; finish
        // afterwards removes this form from the back stack.
        bundle.putSerializable("bean", (WithdrawalsSendBean) obj);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


}
