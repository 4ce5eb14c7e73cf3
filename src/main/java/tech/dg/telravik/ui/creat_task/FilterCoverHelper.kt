/*
 * Shows a filter overlay inside a given ViewGroup, loads a two-level category tree from
 * UserRepository into a RecyclerView of label groups, and reports the selection through
 * OnFilterListener. show() inflates the overlay, wires the reset and done buttons, and starts one
 * request for top-level categories, which then starts one request per category for its children.
 * Each child response adds a FilterItemWrapper to a shared list and hands that list to the adapter
 * again. Selection lives in cached FilterChildWrapper objects, so the buttons and the bound label
 * views act on the same instances. dismiss() removes the overlay and disposes the pending
 * requests.
 */
package tech.dg.telravik.ui.creat_task

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.Category
import com.telravik.server.data.rx.account.TaskVideoTemplate
import com.telravik.server.data.rx.account.TaskVideoTemplateChild
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.Gson
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import tech.dg.telravik.R
import tech.dg.telravik.widget.PinterestFilterTextViewGroup

class FilterCoverHelper {

    /**
     * Overlay currently added to parent; kept so a second show() can remove the old one before
     * inflating a new one.
     */
    private var view: View? = null
    /**
     * Assigned inside show() before any button can be clicked; the reset and done handlers read
     * it.
     */
    private lateinit var adapter: InternalAdapter
    private lateinit var parent: ViewGroup
    /**
     * The top-level request; child requests go in childDisposables so dismiss() and a new show()
     * can drop them together.
     */
    private var disposable: Disposable? = null
    private val childDisposables = CompositeDisposable()
    /**
     * Filter ids of children that were selected when done was pressed. It is cleared on reset and
     * at each show(), and it is checked when child groups arrive so that those children are
     * preselected.
     */
    private val categoryIds = arrayListOf<Int>()
    private var isShow = false

    fun show(parent: ViewGroup, l: OnFilterListener?) {
        this.parent = parent
        isShow = true
        this.view?.run {
            parent.removeView(this)
        }
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_filter_cover, parent, false
        ).also {
            parent.addView(it)
            this.view = it
        }
        view.setOnClickListener {
            dismiss()
        }
        // Clears every child's selected flag, then hands the same list back to the adapter.
        view.findViewById<View>(R.id.btn_reset).setOnClickListener {
            val items = adapter.items
            items?.run {
                forEach {
                    it.categories().forEach {
                        it.setSelected(false)
                    }
                }
            }
            adapter.items = items
            categoryIds.clear()
            l?.onFilterReset(this)
        }
        // Builds the result from the selected children of each group and also adds their filter
        // ids to categoryIds. Example: groups with selected ids 3,5, then none, then 7 give "3,5,"
        // + "7," = "3,5,7,", which is trimmed to "3,5,7". With nothing selected, the string stays
        // empty.
        view.findViewById<View>(R.id.btn_done).setOnClickListener {
            val list = adapter.items
            Gson().toJson(list).also {
                LogUtils.e(it)
            }
            var taskVideoTemplateIds = ""
            list?.run {
                forEach {
                    val join = TextUtils.join(",", it.categories().filter { it.getSelected() }.run {
                        forEach {
                            categoryIds.add(it.getFilterId())
                        }
                        map {
                            it.wrapper().taskVideoTemplateId
                        }
                    })
                    // each group is followed by a separator; the trailing one is cut off below
                    if (join.isNotEmpty()) {
                        taskVideoTemplateIds += "$join,"
                    }
                }
            }
            // Guarded because removeRange(-1, 0) on an empty string would throw.
            if (taskVideoTemplateIds.isNotEmpty()) {
                taskVideoTemplateIds = taskVideoTemplateIds.removeRange(taskVideoTemplateIds.length - 1, taskVideoTemplateIds.length)
            }
            l?.onFilterDone(taskVideoTemplateIds, this)
        }
        // A fresh adapter for each show(), so rows from a previous overlay are not carried over.
        view.findViewById<RecyclerView>(R.id.rv_filters).run {
            val adapter = InternalAdapter()
            this@FilterCoverHelper.adapter = adapter
            this.adapter = adapter
        }

        categoryIds.clear()

        val list = arrayListOf<IFilterItem>()
        // Cancels any load from an earlier show() so its callbacks cannot add groups to this
        // overlay's list.
        disposable?.dispose()
        childDisposables.clear()
        // Category 0 is requested as the top level; each returned category id is then requested
        // again to get its children.
        disposable = UserRepository.categories(0)
            .subscribe({
                val videoTemplates = it.getData()
                videoTemplates.forEach { category ->
                    val categoryId = category.categoryId
                    val categoryName = category.categoryName
                    // Children become TaskVideoTemplateChild items carrying the top-level
                    // categoryId as parent. A group appears only once its child request succeeds,
                    // in the order the responses arrive; a failed child request adds no group.
                    val templateChildren = arrayListOf<TaskVideoTemplateChild>()
                    childDisposables.add(UserRepository.categories(
                        categoryId
                    ).subscribe({
                        val filterChildren = it.getData()
                        filterChildren.forEach { child ->
                            templateChildren.add(
                                TaskVideoTemplateChild(
                                    null,
                                    null,
                                    child.categoryName,
                                    child.categoryId,
                                    categoryId
                                )
                            )
                        }
                        var e = FilterItemWrapper(TaskVideoTemplate(
                            categoryName,
                            categoryId,
                            templateChildren
                        ))
                        // Restores selection for any child whose filter id is already in
                        // categoryIds.
                        e.categories().forEach { filterChild ->
                            if(categoryIds.contains(filterChild.getFilterId())) {
                                filterChild.setSelected(true)
                            }
                        }
                        list.add(e)
                        // The adapter gets the growing list after every group, so rows appear one
                        // group at a time.
                        adapter.items = list
                    }, {
                    }))
                }
            }, {

            })
    }

    fun dismiss() {
        // Does nothing if the overlay was never shown or is already detached, which also keeps the
        // lateinit parent from being read before show().
        if (view?.parent != null) {
            parent.removeView(view)
            // The outer categories request and the per-category child requests are disposed here.
            disposable?.dispose()
            childDisposables.clear()
            isShow = false
        }
    }

    fun isShow() = isShow

    class InternalAdapter : AbsListAdapter<IFilterItem>() {
        override fun getLayoutRes(): Int {
            return R.layout.layout_item_filter_cover
        }

        /**
         * Rebinds the whole label group: clearLabel() before adding avoids duplicate labels when a
         * recycled holder is reused.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IFilterItem, position: Int) {
            val tvSortDown = holder.findViewById<QMUIAlphaImageButton>(R.id.btn_down)
            val tvSortTitle = holder.findViewById<TextView>(R.id.tv_sort_title)
            val tvFilterCategories = holder.findViewById<PinterestFilterTextViewGroup>(R.id.tv_filter_categories)
            tvSortTitle.text = t.title()
            // Toggles only the wrapper's flag; the done button later reads these flags.
            tvFilterCategories.setOnClickFilterOptionListener {
                if (it is IFilterChild<*>) {
                    it.setSelected(!it.getSelected())
                }
            }
            tvFilterCategories.clearLabel()
            // The cast holds because IFilterChild extends LabelFilter.
            tvFilterCategories.addFilterLabelWithList(t.categories() as List<PinterestFilterTextViewGroup.LabelFilter>)
        }

    }

    class FilterItemWrapper(var taskVideoTemplate: TaskVideoTemplate) : IFilterItem {
        /**
         * Built once and cached, so every categories() call returns the same wrappers and their
         * selected flags survive rebinding, reset and done.
         */
        private var categories: ArrayList<IFilterChild<TaskVideoTemplateChild>>? = null
        override fun id() = taskVideoTemplate.taskVideoTemplateId ?: 0

        override fun title() = taskVideoTemplate.taskVideoTemplateDesc ?: ""

        override fun categories(): List<IFilterChild<TaskVideoTemplateChild>> {
            if (categories == null) {
                categories = arrayListOf<IFilterChild<TaskVideoTemplateChild>>().apply {
                    taskVideoTemplate.taskVideoTemplates?.forEach {
                        add(FilterChildWrapper(it))
                    }
                }
            }
            return categories!!
        }
    }

    /**
     * Holds selection in its own field rather than in the model. Ids fall back to 0 and labels to
     * an empty string when the model fields are null.
     */
    class FilterChildWrapper(var taskVideoTemplateChild: TaskVideoTemplateChild) : IFilterChild<TaskVideoTemplateChild> {
        override fun getFilterLabel() = taskVideoTemplateChild.taskVideoTemplateDesc ?: ""

        override fun getFilterId() = taskVideoTemplateChild.taskVideoTemplateId ?: 0

        override fun text(): String {
            return taskVideoTemplateChild.taskVideoTemplateDesc ?: ""
        }

        override fun wrapper(): TaskVideoTemplateChild {
            return taskVideoTemplateChild
        }

        private var selected = false

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun getSelected() = selected
    }

    interface OnFilterListener {
        /**
         * videoIds is a comma-separated list of taskVideoTemplateId values, empty when nothing is
         * selected.
         */
        fun onFilterDone(
            videoIds: String,
            helper: FilterCoverHelper,
        )
        fun onFilterReset(
            helper: FilterCoverHelper,
        )
    }

    interface IFilterItem {
        // id
        fun id(): Int
        // title
        fun title(): String
        fun categories(): List<IFilterChild<TaskVideoTemplateChild>>
    }

    interface IFilterChild<T> : PinterestFilterTextViewGroup.LabelFilter {
        override fun getSelected(): Boolean
        fun text() : String
        fun wrapper() : T
    }

}
