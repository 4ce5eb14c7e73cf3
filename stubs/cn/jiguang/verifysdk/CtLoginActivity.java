// Stand-in for JVerification's China Telecom login screen; never started, as the stand-in offers no carrier sign-in.
package cn.jiguang.verifysdk;

import android.app.Activity;

public class CtLoginActivity extends Activity {
}
