/*
 * Shows one announcement's title and description. The announcement arrives as a Serializable extra
 * through start and survives activity recreation through the saved-instance bundle.
 */
package tech.dg.telravik.ui.announcement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.telravik.server.data.rx.announce.AnnounceItem
import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.databinding.ActivityAnnounceDetaiBinding

class AnnounceDetailActivity : BaseViewBindingActivity<ActivityAnnounceDetaiBinding>() {
    private var announceItem: AnnounceItem? = null
    companion object {
        private const val KEY_ANNOUNCE_ITEM = "key.announce.item"
        fun start(activity: Activity, announceItem: AnnounceItem?) {
            val intent = Intent(activity, AnnounceDetailActivity::class.java)
            // The cast selects the Serializable overload of putExtra. A null item is allowed and
            // ends up as empty text.
            intent.putExtra(KEY_ANNOUNCE_ITEM, announceItem as java.io.Serializable?)
            activity.startActivity(intent)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAnnounceDetaiBinding
        get() = ActivityAnnounceDetaiBinding::inflate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the item lets a recreated activity restore it from the bundle instead of going
        // back to the intent.
        outState.putSerializable(AnnounceDetailActivity.Companion.KEY_ANNOUNCE_ITEM, announceItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch reads the intent extras, which must be present. After recreation the
        // saved bundle is read instead.
        announceItem = if (savedInstanceState == null) intent!!.extras!!
            .getSerializable(AnnounceDetailActivity.Companion.KEY_ANNOUNCE_ITEM) as AnnounceItem? else savedInstanceState.getSerializable(
            AnnounceDetailActivity.Companion.KEY_ANNOUNCE_ITEM
        ) as AnnounceItem?
        binding.tvAnnounceTitleValue.text= announceItem?.title?:""
        binding.tvAnnounceContentValue.text=announceItem?.description?:""
    }

    override fun getTopBar(): TopBar {
        // The top bar has a back arrow and a fixed title.
        return leftBackTopBar("公告详情")
    }

}
