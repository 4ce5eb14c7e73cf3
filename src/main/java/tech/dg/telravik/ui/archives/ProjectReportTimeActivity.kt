/*
 * Shows one or two wheel pickers for choosing a report period. The pickers are set up by the
 * period type passed in the launching Intent. The start method puts that type under KEY_TIME_TYPE,
 * and onCreate reads it into type. onCreate then fills wheelViewOne with years from 1990 to the
 * current year, and fills wheelViewTwo with months 1 to 12 or four quarter labels, or hides it for
 * yearly reports. Each wheel's listener only logs the item at the chosen position, and the top
 * bar's right item opens a fixed PDF address in PDFActivity without using the wheel values.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityReportTimeBinding

import java.util.Calendar

class ProjectReportTimeActivity: BaseViewBindingActivity<ActivityReportTimeBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportTimeBinding
        get() = ActivityReportTimeBinding::inflate

    /**
     * Holds the period type from the Intent, compared against ProjectReportTypeActivity's TYPE_
     * constants; it stays 0 until onCreate reads it.
     */
    var type: Int = 0

    override fun getTopBar(): TopBar {
        val item = TopBarItem.Builder()
                .text("下一步")
                .textColor(ContextCompat.getColor(this, R.color.c_right_item))
                .listener {
                    PDFActivity.start(this@ProjectReportTimeActivity, "http://203.0.113.10:9020/history.pdf")
                }.build(this, 0)

        return leftBackTopBarBuilder("选择日期")
                .right(item)
                .build(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the Intent carries no extras, the !! throws. When the extras lack the key,
        // Bundle.getInt yields 0, which is TYPE_MONTH. A value outside 0 to 2 matches no branch
        // below, so both wheels are left without adapters.
        type = intent?.extras?.getInt(KEY_TIME_TYPE)!!

        when (type) {
            ProjectReportTypeActivity.TYPE_MONTH -> {
                val lowerLimit = 1990
                // The upper bound is read from the device calendar each time the screen is
                // created, so the range grows by one entry each new year without code changes.
                val upperLimit = Calendar.getInstance().get(Calendar.YEAR)
                val yearAdapter = NumericWheelAdapter(lowerLimit, upperLimit)
                binding.wheelViewOne.isCyclic = false
                binding.wheelViewOne.adapter = yearAdapter
                // Years run from 1990 to the current year, so the last index preselects the latest year.
                binding.wheelViewOne.currentItem = yearAdapter.itemsCount - 1

                binding.wheelViewOne.setOnItemSelectedListener { position: Int ->
                    AppLogger.d(TAG, "onItemSelected${binding.wheelViewOne.adapter.getItem(position)}")
                }

                binding.wheelViewTwo.isCyclic = false
                // Unlike the year wheel, the month wheel gets no currentItem, so it starts at the
                // adapter's default position.
                binding.wheelViewTwo.adapter = NumericWheelAdapter(1, 12)
                binding.wheelViewTwo.setOnItemSelectedListener { position: Int ->
                    AppLogger.d(TAG, "onItemSelected${binding.wheelViewTwo.adapter.getItem(position)}")
                }
            }
            ProjectReportTypeActivity.TYPE_SEASON -> {
                val yearAdapter = NumericWheelAdapter(1990, Calendar.getInstance().get(Calendar.YEAR))
                binding.wheelViewOne.isCyclic = false
                binding.wheelViewOne.adapter = yearAdapter
                binding.wheelViewOne.currentItem = yearAdapter.itemsCount - 1

                binding.wheelViewOne.setOnItemSelectedListener { position: Int ->
                    AppLogger.d(TAG, "onItemSelected${binding.wheelViewOne.adapter.getItem(position)}")
                }

                // The listener receives list positions 0 to 3, and getItem maps each position back
                // to its label string rather than to a quarter number.
                val list = arrayListOf("第一季度", "第二季度", "第三季度", "第四季度")
                val quarterAdapter = ArrayWheelAdapter(list)
                binding.wheelViewTwo.isCyclic = false
                binding.wheelViewTwo.adapter = quarterAdapter
                binding.wheelViewTwo.setOnItemSelectedListener { position: Int ->
                    val item = binding.wheelViewTwo.adapter.getItem(position)

                    AppLogger.d(TAG, "onItemSelected position:$position")
                    AppLogger.d(TAG, "onItemSelected${item}")
                }
            }
            ProjectReportTypeActivity.TYPE_YEAR -> {
                val yearAdapter = NumericWheelAdapter(1990, Calendar.getInstance().get(Calendar.YEAR))
                binding.wheelViewOne.isCyclic = false
                binding.wheelViewOne.adapter = yearAdapter
                binding.wheelViewOne.currentItem = yearAdapter.itemsCount - 1

                binding.wheelViewOne.setOnItemSelectedListener { position: Int ->
                    AppLogger.d(TAG, "onItemSelected${binding.wheelViewOne.adapter.getItem(position)}")
                }
                // Yearly reports need only the year, so the second wheel is removed from the
                // layout with GONE rather than left empty.
                binding.wheelViewTwo.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TAG = "ProjectReportTimeActivity"
        private const val KEY_TIME_TYPE = "type"

        /**
         * Callers pass one of ProjectReportTypeActivity's TYPE_ constants, which travels as an Int
         * extra that onCreate reads back.
         */
        fun start(activity: Activity, type: Int) {
            val intent = Intent(activity, ProjectReportTimeActivity::class.java)
            intent.putExtra(KEY_TIME_TYPE, type)
            activity.startActivity(intent)
        }
    }

}
