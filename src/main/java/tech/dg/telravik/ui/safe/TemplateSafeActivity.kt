/*
 * Lets the user pick a safety template from a server list that can be narrowed by three optional
 * filters, then stores the pick and finishes with RESULT_OK. The three header text views share one
 * drop-down list. toggleDropDown fetches the options for the tapped header, and a pick in the list
 * writes an id into categoryId, contentId or workTypeValue, chosen by currentPosition, before
 * loadData fetches the templates again. loadData sends only non-zero filters, so the placeholder
 * row with id "0" clears its filter. toggleMap and currentDropDownView track the open header so
 * the next pick can collapse it, and the back button finishes with RESULT_CANCELED.
 */
package tech.dg.telravik.ui.safe

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskSafeTemplateNew
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.Gson
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTemplateSafeBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.widget.PinterestFilterTextViewGroup
import tech.dg.telravik.widget.PinterestFilterTextViewGroup.LabelFilter

/**
 * Expects the launching Intent to carry an ActivityStarterRequest under KEY_REQUEST, which start
 * supplies.
 */
class TemplateSafeActivity : BaseViewBindingActivity<ActivityTemplateSafeBinding>() {
    companion object {
        private const val KEY_REQUEST = "key.request"

        @JvmStatic
        fun start(context: Activity, activityStarterRequest: ActivityStarterRequest) {
            val intent = Intent(context, TemplateSafeActivity::class.java)
            intent.putExtra(KEY_REQUEST, activityStarterRequest)
            context.startActivityForResult(intent, activityStarterRequest.requestCode)
        }
    }

    /**
     * The header whose drop-down was toggled last. It is assigned before any option list is
     * requested, and the item click handler relies on it to collapse the open header.
     */
    private var currentDropDownView: TextView? = null
    override val bindingInflater: (LayoutInflater) -> ActivityTemplateSafeBinding
        get() = ActivityTemplateSafeBinding::inflate

    private val innerDropDownAdapter = InnerDropDownAdapter()
    private val templateAdapter = TemplateAdapter()
    private var current: FilterItem? = null

    /**
     * Which filter the shared drop-down currently serves: ONE for tvCategory, TWO for
     * tvChildCategory, THREE for tvPosition.
     */
    enum class TYPE {
        ONE, TWO, THREE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the activity was started without the extra.
        activityStarterRequest = intent.getParcelableExtra<ActivityStarterRequest?>(KEY_REQUEST)!!

        // Tapping the open header again collapses it. Tapping a different header expands that one,
        // and its fetch marks the others collapsed.
        binding.tvPosition.setOnClickListener { view: View? ->
            this.toggleDropDown(
                binding.tvPosition
            )
        }
        binding.tvChildCategory.setOnClickListener { view: View? ->
            this.toggleDropDown(
                binding.tvChildCategory
            )
        }
        binding.tvCategory.setOnClickListener { view: View? ->
            this.toggleDropDown(
                binding.tvCategory
            )
        }
        innerDropDownAdapter.setOnItemClickListener { holder, item, pos ->
            for (filterItem in innerDropDownAdapter.getItems()) {
                filterItem.setSelected(false)
            }
            item.setSelected(true)
            // The open header's toggleMap entry is true, so this call flips it back, hides the
            // list and clears the adapter. currentPosition is reassigned to the same TYPE, so the
            // branch below still targets that header.
            toggleDropDown(currentDropDownView!!)
            if (currentPosition == TYPE.ONE) {
                binding.tvCategory.text = item.text()
                // The placeholder row has id "0", so choosing it resets the filter to 0 and
                // loadData omits it. Picking a category with id "12" sends categoryId=12.
                categoryId = item.id().toInt()
            } else if (currentPosition == TYPE.TWO) {
                binding.tvChildCategory.text = item.text()
                contentId = item.id().toInt()
            } else {
                binding.tvPosition.text = item.text()
                workTypeValue = item.id().toInt()
            }
            // Remembers the last picked item, whichever header it came from.
            current = item
            loadData()
        }
        binding.rvDropDown.setAdapter(innerDropDownAdapter)

        // Saves the tapped template's server object under "safe-template" before returning. The
        // result carries no intent data, so the pick travels only through SpHelper.
        templateAdapter.setOnItemClickListener { holder, item, pos ->
            SpHelper.saveData(
                "safe-template",
                templateAdapter.getItems().get(pos).wrapper()
            )
            setResult(RESULT_OK)
            finish()
        }
        binding.rvTemplateSafe.setAdapter(templateAdapter)
        // First load runs with all three filters at 0, so only projectId is sent.
        loadData()
    }

    private var activityStarterRequest: ActivityStarterRequest? = null

    /**
     * A value of 0 in any of the three ids below means that filter is unset.
     */
    private var currentPosition = TYPE.ONE
    private var categoryId = 0
    private var contentId = 0
    private var workTypeValue = 0

    private fun loadData() {
        // The dialog is hidden in both the success and the error callback.
        showLoadingDialog("加载中...")
        val phone = AccountRepository.getUser()!!.phone
        val corpId = SpHelper.getString("key_crop_id")
        val roleId = SpHelper.getInt("role_id")
        val projectId = SpHelper.getString("key.fix.project.id")
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
        hashMap.put("projectId", projectId)
        // Zero-valued filters are left out of the request entirely rather than sent as 0.
        if (categoryId != 0) {
            hashMap.put("categoryId", categoryId)
        }
        if (contentId != 0) {
            hashMap.put("contentId", contentId)
        }
        if (workTypeValue != 0) {
            hashMap.put("workTypeId", workTypeValue)
        }
        // A single page of up to 10000 rows, so the whole list arrives in one response with no
        // paging.
        hashMap.put("pageNo", 1)
        hashMap.put("pageSize", 10000)

        val disposable = UserRepository.templatesNew(hashMap)
            .subscribe({ bean ->
                hideLoadingDialog()
                val list = ArrayList<TemplateItem>()
                val data = bean.data
                // Null or empty data shows the empty view. The empty list is still passed to
                // setItems below, which clears any earlier results.
                if (data == null || data.isEmpty()) {
                    binding.tvEmpty.visibility = View.VISIBLE
                } else {
                    binding.tvEmpty.visibility = View.GONE
                    for (template in data) {
                        val labelFilterList = ArrayList<LabelFilter>()
                        // Each work type becomes an unselected label chip carrying its id and
                        // name.
                        for (workType in template.workTypes) {
                            labelFilterList.add(
                                TemplateItem.LabelFilterImpl(
                                    workType.workTypeValue, false,
                                    workType.workTypeName
                                )
                            )
                        }
                        // A null template name falls back to "". The second line joins category
                        // and content, so "A" and "B" give "A-B".
                        val impl = TemplateItem.Impl(
                            template.templateName ?: "", false,
                            template.categoryName + "-" + template.contentName, labelFilterList, template
                        )
                        list.add(impl)
                    }
                }
                templateAdapter.setItems(list)
            }, { throwable ->
            this@TemplateSafeActivity.hideLoadingDialog()
            // On failure only the error message is shown. The previous template list stays on
            // screen.
            toast(throwable.message)
        })
        addDisposable(disposable)
    }

    // Expanded state of each drop-down header; headers not yet toggled count as collapsed.
    private val toggleMap = object : HashMap<View, Boolean>() {
        // Absent keys read as false, so toggleDropDown can negate the result without a null check.
        override fun get(key: View): Boolean {
            return super.get(key) ?: false
        }
    }

    private fun toggleDropDown(view: TextView) {
        this.currentDropDownView = view
        // True means this tap expands the header, false means it collapses it.
        val toToggle = !(toggleMap.get(view))
        if (toToggle) {
            // Expanded headers show ic_xiala_selector and collapsed ones ic_xiala.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_xiala_selector, 0)
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_xiala, 0)
        }
        // One RecyclerView serves all three headers, so opening one must mark the other two
        // closed. Each success callback below does that.
        binding.rvDropDown.visibility = if (toToggle) View.VISIBLE else View.GONE
        if (view == binding.tvPosition) {
            currentPosition = TYPE.THREE
            if (toToggle) {
                val projectId = SpHelper.getString("key.fix.project.id")
                val map = HashMap<String, Any?>()
                map.put("projectId", projectId)
                val disposable = UserRepository.getProjectRelatesNew(map)
                    .subscribe({ bean ->
                        val newPositions = bean.data
                        val list = ArrayList<FilterItem>()
                        // The placeholder row has id "0" and is pre-selected, so the list always
                        // opens with the unset filter highlighted, whatever was picked before.
                        list.add(FilterItem.Impl("0", "工种", true))
                        for (position in newPositions) {
                            list.add(
                                FilterItem.Impl(
                                    position.id?.toString() ?: "", position.workTypeName ?: "", false
                                )
                            )
                        }
                        innerDropDownAdapter.setItems(list)
                        // The shared list now holds work types, so the other two headers are
                        // recorded as collapsed and their icons reset.
                        toggleMap.put(binding.tvChildCategory, false)
                        toggleMap.put(binding.tvCategory, false)
                        binding.tvCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_xiala, 0)
                        binding.tvChildCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_xiala, 0)
                    }, { throwable: Throwable? -> toast(throwable?.message) })
                addDisposable(disposable)
            } else {
                // Collapsing empties the shared list so no stale options remain.
                innerDropDownAdapter.setItems(null)
            }
        } else if (view == binding.tvChildCategory) {
            currentPosition = TYPE.TWO
            if (toToggle) {
                // The content list is requested only when a category has been picked.
                // Otherwise the header still toggles, but the list is cleared.
                val cateId = if (categoryId != 0) categoryId.toString() else ""
                if (!TextUtils.isEmpty(cateId)){
                    val projectId = SpHelper.getString("key.fix.project.id")
                    val map = HashMap<String, Any>()
                    map.put("projectId", projectId)
                    // categoryId is sent here as a string, while loadData sends it as an Int.
                    map.put("categoryId", cateId)
                    val disposable = UserRepository.contentsNew(map)
                        .subscribe({ bean ->
                            val contents = bean.data
                            val list = ArrayList<FilterItem>()
                            list.add(FilterItem.Impl("0", "交底内容分类", true))
                            if (contents != null) {
                                for (content in contents) {
                                    list.add(
                                        FilterItem.Impl(
                                            content.contentId?.toString() ?: "", content.contentName ?: "", false
                                        )
                                    )
                                }
                            }
                            innerDropDownAdapter.setItems(list)
                            // The list now holds contents, so the category and work-type headers
                            // are recorded as collapsed.
                            toggleMap.put(binding.tvPosition, false)
                            toggleMap.put(binding.tvCategory, false)
                            binding.tvCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.ic_xiala,
                                0
                            )
                            binding.tvPosition.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.ic_xiala,
                                0
                            )
                        }, { throwable: Throwable? -> })
                    addDisposable(disposable)
                } else {
                    // Without a picked category the panel still opens, but with an empty list.
                    innerDropDownAdapter.setItems(null)
                }
            } else {
                // Collapsing empties the shared list.
                innerDropDownAdapter.setItems(null)
            }
        } else if (view == binding.tvCategory) {
            currentPosition = TYPE.ONE
            if (toToggle) {
                val projectId = SpHelper.getString("key.fix.project.id")
                val disposable = UserRepository.categoriesNew(projectId)
                    .subscribe({ bean ->
                        val categoryList = bean.data
                        val list = ArrayList<FilterItem>()
                        list.add(FilterItem.Impl("0", "工程分类", true))
                        // Logs the raw response and, after mapping, the built list as JSON at
                        // error level.
                        LogUtils.e(Gson().toJson(bean.data))
                        for (category in categoryList) {
                            list.add(
                                FilterItem.Impl(
                                    category.categoryId?.toString() ?: "", category.categoryName ?: "", false
                                )
                            )
                        }
                        innerDropDownAdapter.setItems(list)
                        LogUtils.e(Gson().toJson(list))
                        // The list now holds categories, so the other two headers are recorded as
                        // collapsed and their icons reset.
                        toggleMap.put(binding.tvPosition, false)
                        toggleMap.put(binding.tvChildCategory, false)
                        binding.tvChildCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_xiala,
                            0
                        )
                        binding.tvPosition.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_xiala,
                            0
                        )
                    }, { throwable: Throwable? -> toast(throwable?.message) })
                addDisposable(disposable)
            } else {
                // Collapsing empties the shared list.
                innerDropDownAdapter.setItems(null)
            }
        }
        // The new state is recorded at once, before any fetch returns, so a second tap collapses
        // the header even while the response is pending.
        toggleMap.put(view, toToggle)
    }

    /**
     * Row model read by TemplateAdapter. wrapper returns the server object that the click handler
     * saves.
     */
    interface TemplateItem {
        fun name(): CharSequence?

        fun color(): Int

        fun selected(): Boolean

        fun setSelected(selected: Boolean)

        fun categoryName(): CharSequence?

        fun listTags(): ArrayList<LabelFilter>

        fun wrapper(): TaskSafeTemplateNew?

        class Impl(var name: String, private var selected: Boolean, var categoryName: String, var tags: ArrayList<LabelFilter>, var data: TaskSafeTemplateNew) :
            TemplateItem {
            // Stays null until color() is first called.
            private var color: Int? = null

            override fun name(): CharSequence {
                return name
            }

            override fun color(): Int {
                if (color == null) {
                    // Computed once from InnerUtil.randomHexStr(6) with a "#" prefix, then cached,
                    // so later calls on the same item return the same colour.
                    color = Color.parseColor("#" + InnerUtil.randomHexStr(6))
                }
                return color!!
            }

            override fun selected(): Boolean {
                return selected
            }

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }

            override fun categoryName(): CharSequence {
                return categoryName
            }

            override fun listTags(): ArrayList<LabelFilter> {
                return tags
            }

            override fun wrapper(): TaskSafeTemplateNew {
                return data
            }
        }

        /**
         * Adapts one work type (id and name) to the label type that PinterestFilterTextViewGroup
         * displays.
         */
        class LabelFilterImpl(var id: Int, private var selected: Boolean, var label: String) :
            LabelFilter {
            override fun setSelected(s: Boolean) {
                selected = s
            }

            override fun getFilterId(): Int {
                return id
            }

            override fun getFilterLabel(): String {
                return label
            }

            /**
             * The interface allows a nullable Boolean, but this implementation always returns a
             * value.
             */
            override fun getSelected(): Boolean? {
                return selected
            }
        }
    }

    /**
     * Drop-down rows show the option text, coloured "#06CAFB" when selected and "#3a3a3a"
     * otherwise.
     */
    class InnerDropDownAdapter : AbsListAdapter<FilterItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, item: FilterItem, position: Int) {
            val tvKey = holder.findViewById<TextView>(R.id.tv_key)
            tvKey.text = item.text()
            tvKey.setTextColor(
                Color.parseColor(
                    if (item.selected()) "#06CAFB" else "#3a3a3a"
                )
            )
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_drop_down
        }
    }

    class TemplateAdapter : AbsListAdapter<TemplateItem>() {
        /**
         * Holders are reused, so every view is reset on each bind.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, item: TemplateItem, position: Int) {
            val cbStatement = holder.findViewById<ImageView>(R.id.cb_statement)
            cbStatement.setImageResource(
                if (item.selected()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
            )
            holder.findViewById<TextView>(R.id.tv_name)
                .text = item.name()
            holder.findViewById<TextView>(R.id.tv_category)
                .text = item.categoryName()
            val labelGroup =
                holder.findViewById<PinterestFilterTextViewGroup>(R.id.label_group)
            labelGroup.setEnableRandomColor(true)
            // Clearing first stops a reused holder from keeping chips from the row it showed
            // before.
            labelGroup.clearLabel()
            labelGroup.addFilterLabelWithList(item.listTags())
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_template_safe
        }
    }

    /**
     * Title bar with a fixed title string.
     */
    override fun getTopBar(): TopBar?
        = titleBuilder(this, "选择交底样板")
            .build(this)

    /**
     * Does not call super. It sets RESULT_CANCELED and finishes, and leaves the "safe-template"
     * entry as it was.
     */
    public override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }
}
