/*
 * Hosts the task screen. Once its view stub inflates, it builds a two-page pager of
 * TaskChildFragment instances, unfinished first and finished second, and adds a TabLayout linked
 * to that pager into the app bar. Swiping is disabled, so the pages change only through the tabs.
 * Subclasses can override action() to give the unfinished page an IAction, createTabLayout() to
 * supply a different tab bar, or onNewViewCreated to replace the whole setup.
 */
package com.solvario.sdk.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentPagerAdapter

import com.telravik.widget.view.CustomViewPager
import com.solvario.sdk.R
import com.solvario.sdk.databinding.FragmentSdkHomeTaskBinding
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewStubFragment

import kotlinx.coroutines.Job

open class TaskFragment : BaseViewStubFragment<FragmentSdkHomeTaskBinding>() {

    companion object {
        private const val TAG = "TaskFragment"
    }

    protected lateinit var vpUserTask: CustomViewPager
    protected lateinit var llAppBar: LinearLayout
    private var adapter: BaseFragmentPagerAdapter<TaskChildFragment>? = null
    private var mJob: Job? = null

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        onNewViewCreated(inflatedView, savedInstanceState)
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_sdk_home_task
    }

    override fun onPageFragmentSelected() {
    }

    protected open fun onNewViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.d(TAG, "onNewViewCreated: $savedInstanceState")
        adapter =
            object : BaseFragmentPagerAdapter<TaskChildFragment>(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getPageTitle(position: Int): CharSequence {
                    // Falls back to an empty title when data is null or the page returns no title.
                    return data?.get(position)?.getPageTitle() ?: ""
                }
            }

        val fragments = ArrayList<TaskChildFragment>()
        // The order matters here: index 0 must be the unfinished page, to match the tab labels set
        // below.
        fragments.add(TaskChildFragment.UnFinishedFragment.newInstance(action()))
        fragments.add(TaskChildFragment.FinishedFragment())

        adapter?.data = fragments
        vpUserTask = binding.vpUserTask
        // Both views must be assigned before createTabLayout runs, because it adds the tab bar to
        // llAppBar.
        llAppBar = binding.llAppBar

        vpUserTask.setPagingEnabled(false)
        vpUserTask.adapter = adapter
        val tabLayout = createTabLayout()
        tabLayout.setupWithViewPager(vpUserTask)
        val tabCount = tabLayout.tabCount
        // setupWithViewPager builds the tabs from the adapter's page titles. This loop then
        // overwrites them, giving the first tab 未完成 and every later tab 已完成.
        for (i in 0 until tabCount) {
            tabLayout.getTabAt(i)?.run {
                text = if (i == 0) "未完成" else "已完成"
            }
        }
        vpUserTask.currentItem = 0
    }

    open fun createTabLayout(): TabLayout {
        val tabLayout =
            LayoutInflater.from(requireContext()).inflate(R.layout.sdk_fragment_task_tab, llAppBar, false) as TabLayout
        llAppBar.addView(tabLayout)
        return tabLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        mJob?.cancel()
    }

    open fun action(): IAction {
        return IAction.Empty()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun getBindingInflater(): (LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentSdkHomeTaskBinding {
        return FragmentSdkHomeTaskBinding::inflate
    }
}
