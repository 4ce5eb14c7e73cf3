/*
 * An activity that only runs BaseActivity setup and sets no layout of its own.
 */
package tech.dg.telravik.ui.main;

import android.os.Bundle;

import com.braneria.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



}
