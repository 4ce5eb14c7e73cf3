/*
 * Screen that holds a MessageFragment in fl_content; start opens it without any extras.
 */
package tech.dg.telravik.ui.main.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.braneria.base.BaseActivity

import tech.dg.telravik.R

class MessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy. commitAllowingStateLoss does not
        // throw if state was already saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, MessageFragment())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
