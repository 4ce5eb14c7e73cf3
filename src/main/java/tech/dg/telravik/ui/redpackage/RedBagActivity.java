/*
 * Runs the red-packet opening screen. The packet first appears closed, with its title and sender
 * taken from the Intent extras. Tapping it hides the closed bag, shows a Lottie animation capped
 * at 60% progress, and calls openRedPackage with the user's phone and the stored corp and role
 * ids. On success the animation plays, the result's sender, title and amount fill the detail
 * layout ll, and the animation's end or cancellation swaps the animation for ll. On failure the
 * closed bag returns with a toast, and any pending request is disposed in onDestroy.
 */
package tech.dg.telravik.ui.redpackage;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.OpenRedPackageItem;
import com.braneria.SystemBarConfig;
import com.braneria.kv_cache.SpHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import tech.dg.telravik.R;
import tech.dg.telravik.event.ShowEvent;
import tech.dg.telravik.widget.util.AmountUtil;

public class RedBagActivity extends AppCompatActivity {

    private RelativeLayout rlBag;
    private LinearLayout ll;
    private View detailView;

    private LottieAnimationView lottie;
    private TextView tvTips;
    private TextView tvFromDialog;
    private TextView tvMoney;
    private TextView tvRedTitle;
    private TextView tvFrom;

    /**
     * Holds the open request so onDestroy can dispose it; each tap replaces it with the newest
     * request.
     */
    private Disposable openDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag);

        new SystemBarConfig(true, SystemBarConfig.SystemBarFontStyle.DARK);

        rlBag = findViewById(R.id.rlBag);
        ll = findViewById(R.id.ll);
        detailView = findViewById(R.id.detailView);

        lottie = findViewById(R.id.lottie);
        tvTips = findViewById(R.id.tvTips);
        tvFromDialog = findViewById(R.id.tvFromDialog);
        tvMoney = findViewById(R.id.tvMoney);
        tvRedTitle = findViewById(R.id.tvRedTitle);
        tvFrom = findViewById(R.id.tvFrom);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String corpName = bundle.getString("corpName");
            String redPacketCoverUrl = bundle.getString("redPacketCoverUrl");
            String redPacketTitle = bundle.getString("redPacketTitle");

            tvTips.setText(redPacketTitle);
            // A missing corpName is concatenated as the text null.
            tvFromDialog.setText(corpName + "的红包");

        }

        // Animation images load from the assets folder lp/, next to red_package.json, and playback
        // runs at three times normal speed.
        lottie.setImageAssetsFolder("lp/");
        lottie.setAnimation("red_package.json");
        lottie.enableMergePathsForKitKatAndAbove(true);
        lottie.setSpeed(3.0f);

        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 开启红包

                rlBag.setVisibility(View.GONE);
                lottie.setVisibility(View.VISIBLE);
                // Caps playback at 60% of the animation before the request has answered.
                lottie.setMaxProgress(0.6f);

                // 开启红包接口
                if (AccountRepository.getUser() != null) {
                    String phone = AccountRepository.getUser().getPhone();
                    String cropId = SpHelper.getString("key_crop_id");
                    // The role id is sent as a decimal string, so 3 becomes "3".
                    int roleId = SpHelper.getInt("role_id");

                    openDisposable = UserRepository.Companion.openRedPackage(phone, cropId, roleId + "")
                            .subscribe(new Consumer<ApiResponseBean<OpenRedPackageItem>>() {
                                @Override
                                public void accept(ApiResponseBean<OpenRedPackageItem> openRedPackageItemApiResponseBean) throws Exception {
                                    // Playback starts before the texts are filled; they go into
                                    // ll, which becomes visible only when the animation ends or is
                                    // cancelled.
                                    lottie.playAnimation();
                                    String corpName = openRedPackageItemApiResponseBean.getData().getCorpName();
                                    String redPacketCoverUrl = openRedPackageItemApiResponseBean.getData().getRedPacketCoverUrl();
                                    String redPacketTitle = openRedPackageItemApiResponseBean.getData().getRedPacketTitle();
                                    int transactionAmount = openRedPackageItemApiResponseBean.getData().getTransactionAmount();

                                    tvFrom.setText(corpName + "的红包");
                                    tvRedTitle.setText(redPacketTitle);

                                    // The int amount is widened to long for AmountUtil.changeF2Y.
                                    // This call has no try, so any exception it throws is passed
                                    // by RxJava's subscribe to the error consumer below.
                                    String moneyText = AmountUtil.changeF2Y(Long.valueOf(transactionAmount));

                                    tvMoney.setText(moneyText);
                                    // Narrows the range to the 40%–60% segment once playback has
                                    // begun; when playback finishes, onAnimationEnd shows ll.
                                    lottie.setMinAndMaxProgress(0.4f,0.6f);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Resets the animation to its first 40% and loops it, then
                                    // cancels it. The listener reacts to a cancel by showing ll,
                                    // so ll is hidden again after the cancel and the closed bag is
                                    // restored.
                                    lottie.loop(true);
                                    lottie.setMinAndMaxProgress(0,0.4f);
                                    lottie.cancelAnimation();
                                    ll.setVisibility(View.GONE);
                                    rlBag.setVisibility(View.VISIBLE);

                                    // The toast shows the throwable's own message.
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            });
                }


            }
        });


        findViewById(R.id.tvMoney).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            // End and cancel both swap the animation for ll; the error path depends on resetting
            // visibility after this runs.
            @Override
            public void onAnimationEnd(Animator animator) {
                lottie.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                lottie.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Null when the bag was never tapped or no user was logged in; disposing keeps the
        // callbacks from touching views of a destroyed activity.
        if (openDisposable != null) {
            openDisposable.dispose();
        }
        super.onDestroy();
    }

    public void back(View view) {
        finish();

    }

    /**
     * Posts ShowEvent(true) on the default EventBus before closing, so subscribers get it even
     * though this activity then finishes; back(View) closes without posting.
     */
    public void cancel(View view) {//返回

        ShowEvent showEvent = new ShowEvent(true);
        EventBus.getDefault().post(showEvent);

        finish();
    }


}
