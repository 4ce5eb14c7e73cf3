/*
 * Hosts three course-configuration pages in a view pager with swiping turned off. The user changes
 * pages only through tabs. `onCreate` builds the fragment list, gives it to the adapter and
 * attaches the pager. It then connects a TabLayout, inflated below the top bar, and titles each
 * tab from its fragment's `getPageTitle`. `start` launches the screen.
 */
package tech.dg.telravik.ui.courseconfig

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.BaseViewStubFragment
import com.braneria.topnavbar.TopBar
import com.braneria.titleTopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityCurseConfig2Binding

class CurseConfigActivity : BaseViewBindingActivity<ActivityCurseConfig2Binding>() {

    private lateinit var adapter: BaseFragmentPagerAdapter<BaseViewStubFragment<*>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1: only the current fragment is resumed
        adapter = object : BaseFragmentPagerAdapter<BaseViewStubFragment<*>>(supportFragmentManager, 1) {}
        binding.vpContainer.setPagingEnabled(false)
        val list = ArrayList<BaseViewStubFragment<*>>()
        list.add(PreLearnFragment.newInstance())
        list.add(SafeLearnFragment.newInstance())
        list.add(ProLearnFragment.newInstance())
        // List order sets page order, and index i of this list is read again for tab i below.
        adapter.data = list
        binding.vpContainer.adapter = adapter

        val tabLayout = createTabLayout()
        // `setupWithViewPager` rebuilds the tabs from the adapter, so the title loop must run
        // after this call.
        tabLayout.setupWithViewPager(binding.vpContainer)
        val tabCount = tabLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.apply {
                    // This assumes the tab count equals the list size; with three fragments, tabs
                    // 0 to 2 map to list entries 0 to 2.
                    text = list[i].getPageTitle()
                }
            }
        }
        // Unselected tab text is black and selected tab text uses the parsed colour.
        tabLayout.setTabTextColors(Color.BLACK, Color.parseColor("#FF04CAFD"))
    }

    private fun createTabLayout(): TabLayout {
        // The returned view comes from the layout added here, so that layout must contain
        // `tab_layout`.
        addViewBelowTopBar(R.layout.sdk_fragment_task_tab_config)
        return findViewById(R.id.tab_layout)
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("微课配置")
    }

    override val bindingInflater: (LayoutInflater) -> ActivityCurseConfig2Binding get() = {
        ActivityCurseConfig2Binding.inflate(it)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CurseConfigActivity::class.java))
        }
    }
}
