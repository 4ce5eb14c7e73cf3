/*
 * Hosts the attendance fragment full-screen with its back button enabled. On first creation only,
 * the fragment is added to fragment_container with isShowBack set to true.
 */
package tech.dg.telravik.ui.todo;

import android.os.Bundle;

import com.braneria.SystemBarConfig;
import com.braneria.base.BaseActivity;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.newattendance.NewAttendanceFragment;

public class ClockActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        NewAttendanceFragment newAttendanceFragment = new NewAttendanceFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newAttendanceFragment).commit();
        // commit() only schedules the transaction, so these arguments are in place before the
        // fragment is attached.
        Bundle bundle=new Bundle();
        bundle.putBoolean("isShowBack",true);
        newAttendanceFragment.setArguments(bundle);
    }
    @Override
    public SystemBarConfig createSystemBarConfig() {
        return new SystemBarConfig(true);
    }
}
