/*
 * Shows one follow-up record's six time values, received as intent extras under the keys set by
 * FollowUpRecordActivity, and shows or hides the attendance row from a stored flag.
 */
package tech.dg.telravik.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;

import tech.dg.telravik.R;

public class FollowUpRecordDetailActivity extends BaseActivity{

    private TextView tvRedCode;
    private TextView tvYellowCode;
    private TextView tvNoName;
    private TextView tvNoWork;
    private TextView tvSafeNoWork;
    private TextView tvInsuranceNoWork;

    private RelativeLayout rlAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_record_detail);
        tvRedCode = findViewById(R.id.tvRedCode);
        tvYellowCode = findViewById(R.id.tvYellowCode);
        tvNoName = findViewById(R.id.tvNoName);
        tvNoWork = findViewById(R.id.tvNoWork);
        rlAttendance = findViewById(R.id.rlAttendance);
        tvSafeNoWork = findViewById(R.id.tvSafeNoWork);
        tvInsuranceNoWork = findViewById(R.id.tvInsuranceNoWork);

        // A stored has_absence of 1 hides the attendance row; any other value shows it.
        if (SpHelper.getInt("has_absence") == 1) {
            rlAttendance.setVisibility(View.GONE);
        } else {
            rlAttendance.setVisibility(View.VISIBLE);
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras every label keeps its layout text; a single missing key shows as an empty
        // string rather than the word null.
        if (bundle != null) {
            String redTime = bundle.getString("redTime");
            String yellowTime = bundle.getString("yellowTime");
            String unWork = bundle.getString("unWork");
            String unName = bundle.getString("unName");
            String unSafe = bundle.getString("unSafe");
            String unInsurance = bundle.getString("unInsurance");

            tvRedCode.setText(redTime==null?"":redTime);
            tvYellowCode.setText(yellowTime==null?"":yellowTime);
            tvNoWork.setText(unWork==null?"":unWork);
            tvNoName.setText(unName==null?"":unName);
            tvSafeNoWork.setText(unSafe==null?"":unSafe);
            tvInsuranceNoWork.setText(unInsurance==null?"":unInsurance);
        }
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("跟进详情");
    }
}
