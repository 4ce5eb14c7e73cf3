/*
 * Lets the user pick a report period (month, season or year) for a training project. The
 * TrainProject arrives in the launch intent and is saved across recreation. All three choices
 * share one click handler, which maps the tapped view to a period constant and opens
 * ProjectReportTimeActivity with that type.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.telravik.server.data.rx.account.TrainProject
import com.braneria.base.BaseViewBindingActivity

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityArchiveCounTypeBinding

class ArchiveCountTypeActivity : BaseViewBindingActivity<ActivityArchiveCounTypeBinding>(),
    View.OnClickListener {

    companion object {
        private const val KEY_PROJECT_ITEM = "key.project.item"

        fun start(activity: Activity, projectItem: TrainProject) {
            activity.startActivity(Intent(activity, ArchiveCountTypeActivity::class.java).apply {
                putExtra(KEY_PROJECT_ITEM, projectItem)
            })
        }

        /**
         * These period codes, 0 to 2, are what onClick passes on to ProjectReportTimeActivity.
         */
        const val TYPE_MONTH = 0
        const val TYPE_SEASON = 1
        const val TYPE_YEAR = 2
    }

    private var projectItem: TrainProject? = null

    override val bindingInflater: (LayoutInflater) -> ActivityArchiveCounTypeBinding get() = ActivityArchiveCounTypeBinding::inflate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to nullable TrainProject means a missing extra leaves projectItem null rather
        // than throwing.
        projectItem = if (savedInstanceState == null){
            intent?.extras?.getSerializable(KEY_PROJECT_ITEM) as TrainProject?
        }else{
            savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as TrainProject?
        }

        binding.typeMonth.setOnClickListener(this)
        binding.typeSeason.setOnClickListener(this)
        binding.typeYear.setOnClickListener(this)
    }

    override fun getTopBar() = leftBackTopBar("选择统计类型")

    override fun onClick(v: View?) {
        // Any id other than season or year, including the month view, falls through to TYPE_MONTH;
        // for example, tapping type_year sends 2.
        val type = when(v!!.id){
            R.id.type_season -> TYPE_SEASON
            R.id.type_year -> TYPE_YEAR
            else -> TYPE_MONTH
        }
        ProjectReportTimeActivity.start(this, type)
    }
}
