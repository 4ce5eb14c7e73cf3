/*
 * Shows a paged, filterable list of people for the project id stored in SpHelper under
 * "key.fix.project.id". onCreate ties six filter labels to RosterParam keys through tvMap, keyMap
 * and nameMap. It then fetches the filter options into paramsMap with loadParamData and the first
 * page with loadData. Picking a bottom-sheet option stores it in selectedParams and reloads page
 * 1; typing in the search box updates query and reloads page 1; pull-to-refresh reloads page 1;
 * load-more asks for currentPage + 1. loadData turns query and selectedParams into request
 * parameters, then fills loadedItems, the statistics line and the adapter, which reads each Record
 * through InnerContactViewItem.Impl.
 */
package tech.dg.telravik.ui.contact

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telravik.server.data.rx.account.ChildParam
import com.telravik.server.data.rx.account.Record
import com.telravik.server.data.rx.account.UserRepository
import com.google.common.base.Strings
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityNewContactsBinding

class NewContactsActivity : BaseViewBindingActivity<ActivityNewContactsBinding>() {
    companion object {
        private const val TAG = "NewContactsActivity"

        /**
         * Sends no extras; the screen reads its project id from SpHelper, not from the intent.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewContactsActivity::class.java))
        }

    }

    /**
     * Set by the last successful response: true when it had no records. While true, the next
     * loadData call finishes the refresh and load-more animations after 100 ms without waiting for
     * its own response.
     */
    private var isDone = false

    /**
     * Label view, request parameter name and default label for each filter; nameMap's text is
     * restored when the "全部" option is picked.
     */
    private var tvMap = HashMap<RosterParam, TextView>()
    private var keyMap = HashMap<RosterParam, String>()
    private var nameMap = HashMap<RosterParam, String>()
    /**
     * Chosen option per filter. A filter that was never picked has no entry here and adds no
     * request parameter.
     */
    private var selectedParams = HashMap<RosterParam, ChildParam>()
    /**
     * Current search text; loadData sends it as "keyword" only when it is not empty.
     */
    private var query = ""
    /**
     * Page of the latest request; a failed load-more moves it back by one.
     */
    private var currentPage = 1
    /**
     * Makes the first onResume skip reloading, because onCreate has already started the first
     * load.
     */
    private var firstly = true


    /**
     * Options for each filter, each list starting with a "全部" entry of id -1. The map stays empty
     * until loadParamData succeeds, so showBottomMenu shows a toast until then.
     */
    private var paramsMap = HashMap<RosterParam, List<ChildParam>>()

    /**
     * Rows gathered across pages. Page 1 clears it, and each success hands this same list to the
     * adapter.
     */
    val loadedItems = ArrayList<InnerContactViewItem<Record>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvClassEnterprise.setOnClickListener {
            showBottomMenu(RosterParam.LAOWU)
        }

        binding.tvClass.setOnClickListener {
            showBottomMenu(RosterParam.TEAM)
        }

        binding.tvPosition.setOnClickListener {
            showBottomMenu(RosterParam.POSITION)
        }

        binding.tvOnline.setOnClickListener {
            showBottomMenu(RosterParam.ONLINE)
        }

        binding.tvQrCode.setOnClickListener {
            showBottomMenu(RosterParam.CODE_TYPE)
        }

        binding.tvInDg.setOnClickListener {
            showBottomMenu(RosterParam.IN_DGTECH)
        }

        // Only afterTextChanged acts: every edit resets to page 1 and sends a new request with the
        // loading dialog.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                query = s.toString()
                currentPage = 1
                loadData(currentPage, showed = true)
            }

        })

        // The maps must be filled before loadParamData runs, because its success callback reads
        // tvMap with !!.
        tvMap[RosterParam.LAOWU] = binding.tvClassEnterprise
        keyMap[RosterParam.LAOWU] = "labourCorpId"
        nameMap[RosterParam.LAOWU] = "劳务公司"

        tvMap[RosterParam.TEAM] = binding.tvClass
        keyMap[RosterParam.TEAM] = "teamId"
        nameMap[RosterParam.TEAM] = "班组"

        tvMap[RosterParam.POSITION] = binding.tvPosition
        keyMap[RosterParam.POSITION] = "workTypeId"
        nameMap[RosterParam.POSITION] = "工种"

        tvMap[RosterParam.ONLINE] = binding.tvOnline
        keyMap[RosterParam.ONLINE] = "exitStatus"
        nameMap[RosterParam.ONLINE] = "在岗状态"

        tvMap[RosterParam.CODE_TYPE] = binding.tvQrCode
        // For this filter loadData sends the option's str instead of its id.
        keyMap[RosterParam.CODE_TYPE] = "educationCodeType"
        nameMap[RosterParam.CODE_TYPE] = "教育码"

        tvMap[RosterParam.IN_DGTECH] = binding.tvInDg
        keyMap[RosterParam.IN_DGTECH] = "dgtechStatus"
        nameMap[RosterParam.IN_DGTECH] = "是否接入抖工"

        // Both requests are asynchronous, so the lists and statistics appear only when their
        // responses arrive.
        loadParamData()
        loadData(showed = true)
        // Placeholder counts shown as "-" until the first roster response replaces this text.
        binding.tvOnlineDesc.text = "在册总人数-人， 其中没上平台-人， 已上平台-人； 已上平台中在岗人数-人， 其中绿码人数-人， 黄码人数-人， 红码人数-人。"

        // First access to the lazy adapter creates it here.
        binding.rvContacts.adapter = innerContactAdapter
        val header = ClassicsHeader(this)
        val footer = ClassicsFooter(this)

        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setRefreshFooter(footer)
        // A refresh calls loadData with its defaults: page 1, 20 rows, no loading dialog.
        binding.refreshLayout.setOnRefreshListener {
            AppLogger.d(TAG, "setOnRefreshListener")
            loadData()
        }
        // On failure, loadData moves currentPage back to the previous page so the next load-more
        // retries the same page.
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage +=1
            loadData(currentPage)
        }

        // Opens the detail screen with the Record held by the clicked item.
        innerContactAdapter.setOnItemClickListener { view, item, position ->
            item.wrapper()
            ContactDetailActivity.start(this, item.wrapper())
        }

        QMUIKeyboardHelper.hideKeyboard(binding.edSearch)
    }

    /**
     * Builds a list sheet from paramsMap, tagging each entry with its id as a string. Picking id
     * -1 restores the default label, grey text and the plain drop-down icon. Any other id shows
     * the option text in the highlight colour with the selected icon. Either way the option is
     * stored and page 1 is reloaded with the dialog.
     */
    private fun showBottomMenu(rosterParam: RosterParam) {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
        var list = paramsMap[rosterParam]
        // A missing or empty list, for example before loadParamData succeeds or after it fails,
        // shows "暂无数据" and opens no sheet.
        if (list == null || list.isEmpty()) {
            toast("暂无数据")
        } else {
            list.forEach {
                builder.addItem(it.value, "${it.id}")
            }
            builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()

                // The sheet position indexes this same list, because its entries were added in
                // list order.
                val param = list[position]
                val id = param.id
                val value = param.value
                if (id != null && id == -1) {
                    tvMap[rosterParam]!!.text = nameMap[rosterParam]
                    tvMap[rosterParam]!!.setTextColor(Color.parseColor("#666666"))
                    tvMap[rosterParam]!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(this, R.drawable.contact_icon_drop_down),
                        null
                    )
                } else {
                    tvMap[rosterParam]!!.text = value
                    tvMap[rosterParam]!!.setTextColor(Color.parseColor("#FF06CAFB"))
                    tvMap[rosterParam]!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(this, R.drawable.contact_icon_drop_down_sel),
                        null
                    )

                }
                // An id of -1 is stored too; loadData skips it, so picking "全部" removes that
                // filter.
                selectedParams[rosterParam] = param
                currentPage = 1
                loadData(1, showed = true)

            }
            builder.build().show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from another screen, such as the detail page, reloads page 1 without the
        // dialog.
        if (!firstly) {
            loadData()
        }
        firstly = false
    }

    /**
     * Requests the filter options for the stored project. On success it puts a new ChildParam(-1,
     * "全部", "") at index 0 of each list, resets the six labels and stores the lists in paramsMap.
     * Errors are ignored, which leaves paramsMap empty.
     */
    private fun loadParamData() {
        val fixProjectId = SpHelper.getString("key.fix.project.id")
        val params = HashMap<String, Any?>()
        params["projectId"] = fixProjectId
        addDisposable(UserRepository.rosterParams(params).subscribe({
            ChildParam(-1, "全部", "").apply {
                // The safe call inserts the entry only when the list is non-null. The label reset
                // below still runs when the list is null.
                it.data.labourCorp?.add(0, this)
                tvMap[RosterParam.LAOWU]!!.text = "劳务公司"
            }
            ChildParam(-1, "全部", "").apply {
                it.data.team?.add(0, this)
                tvMap[RosterParam.TEAM]!!.text = "班组"
            }
            ChildParam(-1, "全部", "").apply {
                it.data.position?.add(0, this)
                tvMap[RosterParam.POSITION]!!.text = "工种"
            }
            ChildParam(-1, "全部", "").apply {
                it.data.status?.add(0, this)
                tvMap[RosterParam.ONLINE]!!.text = "在岗状态"
            }
            ChildParam(-1, "全部", "").apply {
                it.data.codeParams?.add(0, this)
                tvMap[RosterParam.CODE_TYPE]!!.text = "教育码"
            }
            ChildParam(-1, "全部", "").apply {
                it.data.inDgtech?.add(0, this)
                tvMap[RosterParam.IN_DGTECH]!!.text = "是否接入抖工"
            }
            // A null list is stored as an empty list, so showBottomMenu shows the no-data toast
            // for that filter.
            paramsMap[RosterParam.LAOWU] = it.data.labourCorp ?: arrayListOf()
            paramsMap[RosterParam.TEAM] = it.data.team ?: arrayListOf()
            paramsMap[RosterParam.POSITION] = it.data.position ?: arrayListOf()
            paramsMap[RosterParam.ONLINE] = it.data.status ?: arrayListOf()
            paramsMap[RosterParam.CODE_TYPE] = it.data.codeParams ?: arrayListOf()
            paramsMap[RosterParam.IN_DGTECH] = it.data.inDgtech ?: arrayListOf()
        }, {

        }))
    }

    /**
     * Builds projectId, pageNo, pageSize, an optional keyword and one entry per picked filter. For
     * example, with TEAM id 7 and ONLINE id -1 picked, it adds teamId=7 and nothing for ONLINE.
     * Page 1 clears loadedItems before the request and again on success; later pages append.
     */
    private fun loadData(pageNum: Int = 1, pageSize: Int = 20, showed: Boolean = false) {
        if (pageNum == 1) {
            loadedItems.clear()
        }
        if (isDone) {
            binding.refreshLayout.finishLoadMore(100)
            binding.refreshLayout.finishRefresh(100)
        }
        // Refresh and filter changes pass page 1, so this brings currentPage back in step for the
        // next load-more.
        currentPage = pageNum

        if (showed) {
            showLoadingDialog("")
        }
        val fixProjectId = SpHelper.getString("key.fix.project.id")
        val params = HashMap<String, Any?>().apply {
            put("projectId", fixProjectId)
            put("pageNo", pageNum)
            put("pageSize", pageSize)

            if (!Strings.isNullOrEmpty(query)) {
                put("keyword", query)
            }

            for (entry in selectedParams) {
                val id = entry.value.id
                // the "-1" entry stands for "all" and adds no filter
                if (id == null || id != -1) {
                    // The education-code filter is sent by its str value; every other filter is
                    // sent by its numeric id.
                    if (keyMap[entry.key] == "educationCodeType") {
                        put(keyMap[entry.key]!!, entry.value.str)
                    } else {
                        put(keyMap[entry.key]!!, entry.value.id)
                    }
                }
            }
        }
        addDisposable(UserRepository.rosterList(params).subscribe({
            if (showed) {
                hideLoadingDialog()
            }
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            // A null or empty records list marks the end of the data for the next loadData call.
            isDone = it.data.records == null || it.data.records!!.isEmpty()
            // Each missing statistics value, or a missing statistics object, is shown as 0.
            val onLineCount = it.data.statistics?.dutyPeople ?: 0
            val greenCount = it.data.statistics?.greenCode ?: 0
            val redCount = it.data.statistics?.redCode ?: 0
            val yellowCount = it.data.statistics?.yellowCode ?: 0
            val totalCount = it.data.statistics?.totalPeople ?: 0
            val dgtechCount = it.data.statistics?.dgtechPeople ?: 0
            val noDgtechCount = it.data.statistics?.notDgtechPeople ?: 0
            binding.tvOnlineDesc.text = "在册总人数${totalCount}人， 其中没上平台${noDgtechCount}人， 已上平台${dgtechCount}人； 已上平台中在岗人数${onLineCount}人， 其中绿码人数${greenCount}人， 黄码人数${yellowCount}人， 红码人数${redCount}人。"
            // Page 1 replaces the list even if another response appended rows after the clear at
            // the top.
            if (pageNum == 1) {
                loadedItems.clear()
            }
            it.data.records?.forEach { r ->
                loadedItems.add(InnerContactViewItem.Impl(r))
            }
            // The adapter always receives the full list gathered so far, not just this page.
            innerContactAdapter.setItems(loadedItems)
        }, {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            if (showed) {
                hideLoadingDialog()
            }
            // This rolls back only if no newer request has changed currentPage. For example, a
            // failed load of page 3 sets currentPage back to 2, but if a refresh has already set
            // it to 1 it stays 1.
            if (pageNum > 1 && currentPage == pageNum) {
                currentPage = pageNum - 1
            }
            toast(it.message)

        }))
    }


    /**
     * Lazy, so it is created on first use in onCreate, after binding is available.
     */
    private val innerContactAdapter by lazy {
        object : AbsListAdapter<InnerContactViewItem<Record>>() {
            override fun getLayoutRes(): Int = R.layout.adapter_item_contact

            override fun onBindView(
                holder: LazyRecyclerViewHolder,
                t: InnerContactViewItem<Record>,
                position: Int
            ) {
                val avatar = holder.get<QMUIRadiusImageView2>(R.id.iv_avatar)
                val button = holder.get<QMUIRoundButton>(R.id.btn_avatar)
                val name = holder.get<TextView>(R.id.tv_name)
                val position = holder.get<TextView>(R.id.tv_position)
                val className = holder.get<TextView>(R.id.tv_class_name)
                val leaderName = holder.get<TextView>(R.id.tv_class_leader_name)
                val onlineDesc = holder.get<TextView>(R.id.tv_online_de)
                val inPlatform = holder.get<TextView>(R.id.tv_in_platform)
                // The default avatar is shown while loading and on error, which covers the empty
                // URL that Impl returns for a null avatar.
                Glide.with(this@NewContactsActivity).load(t.imageUrl())
                    .apply(
                        RequestOptions()
                            .error(R.drawable.default_avatar)
                            .placeholder(R.drawable.default_avatar)
                    ).into(avatar)
                button.text = t.type().text
                // The cast expects the badge button's background to be a QMUIRoundButtonDrawable;
                // its fill colour comes from the QrcodeType colour string.
                val background = button.background as QMUIRoundButtonDrawable
                background.setBgData(ColorStateList.valueOf(Color.parseColor(t.type().color)));
                name.text = t.name()
                position.text = t.position()
                className.text = t.className()
                leaderName.visibility = if (t.isLeader()) View.VISIBLE else View.GONE
                onlineDesc.text = if (t.isOnline()) "在岗" else "离岗"
                // The label is shown for rows that are not on the platform and hidden for rows
                // that are.
                inPlatform.visibility = if (t.isInPlatform()) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * Gives the adapter the values it shows for a row, while wrapper returns the underlying object
     * for the detail screen.
     */
    interface InnerContactViewItem<T> {
        fun imageUrl(): String
        fun name(): String
        fun position(): String
        fun className(): String
        fun isLeader(): Boolean
        fun isOnline(): Boolean
        fun isInPlatform(): Boolean
        fun type(): QrcodeType
        fun wrapper(): T


        /**
         * Maps each nullable text field of Record to an empty string.
         */
        class Impl(var item: Record) : InnerContactViewItem<Record> {
            override fun imageUrl(): String {
                return item.avatarUrl ?: ""
            }

            override fun name(): String {
                return item.username ?: ""
            }

            override fun position(): String {
                return item.workTypeName ?: ""
            }

            override fun className(): String {
                return item.teamName ?: ""
            }

            override fun isLeader(): Boolean {
                // Only a value of exactly 1 counts as a team leader.
                return item.isTeamLeader == 1
            }

            override fun isOnline(): Boolean {
                return !item.exitStatus
            }

            override fun isInPlatform(): Boolean {
                return item.dgtechStatus
            }

            override fun type(): QrcodeType {
                // Any value other than "GREEN" or "YELLOW", including null, is shown as RED.
                return if (item.educationCodeType == "GREEN") QrcodeType.GREEN else if (item.educationCodeType == "YELLOW") QrcodeType.YELLOW else QrcodeType.RED
            }

            override fun wrapper(): Record {
                return item
            }
        }

    }

    override val bindingInflater: (LayoutInflater) -> ActivityNewContactsBinding get() {
        return ActivityNewContactsBinding::inflate
    }

    override fun getTopBar(): TopBar {
        // Sets the title shown in the screen's top bar.
        return titleTopBar("劳务花名册")
    }

    /**
     * One constant per filter label; used as the key in tvMap, keyMap, nameMap, paramsMap and
     * selectedParams.
     */
    enum class RosterParam {
        LAOWU, TEAM, POSITION, ONLINE, CODE_TYPE, IN_DGTECH
    }

}
