/*
 * Adapts the shared task screen: it clears the root view's padding, puts an inflated tab strip
 * under the top bar, and builds a top bar whose title and back action depend on the stored
 * isSpecial flag.
 */
package com.solvario.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.solvario.sdk.task.TaskFragment
import com.google.android.material.tabs.TabLayout
import com.braneria.kv_cache.SpHelper
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

open class SdkTaskFragment : TaskFragment() {

        override fun onNewViewCreated(view: View, savedInstanceState: Bundle?) {
            view.setPadding(0, 0, 0, 0)
            super.onNewViewCreated(view, savedInstanceState)
        }

        override fun createTabLayout(): TabLayout {
            // Inflated with a null root, so the XML root's layout params are dropped until
            // addViewBelowTopBar attaches it.
            val tabLayout = LayoutInflater.from(requireContext()).inflate(R.layout.sdk_fragment_task_tab, null) as TabLayout
            addViewBelowTopBar(tabLayout)
            return tabLayout
        }

        override fun getTopBar(): TopBar? {
            val backItem = TopBarItem.Builder()
                    .listener {
                        // Resetting the flag before finishing means the next visit shows the other
                        // title unless something sets it again.
                        SpHelper.saveData("isSpecial", false)
                        requireActivity().finish() }
                    .icon(R.drawable.login_icon_back)
                    .build(requireActivity(), 0)

            // Picks one of two fixed titles by reading isSpecial, which counts as false when it
            // was never saved.
            return titleBuilder("").title(if (SpHelper.getBoolean("isSpecial", false)) "培训任务" else "任务中心").left(backItem).build(
                    requireActivity())
        }
}
