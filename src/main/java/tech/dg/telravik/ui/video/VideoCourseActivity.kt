/*
 * Shows video course categories as swipeable pages with a tab strip, and lets the user jump to a
 * category picked in a separate sort screen. onCreate puts the tab strip under the top bar, binds
 * it to the pager, wires the sort button, then calls loadData, which fills the shared
 * HomePageAdapter and the categories list from VideoRepository. The sort screen receives
 * categories and answers through onActivityResult, which turns the returned category into a page
 * index.
 */
package tech.dg.telravik.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.braneria.IEmptyController
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityVideoCourseBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.ui.main.home.HomeItem
import tech.dg.telravik.ui.main.home.HomePageAdapter
import tech.dg.telravik.ui.main.home.HomePageFragment
import tech.dg.telravik.ui.main.home.SortExpandActivity
import com.telravik.server.data.rx.video.Category
import com.telravik.server.data.rx.video.VideoRepository
import tech.dg.telravik.widget.CustomTabLayout

class VideoCourseActivity : BaseViewBindingActivity<ActivityVideoCourseBinding>() {
    companion object {
        /**
         * Request code for the sort screen; onActivityResult acts only on results carrying this
         * code together with RESULT_OK.
         */
        private const val REQUEST_CODE = 0
        private const val RESULT_DATA_KEY = "result.data.HomeVideoFragment"
        fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, VideoCourseActivity::class.java))
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityVideoCourseBinding get() {
        return ActivityVideoCourseBinding::inflate
    }

    /**
     * Kept so onActivityResult can scan the same items that loadData fills.
     */
    private var pagerAdapter: HomePageAdapter? = null
    private var tabLayout: CustomTabLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tab strip and sort button live in a separate layout added under the top bar, not in
        // the binding, so they are looked up by id on this view.
        val view = LayoutInflater.from(this).inflate(R.layout.tab_course, null)
        addViewBelowTopBar(view)

        val adapter = HomePageAdapter(supportFragmentManager, 1)
        tabLayout = view.findViewById(R.id.tab_layout)
        val vpHome = binding.vpHome
        val moreSort = view.findViewById<QMUIRoundButton>(R.id.btn_more_sort)

        pagerAdapter = adapter
        vpHome.adapter = adapter
        // Tabs follow the pager's pages, so there are none until loadData adds items and notifies
        // the adapter.
        tabLayout?.setupWithViewPager(vpHome)

        // categories is null until the first successful load, so a tap before that passes null to
        // the picker.
        moreSort.setOnClickListener {
            SortExpandActivity.startForResult(
                this,
                categories,
                ActivityStarterRequest(
                    REQUEST_CODE,
                    RESULT_DATA_KEY
                )
            )
        }

        loadData(adapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing intent, missing extras or missing key all give null, and the result is
            // then ignored.
            val category = data?.extras?.getSerializable(RESULT_DATA_KEY) as Category?
            if (category != null) {
                // position of the first page showing the chosen category, or the page count if none
                var index = 0
                val items = pagerAdapter?.items
                if (items != null) {
                    for (item in items) {
                        // Matching is by id only. Example: pages for ids 3, 7 and 9 and a picked
                        // id 9 stop the loop with index 2.
                        if (item.category.id == category.id) {
                            break
                        }
                        index++
                    }
                }
                // A special category can be picked, because the picker gets the full list, but it
                // has no page. Such a pick gives index == items.size and keeps the current page.
                if (index < (items?.size ?: 0)) {
                    binding.vpHome.currentItem = index
                }
            }
        }
    }

    private var categories: ArrayList<Category>? = null

    private fun loadData(pagerAdapter: HomePageAdapter) {
        showSpinner()
        // Success replaces both the page list and categories; an error shows an empty view whose
        // button repeats this call with the same adapter.
        val disposable = VideoRepository.getCategories().subscribe({
            hideSpinner()
            categories = it?.data
            // Pages are rebuilt from scratch on each success, so a retry never duplicates them;
            // special categories stay in categories but get no page.
            pagerAdapter.items.clear()
            categories?.forEach { category ->
                if (!category.is_special)
                    pagerAdapter.items.add(
                        HomeItem(
                            HomePageFragment.getBy(category),
                            category
                        )
                    )
            }
            pagerAdapter.notifyDataSetChanged()
            // After the notify, each tab gets the adapter's page title at its position; tabCount
            // counts as zero if the tab strip was not found.
            for (i in 0 until (tabLayout?.tabCount ?: 0)) {
                val tab = tabLayout?.getTabAt(i)
                tab?.text = pagerAdapter.getPageTitle(i)
            }
        }) {
            hideSpinner()
            showEmpty(
                model = IEmptyController.Model(
                    title = it.message,
                    icon = R.drawable.empty_home,
                    btnText = "刷新重试",
                    listener = View.OnClickListener {
                        loadData(pagerAdapter)
                    }
                )
            )
        }
        addDisposable(disposable)
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("课程大纲")
    }

}
