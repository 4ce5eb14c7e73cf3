/*
 * Sets up the pager and tabs once the view exists, then loadData fetches the categories and
 * rebuilds the pages. The fetched list is kept in categories so the more-sort button can hand it
 * on, and pagerAdapter is kept so onActivityResult can map the chosen category back to a page by
 * id. A failed load shows an empty state whose button retries with the same adapter.
 */
package tech.dg.telravik.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import com.braneria.IEmptyController
import com.braneria.base.BaseViewStubFragment
import com.telravik.server.data.rx.video.Category
import com.telravik.server.data.rx.video.VideoRepository
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentHomevideoListBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.ui.main.message.MessageActivity

/**
 * Video tab of the main screen: one page per category, the special category as the first page.
 * The "more sort" button picks a category in SortExpandActivity and selects its page.
 */
class HomeVideoFragment : BaseViewStubFragment<FragmentHomevideoListBinding>() {
    companion object {
        /**
         * Both values go to SortExpandActivity inside ActivityStarterRequest. onActivityResult
         * checks the same request code and reads the category under the same key.
         */
        private const val REQUEST_CODE = 0
        private const val RESULT_DATA_KEY = "result.data.HomeVideoFragment"
    }

    private var pagerAdapter: HomePageAdapter? = null
    /**
     * This is null until the first successful load, and the more-sort button passes whatever it
     * holds, null included.
     */
    private var categories: ArrayList<Category>? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomevideoListBinding {
        return FragmentHomevideoListBinding::inflate
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the RESUMED state;
        // the other pages stay STARTED.
        val adapter = HomePageAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        pagerAdapter = adapter
        binding.vpHome.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vpHome)
        binding.btnMoreSort.setOnClickListener {
            SortExpandActivity.startForResult(this, categories, ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY))
        }
        binding.ibtNotification.setOnClickListener {
            MessageActivity.start(requireContext())
        }
        loadData(adapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val category = data?.extras?.getSerializable(RESULT_DATA_KEY) as Category? ?: return
            // Matches by id because the category read from the extras is a separate object from
            // the one in items. An id that is not in the pager gives -1, and the current page
            // stays as it is.
            val index = pagerAdapter?.items?.indexOfFirst { it.category.id == category.id } ?: -1
            if (index >= 0) {
                binding.vpHome.currentItem = index
            }
        }
    }

    private fun loadData(pagerAdapter: HomePageAdapter) {
        binding.ivLoading.visibility = View.VISIBLE
        // On success the old items are cleared before the new ones are added, so a retry rebuilds
        // the pages without duplicating them.
        val disposable = VideoRepository.getCategories().subscribe({
            binding.ivLoading.visibility = View.GONE
            // A null response or null data leaves categories null and the pager empty.
            categories = it?.data
            pagerAdapter.items.clear()
            // For example, [A (special), B, C] gives HomeFirstPageFragment for A and
            // HomePageFragment for B and C, in list order.
            categories?.forEach { category ->
                val fragment = if (category.is_special) HomeFirstPageFragment.getBy(category) else HomePageFragment.getBy(category)
                pagerAdapter.items.add(HomeItem(fragment, category))
            }
            // This must come after the item changes so the pager and the tabs see the new count.
            pagerAdapter.notifyDataSetChanged()
            // Sets the text of each tab again from the adapter's page title at the same index.
            for (i in 0 until binding.tabLayout.tabCount) {
                binding.tabLayout.getTabAt(i)?.text = pagerAdapter.getPageTitle(i)
            }
        }) {
            binding.ivLoading.visibility = View.GONE
            showEmpty(
                model = IEmptyController.Model(
                    title = it.message,
                    icon = R.drawable.empty_home,
                    btnText = "刷新重试",
                    listener = View.OnClickListener {
                        // Hides the empty state, then retries with the same adapter.
                        hideEmpty()
                        loadData(pagerAdapter)
                    }
                )
            )
        }
        addDisposable(disposable)
    }
}
