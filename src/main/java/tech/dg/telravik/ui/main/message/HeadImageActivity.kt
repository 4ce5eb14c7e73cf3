/*
 * Full-screen viewer for a single avatar image. start passes the image URL in the "url" extra, and
 * onCreate hands it to loadAvatar along with the binding's headImage view.
 */
package tech.dg.telravik.ui.main.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.braneria.base.BaseViewBindingActivity
import com.braneria.defaultLeftTopBarItem
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityHeadImageBinding
import tech.dg.telravik.loadAvatar

class HeadImageActivity : BaseViewBindingActivity<ActivityHeadImageBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityHeadImageBinding get() = ActivityHeadImageBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string instead of null, so loadAvatar is always called.
        val url = intent.getStringExtra("url") ?: ""
        loadAvatar(binding.headImage, url)
    }

    /**
     * The top bar has an empty title, a close icon on the left and a black background.
     */
    override fun getTopBar(): TopBar {
        return titleBuilder(this, "").title("")
            .left(defaultLeftTopBarItem(R.drawable.ic_close))
            .topBarColorRes(android.R.color.black)
            .build(this)
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, HeadImageActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
