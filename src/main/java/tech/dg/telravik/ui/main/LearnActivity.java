/*
 * Hosts a single SdkTaskFragment inside fragment_container.
 */
package tech.dg.telravik.ui.main;

import android.os.Bundle;

import com.solvario.sdk.SdkTaskFragment;
import com.braneria.base.BaseActivity;

import tech.dg.telravik.R;

public class LearnActivity extends BaseActivity {

    private SdkTaskFragment sdkTaskFragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        // After recreation, the fragment manager has already restored the earlier fragment, so it
        // is looked up instead of added. Adding it again would stack a second copy in the
        // container.
        if (savedInstanceState != null) {
            sdkTaskFragment = (SdkTaskFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            return;
        }
        // 初始化Fragment
        sdkTaskFragment = new SdkTaskFragment();

        // 使用FragmentManager和FragmentTransaction管理Fragment
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, sdkTaskFragment)
                .commit();
    }
}
