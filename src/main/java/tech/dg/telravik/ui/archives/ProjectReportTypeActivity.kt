/*
 * Lets the user pick a report period type (monthly, quarterly or yearly) with three checkable
 * buttons and passes the choice on. Each button's click listener sets type and checks only its own
 * button. The top bar's right item then starts ProjectReportTimeActivity with whatever type is
 * current at the tap.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityReportTypeBinding

class ProjectReportTypeActivity : BaseViewBindingActivity<ActivityReportTypeBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportTypeBinding
        get() = ActivityReportTypeBinding::inflate

    /**
     * Defaults to monthly to match buttonMonth being checked in onCreate, so change both together.
     */
    var type: Int = TYPE_MONTH

    override fun getTopBar(): TopBar {
        val item = TopBarItem.Builder()
                .text("下一步")
                .textColor(ContextCompat.getColor(this, R.color.c_right_item))
                .listener {
                    // type is read when the item is tapped, so the latest button choice is sent
                    // rather than the value at top bar creation.
                    ProjectReportTimeActivity.start(this@ProjectReportTypeActivity, type)
                }.build(this, 0)

        return leftBackTopBarBuilder("选择报告类型")
                .right(item)
                .build(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.buttonMonth.isChecked = true
        // The buttons are not grouped, so every listener unchecks the other two by hand to keep
        // exactly one checked.
        binding.buttonMonth.setOnClickListener {
            type = TYPE_MONTH
            binding.buttonMonth.isChecked = true
            binding.buttonSeason.isChecked = false
            binding.buttonYear.isChecked = false
        }
        binding.buttonSeason.setOnClickListener {
            type = TYPE_SEASON
            binding.buttonMonth.isChecked = false
            binding.buttonSeason.isChecked = true
            binding.buttonYear.isChecked = false
        }
        binding.buttonYear.setOnClickListener {
            type = TYPE_YEAR
            binding.buttonMonth.isChecked = false
            binding.buttonSeason.isChecked = false
            binding.buttonYear.isChecked = true
        }
    }

    companion object {
        /**
         * These values are the Int extra that ProjectReportTimeActivity switches on, so they must
         * stay distinct.
         */
        const val TYPE_MONTH = 0
        const val TYPE_SEASON = 1
        const val TYPE_YEAR = 2

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ProjectReportTypeActivity::class.java))
        }
    }
}
