/*
 * Shows a screen built only from the activity_safe_content_table layout, with a static start
 * helper that launches it from a given Context.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braneria.base.BaseActivity
import tech.dg.telravik.R

class SafeContentTableActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_content_table)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SafeContentTableActivity::class.java))
        }
    }
}
