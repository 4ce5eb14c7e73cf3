/*
 * Hosts a ViewPager of SafeInnerFragment pages behind a hidden tab strip, with a bottom button
 * that opens NewSafeActivity. onCreate builds the pager adapter, fills it with a single
 * unfinished-task fragment, attaches it to the pager, then links the tab strip and overwrites the
 * tab labels it creates. InnerItem and InnerAdapter describe and bind one task row of the
 * item_safe_task layout: every field arrives as ready-made display text, except progress, which
 * goes to a ProgressBar. The static start function opens this screen.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.FragmentStatePagerAdapter

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySafeBinding

class SafeActivity : BaseViewBindingActivity<ActivitySafeBinding>() {

    private var adapter: BaseFragmentPagerAdapter<SafeInnerFragment>? = null

    override val bindingInflater: (LayoutInflater) -> ActivitySafeBinding get() {
        return ActivitySafeBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the
        // resumed state, so each fragment's onResume marks the moment it becomes the shown page.
        val adapter = object : BaseFragmentPagerAdapter<SafeInnerFragment>(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getPageTitle(position: Int): CharSequence {
                // Each page title comes from the fragment's own getPageTitle; when the adapter's
                // data is null the title falls back to an empty string.
                return data?.get(position)?.getPageTitle() ?: ""
            }
        }

        // The list holds exactly one page, so after setupWithViewPager the tab strip has one tab.
        val list = ArrayList<SafeInnerFragment>()
        list.add(UnFinishSafeInnerFragment.getBy())
        adapter.data = list

        binding.vpSafeTask.setPagingEnabled(false)

        this@SafeActivity.adapter = adapter
        binding.vpSafeTask.adapter = adapter
        // The tab strip is hidden but still linked to the pager, so its tabs and labels are kept
        // up to date even though they are not shown.
        binding.tabLayoutSafe.visibility = View.GONE
        // setupWithViewPager creates one tab per page from the page titles, and the loop below
        // then overwrites those labels.
        binding.tabLayoutSafe.setupWithViewPager(binding.vpSafeTask)
        val tabCount = binding.tabLayoutSafe.tabCount
        if (tabCount > 0) {
            var i = 0
            while (i < tabCount) {
                val tab = binding.tabLayoutSafe.getTabAt(i)
                // Index 0 gets the first label and any later index gets the second, so with the
                // single page here the fragment's own title is replaced by the first label.
                tab?.text = if (i == 0) "进行中" else "完成"
                i++
            }
        }
        binding.vpSafeTask.currentItem = 0

        binding.tvBottomAction.setOnClickListener {
            //新建
            NewSafeActivity.start(this)
        }
    }

    override fun getTopBar(): TopBar {
        return this.titleTopBar("安全技术交底")
    }

    /**
     * Its page title returns the same string the loop in onCreate uses for tabs after the first,
     * but the only tab it gets is index 0, which receives the first label instead.
     */
    class UnFinishSafeInnerFragment : SafeInnerFragment() {

        override fun onResume() {
            super.onResume()
        }

        override fun getPageTitle(): CharSequence {
            return "完成"
        }

        companion object {
            fun getBy() = UnFinishSafeInnerFragment()
        }
    }

    /**
     * Row model for InnerAdapter: every text getter returns a value that is already formatted for
     * display, and progress is the raw value written to the row's ProgressBar.
     */
    interface InnerItem {
        fun name(): CharSequence
        fun createTime(): CharSequence
        fun personNumberTitle(): CharSequence
        fun arrangementTime(): CharSequence
        fun countDown(): CharSequence
        fun period(): CharSequence
        fun progress(): Int
        fun progressText(): CharSequence

        /**
         * Immutable holder whose getters simply return the constructor arguments.
         */
        class Impl(
            private val name: CharSequence,
            private val createTime: CharSequence,
            private val personNumberTitle: CharSequence,
            private val arrangementTime: CharSequence,
            private val countDown: CharSequence,
            private val period: CharSequence,
            private val progress: Int,
            private val progressText: CharSequence
        ) : InnerItem {
            override fun name(): CharSequence = name

            override fun createTime(): CharSequence = createTime

            override fun personNumberTitle(): CharSequence = personNumberTitle

            override fun arrangementTime(): CharSequence = arrangementTime

            override fun countDown(): CharSequence = countDown

            override fun period(): CharSequence = period

            override fun progress(): Int = progress

            override fun progressText(): CharSequence = progressText

        }
    }

    class InnerAdapter : AbsListAdapter<InnerItem>() {

        /**
         * Each lookup uses !!, so binding throws a NullPointerException if the row layout lacks
         * any of these eight view ids.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, item: InnerItem, position: Int) {
            val tvTask = holder.get<QMUISpanTouchFixTextView>(R.id.tv_task_msg)!!
            val tvCreateTime = holder.get<QMUISpanTouchFixTextView>(R.id.tv_create_time)!!
            val tvPersonNumber = holder.get<QMUISpanTouchFixTextView>(R.id.tv_person_number)!!
            val tvArrangementTime = holder.get<QMUISpanTouchFixTextView>(R.id.tv_arrangement_time)!!
            val tvCountDown = holder.get<QMUISpanTouchFixTextView>(R.id.tv_count_down)!!
            val tvPeriod = holder.get<QMUISpanTouchFixTextView>(R.id.tv_period)!!
            val tvProgress = holder.get<QMUISpanTouchFixTextView>(R.id.tv_progress_text)!!
            val progressBar = holder.get<ProgressBar>(R.id.safe_progress_bar)!!

            tvTask.text = item.name()
            tvCreateTime.text = item.createTime()
            tvPersonNumber.text = item.personNumberTitle()
            tvArrangementTime.text = item.arrangementTime()
            tvCountDown.text = item.countDown()
            tvPeriod.text = item.period()
            tvProgress.text = item.progressText()
            // ProgressBar clamps the value to its min..max range, so an out-of-range progress()
            // shows as an empty or full bar.
            progressBar.progress = item.progress()

        }

        override fun getLayoutRes(): Int {
            return R.layout.item_safe_task
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, SafeActivity::class.java)
            context.startActivity(i)
        }
    }

}
