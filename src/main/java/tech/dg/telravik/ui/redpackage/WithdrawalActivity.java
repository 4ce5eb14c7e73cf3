/*
 * Lets the user withdraw part of a balance that arrives as intent extras, entering the amount on a
 * custom keyboard. A text watcher compares the typed amount with the shown balance and switches
 * between a normal row and an over-balance message. The keyboard's OK key and withdrawalReal then
 * read that message's visibility as their last check. The first valid submit only opens a dialog
 * asking for a WeChat Moments share and sets the share flag. After that, onResume or a ShareEvent
 * from the event bus calls withdrawalReq, which clears the flag, posts the amount and, on success,
 * opens the result screen, posts a WithdrawEvent and finishes.
 */
package tech.dg.telravik.ui.redpackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.ApiException;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.WithdrawlItem;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.dg.telravik.R;
import tech.dg.telravik.event.ShareEvent;
import tech.dg.telravik.event.WithdrawEvent;
import tech.dg.telravik.widget.dialog.CommonCenterDialog;
import tech.dg.telravik.widget.keyborad.OfoKeyboard;
import tech.dg.telravik.widget.util.AmountUtil;
import tech.dg.telravik.widget.util.ShareUtils;

public class WithdrawalActivity extends BaseActivity {

    private EditText edMoney;
    private TextView tvUnit;
    private TextView tvName;
    private TextView tvMoney;
    private LinearLayout llNormal;
    private TextView tvGoBeyond;

    private String avatarUrl;
    private String nickname;
    /**
     * Kept as the raw extra string; the over-balance check reads the balance back from tvMoney's
     * text, not from this field.
     */
    private String balance;
    private OfoKeyboard keyboard;

    private IWXAPI mIwxapi;
    /**
     * Set to true when the user confirms the share dialog. While it is true, the next onResume or
     * positive ShareEvent submits the withdrawal, and withdrawalReq sets it back to false.
     */
    private boolean share = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Registration is needed for isShare to receive ShareEvent, and it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        //初始化WXAPI api
        mIwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // The app is registered with WeChat here so that later share requests through mIwxapi can
        // be sent.
        mIwxapi.registerApp("WX_APP_ID_PLACEHOLDER");

        edMoney = findViewById(R.id.edMoney);
        tvUnit = findViewById(R.id.tvUnit);
        tvName = findViewById(R.id.tvName);
        tvMoney = findViewById(R.id.tvMoney);
        llNormal = findViewById(R.id.llNormal);
        tvGoBeyond = findViewById(R.id.tvGoBeyond);

        // Without extras the name and balance stay blank, so parsing the balance always fails and
        // the watcher never shows the over-balance message.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            avatarUrl = extras.getString("avatarUrl");
            nickname = extras.getString("nickname");
            balance = extras.getString("balance");
            tvName.setText(nickname);
            tvMoney.setText(balance);
        }

        keyboard = new OfoKeyboard(this);

        SpannableString ss = new SpannableString("请输入提现金额");
        // The true flag makes the size 18 dip, so the hint has a fixed size whatever text size the
        // field uses.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edMoney.setHint(new SpannedString(ss));

        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unit label appears only while the field holds text.
                if (s.length() != 0) {
                    tvUnit.setVisibility(View.VISIBLE);
                } else {
                    tvUnit.setVisibility(View.GONE);
                }
                // Both values are parsed on every change. For example, with a balance of "10.00",
                // typing "12" gives 12 > 10, so the normal row hides and the over-balance message
                // shows; typing "8" shows the normal row again.
                try {
                    double putInMoney = Double.parseDouble(edMoney.getText().toString().trim());
                    double blanceMoney = Double.parseDouble(tvMoney.getText().toString().trim());

                    if (putInMoney > blanceMoney) {
                        llNormal.setVisibility(View.GONE);
                        tvGoBeyond.setVisibility(View.VISIBLE);
                    } else if (putInMoney <= blanceMoney || putInMoney > 200) {
                        llNormal.setVisibility(View.VISIBLE);
                        tvGoBeyond.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // An empty field, a lone "." or a blank balance makes parsing throw, and the
                    // view falls back to the normal row.
                    llNormal.setVisibility(View.VISIBLE);
                    tvGoBeyond.setVisibility(View.GONE);
                }

            }
        });

        edMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom keyboard attaches only when the field is clicked.
                keyboard.attachTo(edMoney, false);
            }
        });

        keyboard.setOnOkClick(new OfoKeyboard.OnOkClick() {
            @Override
            public void onOkClick() {

                // Empty input is caught here so typedMoney is only asked to parse text that has
                // something in it.
                if (TextUtils.isEmpty(edMoney.getText().toString().trim())) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }

                Float money = typedMoney();
                if (money == null) {
                    return;
                }
                // The typed value is a float compared with the double 0.3. "0.3" parses to a float
                // slightly above the double 0.3, so it passes, while "0.29" is rejected.
                if (0.3 > money) {
                    ToastUtils.showShort("单笔付款最低额度：0.3元");
                    return;
                }

                // The watcher has already made this message visible when the amount exceeds the
                // balance, so its visibility serves as the balance check.
                if (tvGoBeyond.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(tvGoBeyond.getText().toString().trim());
                    return;
                }

                // The first valid submit never withdraws. It only asks for the share, and the
                // request follows once the share flag is acted on.
                if (!share) {
                    CommonCenterDialog shareWeChatDialog = new CommonCenterDialog(WithdrawalActivity.this);
                    shareWeChatDialog.setMsg("分享朋友圈后可完成提现");
                    shareWeChatDialog.setConfirmTv("分享朋友圈");
                    shareWeChatDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                        @Override
                        public void onSure() {
                            //分享
                            share = true;
                            shareWeChatDialog.dismiss();
                            ShareUtils.shareToWechat(WithdrawalActivity.this, mIwxapi);
                        }
                    });
                    // Touching outside cannot close the dialog, so only the dialog's own controls
                    // dismiss it.
                    new XPopup.Builder(WithdrawalActivity.this)
                            .dismissOnTouchOutside(false)
                            .asCustom(shareWeChatDialog)
                            .show();
                } else {
                    //提现
                    withdrawalReq();
                }
            }
        });

        keyboard.setOnCancelClick(new OfoKeyboard.OnCancelClcik() {
            @Override
            public void onCancelClick() {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start, while share is still false, so no request is sent
        // then.
        if (share) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
            //分享成功
            withdrawalReq();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event arrives on the main thread, so the toast and the request start from there. The
     * flag takes whatever value the event carries, including false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShare(ShareEvent shareEvent) {
        share = shareEvent.isShare();
        if (share) {
            Toast.makeText(WithdrawalActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            withdrawalReq();
        }
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem leftItem = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WithdrawalActivity.this.finish();
                    }
                }).build(this, 1);
        return new TopBar.Builder()
                .left(leftItem)
                .title("提现")
                .build(this);
    }

    /**
     * This is the same sequence of checks as the keyboard's OK key, driven by a view click
     * instead.
     */
    public void withdrawalReal(View view) {
        if (TextUtils.isEmpty(edMoney.getText().toString().trim())) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }

        Float money = typedMoney();
        if (money == null) {
            return;
        }
        if (0.3 > money) {
            ToastUtils.showShort("单笔付款最低额度：0.3元");
            return;
        }

        if (tvGoBeyond.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(tvGoBeyond.getText().toString().trim());
            return;
        }

        if (!share) {
            CommonCenterDialog shareWeChatDialog = new CommonCenterDialog(WithdrawalActivity.this);
            shareWeChatDialog.setMsg("分享朋友圈后可完成提现");
            shareWeChatDialog.setConfirmTv("分享朋友圈");
            shareWeChatDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                @Override
                public void onSure() {
                    //分享
                    share = true;
                    shareWeChatDialog.dismiss();
                    ShareUtils.shareToWechat(WithdrawalActivity.this, mIwxapi);
                }
            });
            new XPopup.Builder(WithdrawalActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(shareWeChatDialog)
                    .show();
        } else {
            //提现
            withdrawalReq();
        }
    }

    /**
     * The typed amount, or null after asking for one when the text is no number (a lone "." say).
     */
    private Float typedMoney() {
        try {
            return Float.parseFloat(edMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入提现金额");
            return null;
        }
    }

    private void withdrawalReq() {
        // The flag is cleared before anything else, so a later onResume does not submit again,
        // even when no user is logged in.
        share = false;
        // With no logged-in account, nothing is sent.
        if (AccountRepository.getUser() != null) {
            AccountRepository.getUser().getPhone();
            //元转分
            String changeY2F = AmountUtil.changeY2F(edMoney.getText().toString().trim());

            //请求接口
            HashMap<String, Object> map = new HashMap<>();
            map.put("transactionAmount", Integer.parseInt(changeY2F));
            // The subscription is handed to addDisposable, and both callbacks are tied to it.
            addDisposable(
                    UserRepository.Companion.commitWithdrawalApply(map)
                            .subscribe(new Consumer<ApiResponseBean<WithdrawlItem>>() {
                                @Override
                                public void accept(ApiResponseBean<WithdrawlItem> result) throws Exception {
                                    // The server's response supplies the name, time, avatar and
                                    // amount shown on the result screen, replacing the values this
                                    // screen received.
                                    String nickname = result.getData().getNickname();
                                    String receivedTime = result.getData().getReceivedTime();
                                    int transactionAmount = result.getData().getTransactionAmount();
                                    String avatarUrl = result.getData().getAvatarUrl();

                                    Intent intent = new Intent(WithdrawalActivity.this, DGCoinWithdrawalActivity.class);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("receivedTime", receivedTime);
                                    intent.putExtra("avatarUrl", avatarUrl);
                                    intent.putExtra("transactionAmount", transactionAmount);
                                    startActivity(intent);
                                    //刷新账户余额
                                    EventBus.getDefault().post(new WithdrawEvent(true));
                                    //销毁界面
                                    WithdrawalActivity.this.finish();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Among ApiException errors, only code 400 shows its message;
                                    // other codes show nothing. Any other error always shows its
                                    // message.
                                    if (throwable instanceof ApiException) {
                                        if (((ApiException) throwable).code == 400) {
                                            ToastUtils.showShort(throwable.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                }
                            }));
        }
    }

    public void shareImageToWx() {
        // Decoding, scaling and compressing the bitmap happen off the main thread, and exceptions
        // there are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //本地图片显示
                    Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share);
                    // 初始化 WXImageObject 和 WXMediaMessage 对象
                    WXImageObject imgObj = new WXImageObject(img);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.description = "周周绿码，周周红包";

                    //设置缩略图
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(img, 120, 150, true);
                    img.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true);

                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis());  //transaction字段用于唯一标识一个请求
                    req.message = msg;
                    // The timeline scene sends the image to Moments rather than to a chat.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;  //分享到朋友圈
                    // 调用api接口，发送数据到微信
                    mIwxapi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Compresses the bitmap into a byte array. The bitmap is recycled only after compress has
     * finished, so the bytes are already in the stream.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any transparency but keeps the most detail.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream is not needed to read its bytes, so a failure here
            // is only printed.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Copies the shown balance into the field. The watcher then compares two equal values, so the
     * normal row stays visible.
     */
    public void allWithdrawal(View view) {
        edMoney.setText(tvMoney.getText().toString().trim());
    }
}
