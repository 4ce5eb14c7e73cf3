/*
 * Displays a withdrawal's detail screen. The amount and nickname come from the launching Intent's
 * extras, and onCreate builds and styles a three-step vertical timeline: request submitted,
 * processing, credited. The first step carries the time the screen opens, and the last carries the
 * receivedTime extra. getTopBar supplies a back button, and finish(View) is a second way to close
 * the screen from the layout.
 */
package tech.dg.telravik.ui.redpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.stepview.VerticalStepView;
import tech.dg.telravik.widget.util.AmountUtil;
import tech.dg.telravik.widget.util.NewDateUtils;

/**
 * 提现详情
 */
public class DGCoinWithdrawalActivity extends BaseActivity {

    /**
     * Step timeline, configured once in onCreate through one chain of setters.
     */
    private VerticalStepView mSetpview0;

    /**
     * Set only from the extras; stays null when the Intent has none, and is then passed as the
     * last step's time.
     */
    private String receivedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_g_coin_withdrawal);
        mSetpview0 = findViewById(R.id.step_view0);

        TextView tvMoney = findViewById(R.id.tvMoney);
        TextView tvName = findViewById(R.id.tvName);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String nickname = bundle.getString("nickname");
            receivedTime = bundle.getString("receivedTime");
            String avatarUrl = bundle.getString("avatarUrl");
            // Defaults to 0 when the key is missing; the int is widened to long for
            // AmountUtil.changeF2Y.
            int transactionAmount = bundle.getInt("transactionAmount",0);

            tvName.setText(nickname);

            // Any exception from the amount conversion is only logged, so tvMoney keeps whatever
            // text the layout gave it.
            try {
                tvMoney.setText(AmountUtil.changeF2Y(Long.valueOf(transactionAmount)));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        List<VerticalStepView.Item> items = new ArrayList<>();
        // The first step's time is the moment this screen is created, formatted as yyyy-MM-dd
        // HH:mm:ss, not a value taken from the extras.
        items.add(new VerticalStepView.Item("发起提现申请", NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss")));
        items.add(new VerticalStepView.Item("提现处理中", ""));
        items.add(new VerticalStepView.Item("到账成功", receivedTime));


        // With three items, items.size() - 1 is 2, the index of the last step, and that is passed
        // as the completing position.
        mSetpview0.setStepsViewIndicatorComplectingPosition(items.size() - 1)
                .setStepViewTexts(items)
                .reverseDraw(false)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.blue_06))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.gray))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.black))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.gray_99))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ic_circle))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.ic_gray))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.ic_withdrawal_success));


    }

    @Override
    public TopBar getTopBar() {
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
                .title("抖工币提现")
                .build(this);
    }

    /**
     * Takes a View so it fits the android:onClick handler signature; it only closes the activity.
     */
    public void finish(View view) {
        finish();
    }
}
