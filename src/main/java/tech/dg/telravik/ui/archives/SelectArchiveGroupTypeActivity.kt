/*
 * Hosts a GroupTypeFragment for the TrainItem handed in through start, under a top bar with a back
 * button. The item travels as a Serializable extra and is passed to GroupTypeFragment.getByGroup
 * on first creation.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.telravik.server.data.rx.account.TrainItem
import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelectArchiveGroupTypeBinding

class SelectArchiveGroupTypeActivity: BaseViewBindingActivity<ActivitySelectArchiveGroupTypeBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivitySelectArchiveGroupTypeBinding
        get() = ActivitySelectArchiveGroupTypeBinding::inflate

    private var trainItem: TrainItem? = null

    override fun getTopBar(): TopBar {
        return leftBackTopBar("选择班组签名表类型")
    }

    companion object {
        private const val KEY_TRAIN_ITEM = "ArchivePhotosActivity.train.item"

        fun start(activity: Activity, trainItem: TrainItem?) {
            val intent = Intent(activity, SelectArchiveGroupTypeActivity::class.java)
            intent.putExtra(KEY_TRAIN_ITEM, trainItem)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start always puts the extra, so extras exist even when trainItem is null. An Intent from
        // elsewhere without extras makes the !! throw.
        this.trainItem = intent!!.extras!!.getSerializable(KEY_TRAIN_ITEM) as TrainItem?
        if (savedInstanceState == null && trainItem != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // commitNow adds the fragment synchronously, before onCreate returns.
            transaction.add(R.id.fl_fragment_container, GroupTypeFragment.getByGroup(trainItem!!)).commitNow()
        }
    }

}
