/*
 * Shows the user's coin balance and allows a withdrawal only once a WeChat binding exists.
 * onCreate registers for EventBus, sets up the WeChat API, builds a tappable hotline link, then
 * loads the balance and binding state through checkBind. The withdraw handler either opens
 * WithdrawalActivity or shows a dialog that sends a WeChat auth request. onResume later posts any
 * code found under the "access_token" preference to bindWX. The bindingStatus, avatarUrl and
 * nickname fields are written by the network callbacks and read by withdrawal(); a WithdrawEvent
 * whose isFinish is true closes the screen.
 */
package tech.dg.telravik.ui.redpackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.QueryUserInfoItem;
import com.telravik.server.data.rx.video.WXItem;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.dg.telravik.R;
import tech.dg.telravik.event.WithdrawEvent;
import tech.dg.telravik.widget.dialog.CommonCenterDialog;
import tech.dg.telravik.widget.util.AmountUtil;

public class ShowWithdrawalActivity extends BaseActivity {
    private TextView tvMoney;
    /**
     * Starts false until a response sets it, so a withdraw tap before checkBind's reply arrives
     * shows the binding dialog.
     */
    private boolean bindingStatus;
    private String avatarUrl;
    private String nickname;

    private IWXAPI mIwxapi;
    private String changeF2Y;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it EventBus would keep delivering
        // WithdrawEvent to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_show_withdrawal);
        tvMoney = findViewById(R.id.tvMoney);

        // The same app id is registered right after, so the SendAuth request sent from the binding
        // dialog can reach WeChat.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        //客服热线
        QMUISpanTouchFixTextView tvHelpGuide = findViewById(R.id.tv_help_guide);
        tvHelpGuide.setMovementMethodDefault();
        SpannableStringBuilder builder = new SpannableStringBuilder("服务热线：400-000-0000");
        QMUITouchableSpan mSpan = new QMUITouchableSpan(ContextCompat.getColor(this, R.color.c_right_item), ContextCompat.getColor(this, R.color.c_right_item), 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                startActivity(intent);
            }
        };
        // The span starts at index 5, just past the five-character label "服务热线：". With the
        // 12-character number the text is 17 long, so only characters 5 to 17 (the number) are
        // tappable.
        builder.setSpan(mSpan, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHelpGuide.setText(builder);

        checkBind();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void checkBind() {
        // Does nothing when no user is stored: the balance keeps its layout text and bindingStatus
        // keeps its current value.
        if (AccountRepository.getUser() != null) {
            AccountRepository.getUser().getPhone();
            addDisposable(UserRepository.Companion.getUserCoinNum()
                    .subscribe(new Consumer<ApiResponseBean<QueryUserInfoItem>>() {
                        @Override
                        public void accept(ApiResponseBean<QueryUserInfoItem> userCoinResponse) throws Exception {
                            bindingStatus = userCoinResponse.getData().getBindingStatus();
                            // The converted string shown here is also what withdrawal() later
                            // passes on as "balance", so the text view is the only place the
                            // balance is kept.
                            String balance = AmountUtil.changeF2Y(Long.valueOf(userCoinResponse.getData().getBalance()));
                            if (tvMoney != null) {
                                tvMoney.setText(balance);
                            }
                            avatarUrl = userCoinResponse.getData().getAvatarUrl();
                            nickname = userCoinResponse.getData().getNickname();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (tvMoney != null) {
                                // On failure only the display is reset to "0.00". The binding
                                // flag, avatar and nickname keep whatever they held before.
                                tvMoney.setText("0.00");
                            }
                        }
                    }));
        }
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem right = new TopBarItem.Builder()
                .text("查看明细")
                .textColorRes(R.color.black)

                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailedIntent = new Intent(ShowWithdrawalActivity.this, DetailedActivity.class);
                        startActivity(detailedIntent);
                    }
                })
                .build(this, 1);

        TopBarItem back = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build(this, 1);
        return new TopBar.Builder()
                .left(back)
                .right(right)
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null default means a missing key takes the same path as an empty one, the else branch.
        String code = SpHelper.getString("access_token", null);
        // checkBind runs again on every resume (after a failed bind, or when none is pending), so
        // the balance and binding state refresh after returning from another screen. Not after a
        // successful bind: checkBind reads the stored user, which still holds the old binding.
        // The key is cleared on success, failure and when empty, so each stored code is sent at
        // most once.
        if (!TextUtils.isEmpty(code)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("code", code);
            addDisposable(UserRepository.Companion.bindWX(params)
                    .subscribe(new Consumer<ApiResponseBean<WXItem>>() {
                        @Override
                        public void accept(ApiResponseBean<WXItem> resultApiResponseBean) throws Exception {
                            // Set locally because checkBind is not called on this path. The next
                            // withdraw tap then goes straight to WithdrawalActivity with the
                            // avatar and nickname from the bind response.
                            bindingStatus = true;
                            Toast.makeText(ShowWithdrawalActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                            avatarUrl = resultApiResponseBean.getData().getHeadImgUrl();
                            nickname = resultApiResponseBean.getData().getNickname();
                            SpHelper.saveData("access_token", (String) null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            SpHelper.saveData("access_token", (String) null);
                            Toast.makeText(ShowWithdrawalActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            // Reloads the balance and the server's binding state, so the screen
                            // reflects the account after a rejected code.
                            checkBind();
                        }
                    }));
        } else {
            SpHelper.saveData("access_token", (String) null);
            checkBind();
        }

    }

    /**
     * MAIN thread mode runs finish() on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(WithdrawEvent withdrawEvent) {
        if (withdrawEvent.isFinish) {
            finish();
        }
    }

    /**
     * Takes a View parameter so it can serve as a click handler. It uses only the fields filled by
     * checkBind or the bind response, so its result depends on which reply arrived last.
     */
    public void withdrawal(View view) {
        if (bindingStatus) {
            Intent withdrawalIntent = new Intent(ShowWithdrawalActivity.this, WithdrawalActivity.class);
            withdrawalIntent.putExtra("avatarUrl", avatarUrl);
            withdrawalIntent.putExtra("nickname", nickname);
            // The balance is passed as the displayed text, for example "0.00" after a failed load
            // rather than a number.
            withdrawalIntent.putExtra("balance", tvMoney.getText().toString());
            startActivity(withdrawalIntent);
        } else {
            CommonCenterDialog bindingDialog = new CommonCenterDialog(this);
            bindingDialog.setConfirmTv("绑定微信");
            bindingDialog.setRes(R.drawable.ic_icon_wechat);

            bindingDialog.setMsg("抖工币提现需要绑定微信，提现后抖工币将按比例转换成人民币转入你的微信零钱账户中");
            bindingDialog.setTitle("绑定微信");
            bindingDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                @Override
                public void onSure() {
                    // Checked first because sendReq cannot complete the login without the WeChat
                    // app; the user gets a toast instead.
                    if (!mIwxapi.isWXAppInstalled()) {
                        Toast.makeText(ShowWithdrawalActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                    } else {
                        // The snsapi_userinfo scope asks WeChat for profile access, and the state
                        // string is sent along with the request. Completing the bind depends on a
                        // code appearing under "access_token" before onResume runs.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        mIwxapi.sendReq(req);
                    }
                }
            });
            // Touching outside does not close the dialog, so it stays until the user acts on it.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(bindingDialog)
                    .show();
        }
    }

    /**
     * Shows a fixed informational dialog; nothing here checks the limits it describes against the
     * balance.
     */
    public void withdrawalRules(View view) {
        CommonCenterDialog withdrawalRulesDialog = new CommonCenterDialog(this);
        withdrawalRulesDialog.setConfirmTv("我知道了");
        withdrawalRulesDialog.setMsg("1.抖工币金额大于0.3元时可以操作发起提现，提现规则为1抖工币可提现1元人民币。比如300抖工币可提现300元人民币，以此类推。\n" +
                "2.提现到账时间原则上为1个工作日内，具体以微信处理时效为准。 \n" +
                "3.单笔限额：用户单笔可提现最低额度为0.3抖工币，单笔最高限额为200抖工币。 \n" +
                "4.单日提现次数：每个用户，每天有10次提现机会。 \n" +
                "5.单日限额：用户可提现的单日最高限额为200抖工币。\n" +
                "6.用户若对抖工币账户余额有异议，应于抖工币发放后30个自然日内致电示例科技进行查询，逾期不予受理。");
        withdrawalRulesDialog.setTitle("提现规则");
        withdrawalRulesDialog.setBgRes(R.drawable.shape_bg_big_btn);
        withdrawalRulesDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void onSure() {
                // The listener captures the local dialog, which is effectively final, and closes
                // it explicitly on confirm.
                withdrawalRulesDialog.dismiss();
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(withdrawalRulesDialog)
                .show();
    }
}
