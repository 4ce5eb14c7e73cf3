/*
 * Hosts two task-list pages for the SAFETY_TECHNOLOGY_DISCLOSURE task type in a tabbed ViewPager
 * under a fixed top bar title. onCreate builds a pager adapter whose page titles come from each
 * fragment. It fills the adapter with an unfinished-tasks fragment, which carries an IAction in
 * its arguments, and a finished-tasks fragment. It then attaches the adapter and links the tab
 * layout to the pager. Both nested fragments add the same taskType to their request parameters,
 * and InnerItem defines an eight-accessor display contract whose Impl returns its constructor
 * values unchanged.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentPagerAdapter
import com.solvario.sdk.task.IAction
import com.solvario.sdk.task.TaskChildFragment
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import java.io.Serializable
import tech.dg.telravik.databinding.ActivitySafe2Binding

class SafeLookActivity : BaseViewBindingActivity<ActivitySafe2Binding>() {

    /**
     * Nullable because it is only built in onCreate; the !! below relies on that assignment having
     * just run.
     */
    private var adapter: BaseFragmentPagerAdapter<TaskChildFragment>? = null

    override val bindingInflater: (LayoutInflater) -> ActivitySafe2Binding
        get() = ActivitySafe2Binding::inflate

    /**
     * Supplies an IAction.Empty for the unfinished page; it travels through a Bundle, so it has to
     * be Serializable.
     */
    fun action(): IAction {
        return IAction.Empty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the other page stops at STARTED.
        adapter = object : BaseFragmentPagerAdapter<TaskChildFragment>(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // Falls back to an empty title when data has not been set.
            override fun getPageTitle(position: Int): CharSequence {
                return data?.get(position)?.getPageTitle() ?: ""
            }
        }
        val fragments = ArrayList<TaskChildFragment>()
        fragments.add(UnFinishSafeInnerFragment.newInstance(action()))
        fragments.add(FinishSafeInnerFragment())
        // Data is set before the adapter is attached, so the pager and the tab layout see both
        // pages when they first query the adapter.
        adapter!!.data = fragments
        binding.vpSafeTask.setPagingEnabled(false)
        binding.vpSafeTask.adapter = adapter
        binding.tabLayoutSafe.setupWithViewPager(binding.vpSafeTask)
        // setupWithViewPager fills the tab texts from the adapter titles, and this loop then
        // overwrites them by position: index 0 gets 进行中 and every later tab gets 完成.
        val tabCount: Int = binding.tabLayoutSafe.tabCount
        for (i in 0 until tabCount) {
            binding.tabLayoutSafe.getTabAt(i)?.text = if (i == 0) "进行中" else "完成"
        }
        binding.vpSafeTask.currentItem = 0
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("安全技术交底")
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SafeLookActivity::class.java))
        }
    }

    /**
     * The unfinished-tasks page is created through newInstance, so its IAction travels in the
     * arguments Bundle.
     */
    class UnFinishSafeInnerFragment : TaskChildFragment.UnFinishedFragment() {


        companion object {

            private const val KEY_ACTION = "key.unfinishedfragment.action"

            fun newInstance(action: IAction): UnFinishSafeInnerFragment {
                val bundle = Bundle()
                // The cast throws ClassCastException for any IAction that is not Serializable.
                bundle.putSerializable(KEY_ACTION, action as Serializable)
                val fragment = UnFinishSafeInnerFragment()
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun getPageTitle(): CharSequence {
            return "完成"
        }

        /**
         * Writes taskType into the given map, overwriting any value already stored under that key.
         */
        override fun configParams(params: HashMap<String, Any>) {
            params["taskType"] = "SAFETY_TECHNOLOGY_DISCLOSURE"
        }
    }

    class FinishSafeInnerFragment : TaskChildFragment.FinishedFragment() {

        companion object {

            private const val KEY_ACTION = "key.finishedFragment.action"
        }


        override fun getPageTitle(): CharSequence {
            return "进行中"
        }

        /**
         * Same taskType value as the unfinished page, so both tabs differ only in their parent
         * fragment class.
         */
        override fun configParams(params: HashMap<String, Any>) {
            params["taskType"] = "SAFETY_TECHNOLOGY_DISCLOSURE"
        }

    }

    /**
     * A read-only view of one task row: six text values plus an integer progress and its text
     * form.
     */
    interface InnerItem {

        fun name(): CharSequence

        fun projectName(): CharSequence

        fun teamName(): CharSequence

        fun arrangementTime(): CharSequence

        fun createTime(): CharSequence

        fun period(): CharSequence

        fun progress(): Int

        fun progressText(): CharSequence

        /**
         * Impl stores each argument and returns it from the matching accessor with no conversion
         * or validation.
         */
        class Impl(
            private val name: CharSequence,
            private val projectName: CharSequence,
            private val teamName: CharSequence,
            private val arrangementTime: CharSequence,
            private val createTime: CharSequence,
            private val period: CharSequence,
            private val progress: Int,
            private val progressText: CharSequence
        ) : InnerItem {


            override fun name(): CharSequence {
                return name
            }

            override fun projectName(): CharSequence {
                return projectName
            }

            override fun teamName(): CharSequence {
                return teamName
            }

            override fun arrangementTime(): CharSequence {
                return arrangementTime
            }

            override fun createTime(): CharSequence {
                return createTime
            }

            override fun period(): CharSequence {
                return period
            }

            override fun progress(): Int {
                return progress
            }

            override fun progressText(): CharSequence {
                return progressText
            }
        }
    }
}
