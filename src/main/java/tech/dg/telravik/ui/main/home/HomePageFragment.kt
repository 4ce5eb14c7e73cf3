/*
 * Builds its list from the Category stored by getBy. Each child is wrapped together with its
 * parent as a HomePageAdapterViewItem.Wrapper, and InternalAdapter binds the cover image, name and
 * description from that wrapper.
 */
package tech.dg.telravik.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.OnItemClickListener
import com.braneria.imageloader.glide.GlideApp
import com.braneria.pdfbrowser.PDFActivity
import com.telravik.server.data.rx.video.Category
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentHomeSortBinding
import tech.dg.telravik.model.HomePageAdapterViewItem

/**
 * One category page of the video home: a card for each child category. A card opens the child's
 * web page when it is a browser category, else its video list.
 */
class HomePageFragment : BaseViewStubFragment<FragmentHomeSortBinding>() {

    companion object {
        private const val KEY_CATEGORY = "key.category.HomePageFragment"

        /**
         * The category travels as a Serializable in the arguments, so a fragment recreated by the
         * system still finds it under KEY_CATEGORY.
         */
        fun getBy(category: Category): HomePageFragment {
            val fragment = HomePageFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_CATEGORY, category) }
            return fragment
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeSortBinding {
        return FragmentHomeSortBinding::inflate
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Without the argument the page simply stays empty, since the nullable cast turns a
        // missing value into an early return.
        val category = arguments?.getSerializable(KEY_CATEGORY) as Category? ?: return
        val adapter = InternalAdapter()
        adapter.setOnItemClickListener(OnItemClickListener { _: View, item: HomePageAdapterViewItem, _: Int ->
            if (item.category().is_browser_open == 1) {
                // This branch runs only when is_browser_open equals 1. A null urlTitle is passed
                // as an empty title.
                PDFActivity.start(requireActivity(), item.url(), item.category().urlTitle ?: "")
            } else {
                HomeVideoActivity.start(requireActivity(), item.category())
            }
        })
        binding.rvHome.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHome.adapter = adapter
        // A category without children gives an empty list. For example, three children give three
        // cards, all wrapping the same parent category.
        adapter.items = category.child?.map { HomePageAdapterViewItem.Wrapper(category, it) } ?: ArrayList()
    }

    class InternalAdapter : AbsListAdapter<HomePageAdapterViewItem>() {
        override fun getLayoutRes(): Int = R.layout.item_home_page

        override fun onBindView(holder: LazyRecyclerViewHolder, t: HomePageAdapterViewItem, position: Int) {
            val ivBg: ImageView = holder[R.id.iv_bg]
            // Glide loads into the recycled ImageView and replaces any request that view held for
            // an earlier row.
            GlideApp.with(ivBg.context).load(t.coverUrl()).into(ivBg)
            holder.get<TextView>(R.id.tv_title).text = t.name()
            holder.get<TextView>(R.id.tv_sub).text = t.desc()
        }
    }
}
