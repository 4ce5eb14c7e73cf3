// Stand-in for China Mobile's one-key login screen; never started, as the stand-in offers no carrier sign-in.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
