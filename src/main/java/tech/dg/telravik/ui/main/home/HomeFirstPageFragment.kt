/*
 * Builds a home page from the category passed in the fragment arguments, with an optional header
 * of scrolling announcements above a list. Child categories with is_full_screen equal to 1 each
 * become their own card row, and all other children are grouped into one grid row. The grid row
 * goes second, or first when there are no cards. A tap on any item opens PDFActivity when
 * is_browser_open is 1 and HomeVideoActivity otherwise. The announcement header shows only for a
 * logged-in, real-name user with a stored corp id; it is reloaded on every resume, and tapping a
 * line reads it aloud and opens a dialog that stops the speech when closed.
 */
package tech.dg.telravik.ui.main.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.announce.AnnounceRepository
import com.telravik.server.data.rx.announce.AnnounceItem
import com.telravik.server.data.rx.video.Category
import com.braneria.base.AbsDelegationAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.ListAdapterDelegate
import com.braneria.base.OnItemClickListener
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.speechsdk.SpeechHelper
import tech.dg.telravik.R
import tech.dg.telravik.databinding.HomeFirstPageBinding
import tech.dg.telravik.helper.AnnouncementDialogHelper
import tech.dg.telravik.helper.CommonDialogController
import tech.dg.telravik.model.HomePageAdapterViewItem
import tech.dg.telravik.ui.adapter.StringPageAdapter

class HomeFirstPageFragment : BaseViewStubFragment<HomeFirstPageBinding>() {
    /**
     * A row of the outer list; listCategory supplies the cells for a grid row.
     */
    interface FirstItem : HomePageAdapterViewItem {
        fun listCategory(): List<HomePageAdapterViewItem>
        /**
         * Each accessor falls back to an empty string or emptyCategory when a category is null.
         * The grid row is built with two nulls, so the adapter delegates route it by
         * emptyCategory's is_full_screen value.
         */
        class Wrapper(private val parentCategory: Category?, var category: Category?
        ) : FirstItem {
            // Fallback used when no category is set
            private val emptyCategory = Category(null, "", "", "", "", "", "", 0, true, 0, 1)
            // Only the grid wrapper has items assigned; card rows return an empty list.
            override fun listCategory(): List<HomePageAdapterViewItem> =items?: ArrayList()
            var items: List<HomePageAdapterViewItem>?=null
            override fun url(): String = category?.url?:""
            override fun desc(): CharSequence = category?.desc?: ""
            override fun category(): Category  = category?: emptyCategory
            override fun parentCategory(): Category = parentCategory?: emptyCategory
            override fun coverUrl(): String  = category?.cover?: ""
            override fun name(): CharSequence = category?.name?: ""
            // The subtitle comes from the parent category's name, not from this category.
            override fun subTitle(): CharSequence  = parentCategory?.name?: ""
        }
    }

    private var pageAdapter: StringPageAdapter?=null
    /**
     * Read from the arguments in onAttach; stays null when the fragment has no arguments.
     */
    private var category = null as Category?
    private var announceItems: ArrayList<AnnounceItem>? = null

    companion object {
        private const val KEY_CATEGORY = "key.category.HomePageFragment"

        /**
         * Stores the category as a Serializable under KEY_CATEGORY, which getCategory reads back
         * on attach.
         */
        fun getBy(category: Category): HomeFirstPageFragment {
            val fragment = HomeFirstPageFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CATEGORY, category)
            fragment.arguments = bundle
            return fragment
        }

        private fun getCategory(fragment: HomeFirstPageFragment): Category? {
            val arguments = fragment.arguments
                ?: return null
            // The cast is to a non-null Category, so arguments that exist must hold a value under
            // KEY_CATEGORY, as getBy stores.
            return arguments.getSerializable(KEY_CATEGORY) as Category
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the view is created, so the list-building code below already sees the
        // category.
        category = getCategory(this)
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // 检车是否显示公告
        binding.llHeader.visibility = if (checkIfHideAnnounce()) View.GONE else View.VISIBLE

        // Besides visibility, this also sets the list's top margin to match the header state.
        updateHeaderView(!checkIfHideAnnounce())

        pageAdapter = StringPageAdapter()

        // Auto-roll starts on here and is then switched by the lifecycle observer below.
        binding.vpAutoScrollText.setAutoInterval(3000)
        binding.vpAutoScrollText.setAutoRoll(true)
        binding.vpAutoScrollText.setScrollDuration(5000)
        binding.vpAutoScrollText.setAdapter(pageAdapter)

        // Bound to the view lifecycle, so rolling runs on ON_RESUME and stops on ON_PAUSE,
        // whatever the handler names say.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onStart() {
                binding.vpAutoScrollText.setAutoRoll(true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onStop() {
                binding.vpAutoScrollText.setAutoRoll(false)
            }
        })

        binding.vpAutoScrollText?.setOnItemClickListener { viewPagerPosition ->

            announceItems?.let {
                // When there are no announcements the pager shows a placeholder line, and this
                // early return makes tapping it do nothing.
                if (it.isEmpty()) {
                    return@setOnItemClickListener
                }
                // Maps the pager position onto the list. With 3 items, position 7 gives 7 % 3 = 1.
                // A negative position yields a negative remainder, which the range check rejects.
                val position = viewPagerPosition % it.size
                if (position < 0 || position >= it.size) {
                    return@setOnItemClickListener
                }

                // Title and description are spoken as one string. Both dialog callbacks stop the
                // speech, so it ends whether the user confirms or dismisses.
                announceItems?.get(position)?.let { announceItem ->
                    SpeechHelper.create(requireActivity(), null)
                        .startSpeaking("${announceItem.title}${announceItem.description}", null)

                    AnnouncementDialogHelper.getInstance().show(
                        requireActivity().window.decorView as ViewGroup,
                        CommonDialogController.DialogItem(
                            announceItem.description,
                            announceItem.title,
                            "已阅读",
                            object : CommonDialogController.OnActionListener {
                                override fun onDone() {
                                    SpeechHelper.create(requireActivity(), null).stopSpeaking()
                                }

                                override fun onDismiss() {
                                    SpeechHelper.create(requireActivity(), null).stopSpeaking()
                                }
                            })
                    )
                }

            }

        }

        val adapter = InternalAdapter()
        val data = ArrayList<FirstItem>()      // 头部，尾部
        val dataItems = ArrayList<HomePageAdapterViewItem>()   // 中间部分
        category?.let {
            // Children with is_full_screen 1 become card rows; every other value goes to the grid.
            // For children A(1), B(0), C(1), D(0) this gives data [A, C] and dataItems [B, D].
            it.child?.forEachIndexed { index, category ->
                if(category.is_full_screen==1){
                    data.add(FirstItem.Wrapper(it, category))
                }else{
                    dataItems.add(HomePageAdapterViewItem.Wrapper(it, category))
                }
            }
        }
        val wrapper = FirstItem.Wrapper(null,null)
        wrapper.items = dataItems
        // Continuing the example, the grid is inserted at index 1, giving [A, grid(B, D), C]. With
        // no full-screen children, the grid becomes the only row.
        if(data.size>0) data.add(1, wrapper)  // 中间部分
        else data.add(0, wrapper)
        binding.rvHome.adapter = adapter
        // The same open rule as the grid cells, applied to taps on card rows.
        adapter.setOnItemClickListener(OnItemClickListener { view: View, item: HomePageAdapterViewItem, position: Int ->
            if(item.category().is_browser_open == 1) {
                PDFActivity.start(requireActivity(), item.url(), item.category().urlTitle ?: "")
            }else {
                HomeVideoActivity.start(requireActivity(), item.category())
            }
        })
        adapter.items = data
    }

    /**
     * Two delegates split rows by category().is_full_screen: 0 gives a nested grid and 1 gives a
     * single card. Any other value matches neither delegate.
     */
    class InternalAdapter : AbsDelegationAdapter<List<FirstItem>>() {
        init {
            delegatesManager.addDelegate(object : ListAdapterDelegate<FirstItem>() {
                override fun getLayoutRes(): Int = R.layout.item_home_page_grid
                override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder) {
                    val rv: RecyclerView = holder[R.id.rv_home_grid]
                    // Freezes the nested list's layout and scrolling, so it only displays the
                    // cells it is given.
                    rv.setLayoutFrozen(true)
                    val adapter = GridAdapter()
                    adapter.setOnItemClickListener(OnItemClickListener { view: View, item: HomePageAdapterViewItem, position: Int ->
                        if(item.category().is_browser_open == 1) {
                            // Needs the outer RecyclerView's context to be an Activity, because
                            // the cast is unchecked.
                            PDFActivity.start(parent!!.context as Activity, item.url(), item.category().urlTitle ?: "")
                        }else {
                            HomeVideoActivity.start(parent!!.context as Activity, item.category())
                        }
                    })
                    rv.setAdapter(adapter)
                }

                override fun onBindView(holder: LazyRecyclerViewHolder, t: FirstItem, position: Int) {
                    val rv: RecyclerView = holder[R.id.rv_home_grid]
                    val adapter = rv.adapter
                    if (adapter is GridAdapter) {
                        // The grid gets the row's items on every bind, since holders can be reused
                        // for another grid row.
                        adapter.setItems(t.listCategory())
                    }
                }

                override fun isForViewType(items: List<FirstItem>, position: Int): Boolean {
                    // Any exception, such as an index out of range, counts as no match.
                    try {
                        return items[position].category().is_full_screen==0
                    }catch (e: Exception){
                    }
                    return false
                }
            })
            delegatesManager.addDelegate(object : ListAdapterDelegate<FirstItem>() {
                override fun getLayoutRes(): Int = R.layout.item_home_page_user_guide
                override fun onBindView(
                    holder: LazyRecyclerViewHolder,
                    t: FirstItem,
                    position: Int
                ) {

                    val ivIcon: ImageView = holder[R.id.iv_icon]
                    GlideApp.with(ivIcon.context).load(t.coverUrl())
                        .into(ivIcon)

                    val tvSub: TextView = holder[R.id.tv_sub]
                    // Cleared on every bind so a recycled view never keeps an old subtitle.
                    tvSub.text = ""

                    val tvTitle: TextView = holder[R.id.tv_title]
                    tvTitle.text = t.name()

                    // Margins are given in dp and converted with density. At density 2.0 this
                    // gives 20px left and right, 10px top, and 40px bottom on the last row. They
                    // are reset on every bind because a recycled holder may have been the last row
                    // before.
                    val scaleDensity = holder.itemView.resources.displayMetrics.density
                    val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = (10 * scaleDensity).toInt()
                    layoutParams.rightMargin = layoutParams.leftMargin
                    layoutParams.topMargin = (5 * scaleDensity).toInt()
                    val tempBottomMargin = layoutParams.topMargin
                    if (position == this@InternalAdapter.itemCount - 1) {
                        layoutParams.bottomMargin = (20 * scaleDensity).toInt()
                    } else {
                        layoutParams.bottomMargin = tempBottomMargin
                    }
                    holder.itemView.layoutParams = layoutParams
                }

                override fun isForViewType(items: List<FirstItem>, position: Int): Boolean {
                    try {
                        return items[position].category().is_full_screen==1
                    }catch (e: Exception){
                    }
                    return false
                }
            })
        }

        override fun getItemCount(): Int {
            // No items means an empty list rather than an error.
            return items?.size ?: 0
        }

        /**
         * One listener is set on every registered delegate, so card rows and any other delegate
         * report taps the same way.
         */
        fun setOnItemClickListener(l: OnItemClickListener<HomePageAdapterViewItem>) {
            val delegates = delegatesManager.getDelegates()
            for (i in 0 until delegates.size()) {
                delegates.valueAt(i).setOnItemClickListener(l)
            }
        }
    }
    /**
     * Cells of the nested grid. They show desc as the title and name as the subtitle, and reuse
     * the card layout with a 4dp top margin.
     */
    class GridAdapter: AbsListAdapter<HomePageAdapterViewItem>() {

        override fun onBindView(holder: LazyRecyclerViewHolder, t: HomePageAdapterViewItem, position: Int) {

            val ivIcon: ImageView = holder[R.id.iv_icon]
            GlideApp.with(ivIcon.context).load(t.coverUrl())
                .into(ivIcon)

            val tvTitle: TextView = holder[R.id.tv_title]
            val scaleDensity = holder.itemView.resources.displayMetrics.density
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            tvTitle.text = t.desc()

            val tvSub: TextView = holder[R.id.tv_sub]
            tvSub.text = t.name()

            layoutParams.topMargin = (4 * scaleDensity).toInt()
            holder.itemView.layoutParams = layoutParams
        }

        override fun getLayoutRes(): Int  = R.layout.item_home_page_user_guide

    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeFirstPageBinding {
         return HomeFirstPageBinding::inflate
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.home_first_page
    }

    /**
     * Showing the header sets the list's top margin to 0; hiding it sets 5dp so the list does not
     * touch the top edge.
     */
    private fun updateHeaderView(visible: Boolean) {
        binding?.let { binding ->
            if (binding.llHeader == null) {
                return
            }

            if (visible) {
                binding.llHeader.visibility = View.VISIBLE

                val layoutParams = binding.rvHome.layoutParams.let {
                    it as ViewGroup.MarginLayoutParams
                }
                layoutParams.topMargin = 0
                binding.rvHome.layoutParams = layoutParams

            } else {
                binding.llHeader.visibility = View.GONE

                val layoutParams = binding.rvHome.layoutParams.let {
                    it as ViewGroup.MarginLayoutParams
                }

                layoutParams.topMargin =
                    (5 * binding.llHeader.resources.displayMetrics.density).toInt()
                binding.rvHome.layoutParams = layoutParams
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Fetched on each resume so the header reflects the current user and stored ids.
        loadAutoTexts()
    }

    // 加载滚动字幕
    private fun loadAutoTexts() {

        // Hides the header and skips the request when announcements are not allowed.
        if (checkIfHideAnnounce()) {
            updateHeaderView(false)
            return
        }

        // The key appends the user's phone; with no user, Kotlin string concatenation appends the
        // text "null".
        val cropId = SpHelper.getString("key_crop_id" + AccountRepository.getUser()?.phone)
        val projectId = SpHelper.getString("key_project_id" + AccountRepository.getUser()?.phone)

        val params = HashMap<String, String>()
        // Requests only the first page of 3 announcements.
        params["pageNumber"] = "1"
        params["pageSize"] = "3"
        params["corp_id"] = cropId
        params["project_id"] = projectId

        // The error handler is empty, so on failure the current pager text and announceItems stay
        // as they were.
        addDisposable(
            AnnounceRepository.getAnnouncements(
                params
            ).subscribe(
                { response ->
                    val items = response?.data?.list
                    // Replaced even when the response has no list, which makes later taps no-ops.
                    announceItems = items
                    val texts = ArrayList<String>()
                    items?.forEach { item ->
                        texts.add(item.title)
                    }
                    // The placeholder keeps the pager from being empty; announceItems is empty
                    // then, so tapping it is ignored.
                    if (texts.isEmpty()) {
                        pageAdapter?.setItems(arrayListOf("当前没有公告"))
                    } else {
                        pageAdapter?.setItems(texts)
                    }
                },
                { }
            )
        )
    }

    /**
     * Returns true, meaning hide, when the user is not logged in, isRealName is not 1 (including
     * when there is no user), or no corp id is stored for the phone.
     */
    private fun checkIfHideAnnounce(): Boolean {
        val isRealName = AccountRepository.getUser()?.isRealName == 1
        val cropId = SpHelper.getString("key_crop_id" + AccountRepository.getUser()?.phone)

        if (!AccountRepository.isLogin() || !isRealName || TextUtils.isEmpty(cropId)) {
            return true
        }

        return false
    }
}
