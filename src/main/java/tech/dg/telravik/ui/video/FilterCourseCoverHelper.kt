/*
 * Shows a filter overlay over a given ViewGroup, loads a two-level category tree from
 * UserRepository, and reports the user's choice through OnFilterListener. show() inflates the
 * cover and wires the reset, done and backdrop taps. It then requests the root categories and, for
 * each root, that root's children. Each finished child request becomes a FilterItemWrapper, which
 * is appended to a shared list that is pushed to InternalAdapter. Selection lives in the
 * FilterChildWrapper flags and in categoryIds, which survives between show() calls and preselects
 * labels on the next load; dismiss() detaches the cover and cancels pending requests.
 */
package tech.dg.telravik.ui.video

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.account.NewCategory
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import tech.dg.telravik.R
import tech.dg.telravik.widget.PinterestFilterTextViewGroup

class FilterCourseCoverHelper {

    /**
     * Set only by show(). dismiss() checks the view's parent first, so it never reads this before
     * show() has run.
     */
    private lateinit var parent: ViewGroup
    /**
     * Assigned near the end of show(). The reset and done listeners read it only when tapped,
     * which is after that assignment.
     */
    private lateinit var adapter: InternalAdapter
    /**
     * Holds the root category request of the latest show(). Per-root child requests are collected
     * separately below, so dismiss() can cancel both.
     */
    private var disposable: Disposable? = null
    private val childDisposables = CompositeDisposable()

    private var view: View? = null
    /**
     * Holds the filterIds of the current selection. It is kept across dismiss() and show(), and is
     * read while children load to reselect those labels and open their group.
     */
    val categoryIds = arrayListOf<Int>()
    /**
     * True from show() until dismiss() actually removes the cover.
     */
    var isShow = false
        private set

    interface IFilterItem {
        fun id(): Int
        fun title(): String
        fun categories(): List<IFilterChild<NewCategory>>

        fun opened(): Boolean
        fun setOpened(opened: Boolean)
    }

    interface IFilterChild<T> : PinterestFilterTextViewGroup.LabelFilter {
        override fun getSelected(): Boolean
        override fun setSelected(selected: Boolean)
        fun text(): String
        fun wrapper(): T
    }

    /**
     * Each call removes a previously added cover and inflates a fresh one with a new adapter, so
     * the list is rebuilt from the repository every time.
     */
    fun show(parent: ViewGroup, listener: OnFilterListener?) {
        this.parent = parent
        isShow = true
        view?.let {
            parent.removeView(it)
        }
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_course_filter_cover, parent, false)
        parent.addView(view)
        // A tap on the cover's backdrop closes it.
        view!!.setOnClickListener {
            dismiss()
        }
        view!!.findViewById<View>(R.id.btn_reset).setOnClickListener {
            // Clears every label flag in all groups, but the groups' opened state is left as it
            // is.
            adapter.items?.forEach {
                it?.categories()?.forEach {
                    it.setSelected(false)
                }
            }
            adapter.items = adapter.items
            categoryIds.clear()
            listener?.onFilterReset(this@FilterCourseCoverHelper)
        }
        view!!.findViewById<View>(R.id.btn_done).setOnClickListener {
            var videoIds = ""
            // Gathers the selected children of every group for onFilterDone and stores their
            // filterIds in categoryIds.
            categoryIds.clear()
            // Example: group A with children 3 and 5 selected, and group B with 7 selected, builds
            // "3,5," and then "3,5,7,".
            adapter.items?.forEach { filterItem ->
                val categoryWrapper = filterItem.categories().filter {
                    it.getSelected()
                }
                categoryWrapper.forEach {
                    categoryIds.add(it.filterId)
                }
                // Uses the wrapped category's id, while categoryIds above uses filterId, which
                // maps a null id to 0.
                val ids = TextUtils.join(",", categoryWrapper.map { it.wrapper().id })
                if (ids.isNotEmpty()) {
                    videoIds += "$ids,"
                }
            }
            if (videoIds.isNotEmpty()) {
                // Drops the trailing comma, turning "3,5,7," into "3,5,7". With nothing selected,
                // the empty string is passed on.
                videoIds = videoIds.removeRange(videoIds.length - 1, videoIds.length)
            }
            listener?.onFilterDone(videoIds, this@FilterCourseCoverHelper)
        }
        val rvFilters = view!!.findViewById<RecyclerView>(R.id.rv_filters)
        adapter = InternalAdapter()
        adapter.setOnActionListener(object : InternalAdapter.OnActionListener {
            // Tapping an open group closes all groups, and tapping a closed one closes the others
            // and opens it, so at most one group is open at a time.
            override fun onAction(t: IFilterItem) {
                if (t.opened()) {
                    adapter.items?.forEach {
                        it?.setOpened(false)
                    }
                }else {
                    adapter.items?.forEach {
                        it?.setOpened(false)
                    }
                    t.setOpened(true)
                }

                adapter.notifyDataSetChanged()
            }

        })
        // This overload sets the label-tap listener, separate from the expand listener above.
        adapter.setOnActionListener(object : OnFilterListener {
            override fun onFilterReset(helper: FilterCourseCoverHelper) {
                listener?.onFilterReset(helper)
            }

            override fun onFilterDone(videoIds: String, helper: FilterCourseCoverHelper) {
                listener?.onFilterDone(videoIds, helper)
            }

            override fun onSelectFilter(item: PinterestFilterTextViewGroup.LabelFilter) {
                // A single label tap replaces the whole selection with that one id and closes the
                // cover, unlike the done button, which gathers all groups.
                categoryIds.clear()
                categoryIds.add(item.filterId)
                listener?.onSelectFilter(item)
                dismiss()
            }

        })
        rvFilters.adapter = adapter
        val qRequestParams = HashMap<String, Any>()
        // Root categories are requested with parent id 0, and each root then gets its own child
        // request.
        disposable = UserRepository.categories(0).subscribe({
            val newCategories = it.data
            // This list is shared by every child callback. Groups are appended in the order their
            // requests complete, not the order of the roots.
            val items: ArrayList<IFilterItem> = arrayListOf()
            if (newCategories != null) {
                for (root in newCategories) {
                    val categoryId = root.categoryId
                    val categoryName = root.categoryName
                    childDisposables.add(UserRepository.categories(categoryId).subscribe({
                        val categories = it.data
                        val children = arrayListOf<NewCategory>()
                        for (c in categories) {
                            // Children are copied without their own sublists, so the tree shown is
                            // two levels deep.
                            val child = NewCategory(c.categoryId, c.categoryName, null)
                            children.add(child)
                        }
                        val newCategoryRoot = NewCategory(
                            categoryId,
                            categoryName,
                            children
                        )

                        val item = FilterItemWrapper(newCategoryRoot)
                        // Restores an earlier selection: any child whose filterId is in
                        // categoryIds is reselected and its group opened.
                        item.categories().forEach {
                            if (categoryIds.contains(it.filterId)) {
                                it.setSelected(true)
                                item.setOpened(true)
                            }
                        }
                        items.add(item)
                        // Runs only when nothing is remembered and the first group to finish has
                        // children. That group opens, and its first child is selected and reported
                        // as if tapped. The list has size 1 only after the first completion, so
                        // later groups never trigger this.
                        if (categoryIds.isEmpty() && items.size == 1 && items[0].categories().isNotEmpty()) {
                            val item = items[0]
                            item.setOpened(true)
                            val firstItem = item.categories()[0]
                            firstItem.setSelected(true)
                            listener?.onSelectFilter(firstItem)
                        }
                        // The same growing list is handed over after every completed child
                        // request.
                        adapter.items = items
                    }, {

                    }))
                }
            }
        }, {

        })
    }

    /**
     * Acts only while the cover is attached, so repeated calls, or a call before show(), do
     * nothing. The root and child category requests are disposed here.
     */
    fun dismiss() {
        if (view?.parent != null) {
            parent.removeView(view)
            disposable?.dispose()
            // clear() disposes the child requests but leaves the composite usable for the next
            // show().
            childDisposables.clear()
            isShow = false
        }
    }

    interface OnFilterListener {
        fun onSelectFilter(item: PinterestFilterTextViewGroup.LabelFilter)

        fun onFilterReset(helper: FilterCourseCoverHelper)

        fun onFilterDone(videoIds: String, helper: FilterCourseCoverHelper)
    }

    /**
     * Adapts a root NewCategory to one expandable group row.
     */
    class FilterItemWrapper(private val category: NewCategory) : IFilterItem {

        override fun id(): Int {
            // Falls back to 0 when the category has no id.
            return category.id ?: 0
        }

        override fun title(): String {
            return category.name ?: ""
        }

        private var categories: ArrayList<IFilterChild<NewCategory>>? = null

        /**
         * Builds the child wrappers once and caches them, so the selected flags set by taps, reset
         * and preselection survive rebinds of the row.
         */
        override fun categories(): List<IFilterChild<NewCategory>> {
            return if (categories != null) {
                categories!!
            } else {
                categories = arrayListOf()
                category.child?.forEach {
                    categories!!.add(FilterChildWrapper(it))
                }
                categories!!
            }
        }

        private var opened = false
        override fun opened(): Boolean {
            return opened
        }

        override fun setOpened(opened: Boolean) {
            this.opened = opened
        }
    }

    /**
     * Adapts a leaf NewCategory to a selectable label that holds its own selected flag.
     */
    class FilterChildWrapper(var category: NewCategory) : IFilterChild<NewCategory> {
        private var selected = false

        override fun text(): String {
            return category.name ?: ""
        }

        override fun wrapper(): NewCategory {
            return category
        }

        override fun getFilterLabel(): String {
            return category.name ?: ""
        }

        override fun getFilterId(): Int {
            // A null id becomes 0 here, and this value is what lands in categoryIds.
            return category.id ?: 0
        }

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun getSelected(): Boolean {
            return selected
        }

        override fun toString(): String {
            return category.toString()
        }
    }

    class InternalAdapter : AbsListAdapter<IFilterItem>() {

        override fun getLayoutRes(): Int {
            return R.layout.layout_item_filter_cover
        }

        /**
         * 回调接口参数
         */
        interface OnActionListener {
            fun onAction(t: IFilterItem)
        }

        /**
         * 监听
         */
        private var onActionListener: OnActionListener? = null

        /**
         * 设置监听
         */
        fun setOnActionListener(onItemClickListener: OnActionListener) {
            this.onActionListener = onItemClickListener
        }

        private var listener: OnFilterListener? = null
        /**
         * Rebinds the whole row each time: the expand icon, the title, and the labels rebuilt from
         * the cached child wrappers.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IFilterItem, position: Int) {
            val iconDown = holder.findViewById<QMUIAlphaImageButton>(R.id.btn_down)
            // The icon shows the group's opened state.
            iconDown.setImageResource(if (t.opened()) R.drawable.ic_list_2 else R.drawable.ic_list_1)
            iconDown.setOnClickListener {
                onActionListener?.onAction(t)
            }

            val sortTitle = holder.findViewById<TextView>(R.id.tv_sort_title)
            val filterLayout = holder.findViewById<PinterestFilterTextViewGroup>(R.id.tv_filter_categories)

            sortTitle.text = t.title()
            filterLayout.setOnClickFilterOptionListener {
                // Label taps go to the OnFilterListener set by the second setOnActionListener
                // overload.
                listener?.onSelectFilter(it)
            }
            // Clears labels left from a recycled holder before adding this group's labels.
            filterLayout.clearLabel()
            filterLayout.singleSelected = true
            filterLayout.cardTextColor = Color.parseColor("#666666")
            filterLayout.cardTextSelectedColor = Color.parseColor("#06CAFB")
            filterLayout.addFilterLabelWithList(t.categories())
            // Only the opened group shows its labels, and the others collapse to the title row.
            if (t.opened()) {
                filterLayout.visibility = View.VISIBLE
            }else{
                filterLayout.visibility = View.GONE
            }
        }

        /**
         * 设置监听
         */
        fun setOnActionListener(onItemClickListener: OnFilterListener) {
            listener = onItemClickListener
        }
    }
}
