/*
 * Shows one category of messages, chosen by a string extra on the launching intent, as a paged
 * list. The user can mark the whole category read, and in the review category can approve or
 * reject applications. onCreate stores the type and then initView wires the adapter listeners and
 * a CommonLoadMoreHelp, which calls loadData with its current page. loadData fetches review
 * entries through getApplyList and all other types through getTypeList. It then replaces or
 * extends adapter.enties and reorders the whole list. submit chains applyCheck and then
 * handleApply, after which it reloads the current page and may open a bottom sheet.
 */
package tech.dg.telravik.ui.main.message

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.message.Message
import com.telravik.server.data.rx.message.MessageRepository
import com.braneria.IEmptyController
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import java.net.ConnectException
import java.net.SocketTimeoutException

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityMessageListBinding
import tech.dg.telravik.helper.CommonDialogController
import tech.dg.telravik.helper.CommonLoadMoreHelp
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.widget.ApplyBottomSheetBuilder

class MessageSubListActivity : BaseViewBindingActivity<ActivityMessageListBinding>() {

    private var commonLoadMoreHelp: CommonLoadMoreHelp? = null
    companion object {
        /**
         * getType falls back to "" when the extra is absent, so the title comes out empty.
         */
        private const val KEY_TYPE = "MessageSubListActivity.Type"
        fun getOpenIntent(context: Context, type: String) =
            Intent(context, MessageSubListActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
            }

        private fun getType(activity: MessageSubListActivity): String =
            activity.intent.getStringExtra(KEY_TYPE) ?: ""
    }

    private val controller = CommonDialogController()

    private val adapter = MessageSubListAdapter(this)
    private var type: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is filled once here, and initView and loadData read it. getTopBar reads the
        // intent directly instead.
        type = getType(this)
        initView()
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMessageListBinding
        get() = ActivityMessageListBinding::inflate

    override fun getTopBar(): TopBar?
        {
            val item = TopBarItem.Builder()
                .listener {
                    markRead()
                }
                .text("一键已读")
                .textColorRes(R.color.black)

            // The mark-all-read action is hidden only for REVIEW; SYSTEM, TASK and RANK make it
            // visible.
            val title = when (getType(this)) {
                "SYSTEM" -> {//系统消息
                    item.visibility(TopBarItem.Visibility.VISIBLE)
                    "系统消息"
                }
                "TASK" -> {//任务通知
                    item.visibility(TopBarItem.Visibility.VISIBLE)
                    "任务通知"
                }
                "REVIEW" -> {//审核通知
                    item.visibility(TopBarItem.Visibility.GONE)
                    "审核通知"
                }
                "RANK" -> {
                    item.visibility(TopBarItem.Visibility.VISIBLE)
                    "排行榜"
                }
                else -> ""
            }
            return titleBuilder(title).right(item.build(this, 1)).build(this)
        }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding.list.adapter = adapter
        // Only the review list gets the extra item decoration.
        if (type == "REVIEW") {
            adapter.addItemDecoration(binding.list)
        }
        adapter.setListener(object : MessageSubListAdapter.Listener {
                override fun onClick(item: Message, position: Int) {
                    //标为已读
                    if (item.isRead == 0) {
                        MessageRepository.messageRead(item.id.toString(), item.type.toString())
                            .subscribe({
                                if(item.type == "RANK"){
                                    adapter.enties[position].isRead = 1
                                    adapter.notifyItemChanged(position)
                                }
                            }, {})
                    }
                    when (item.type) {
                        "REVIEW" -> {//审核通知

                        }
                        "TASK" -> {//任务通知
                            MainActivity.startWithMoveToTaskTab(this@MessageSubListActivity)
                        }
                        "RANK" -> {//排行榜

                        }
                        else -> {//其他系统通知
                            // For the remaining system types the item is marked read locally
                            // without waiting for the server, then moved to the end. For example,
                            // tapping A in [A, B, C] gives [B, C, A], which places it after the
                            // unread entries, since these lists are ordered unread first.
                            if(item.isRead == 0){
                                item.isRead = 1
                                adapter.enties.removeAt(position)
                                adapter.enties.add(item)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
        adapter.setClickListener(object : MessageSubListAdapter.ClickListener {
                override fun onClick(view: View, position: Int) {
                    when (view.id) {
                        R.id.approvalPass -> {
                            // Approve passes 1 and reject passes 0 as the decision argument of
                            // submit.
                            submit(adapter.enties[position], 1, position)
                        }
                        R.id.approvalReject -> {
                            submit(adapter.enties[position], 0, position)
                        }
                    }
                }
            })

        // Both callbacks load without the progress view and use the helper's page, which loadData
        // also reads to decide between replacing and appending.
        commonLoadMoreHelp = CommonLoadMoreHelp(binding.list, binding.swipeRefresh,
            object : CommonLoadMoreHelp.Listener {
                override fun firstLoad() {
                    loadData(commonLoadMoreHelp!!.page,false)
                }

                override fun loadMore() {
                    loadData(commonLoadMoreHelp!!.page,false)
                }
            })
        // The initial load uses the default showProgress of true, so the loading view appears when
        // the helper's page is 1.
        loadData(commonLoadMoreHelp!!.page)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun markRead() {
        // Nothing is sent when the list is empty. On success every loaded entry is flagged read
        // locally; on failure the error message is toasted.
        if (adapter.enties.size > 0) {
            var ids = ""
            for (item in adapter.enties) {
                ids += "${item.id},"
            }
            addDisposable(MessageRepository.messageReadAll(type).subscribe({
                adapter.enties.forEach {
                    it.isRead = 1
                }
                adapter.notifyDataSetChanged()
            }, {
                toast(it.message)
            }))
        }
    }

    /**
     * Inside this method the Int parameter type shadows the activity's String field type, so every
     * use of type here means the approve or reject decision.
     */
    fun submit(msg: Message, type: Int, position: Int) {
        showLoadingDialog()
        try {
            // The read request is fire-and-forget: it is not added to the disposables, and both
            // its errors and any thrown exception are swallowed.
            MessageRepository.messageRead(msg.id.toString(), msg.type.toString())
                .subscribe({
                }, {
                })
        } catch (ex: Exception) {
        }

        // handleApply runs only after applyCheck succeeds. An ApiException with a non-empty
        // message is shown in a dialog, and any other failure is toasted.
        addDisposable(MessageRepository.applyCheck(msg.id.toString())
            .subscribe({
                addDisposable(MessageRepository.handleApply(msg.id!!, type)
                    .subscribe({
                        hideLoadingDialog()
                        // Reloading without progress refetches the current page. When that page is
                        // 1 the list is cleared and rebuilt.
                        loadData(commonLoadMoreHelp!!.page, false)
                        val messages = it?.data
                        val messageList = messages?.data
                        // The sheet opens only on approval, and only when the message is unchecked
                        // or was checked by a leader other than the current user. It receives the
                        // list returned by handleApply and cannot be dismissed by back or an
                        // outside touch.
                        if (type == 1 && (msg.checked == 0 || (msg.checked == 1 && msg.leaderUserId != AccountRepository.getUser()?.id))) {
                            val bottomSheet = ApplyBottomSheetBuilder(msg, this, messageList).build()
                            bottomSheet.show()
                            bottomSheet.setCancelable(false)
                            bottomSheet.setCanceledOnTouchOutside(false)
                        }
                    }, {
                        hideLoadingDialog()
                        // Connection and timeout failures get a generic network hint instead of
                        // the raw message.
                        if (it is ConnectException || it is SocketTimeoutException) {
                            toast("请检查网络是否正常")
                        }else toast(it.message)
                    })
                )
            }, {
                hideLoadingDialog()
                if(it is ApiException && !TextUtils.isEmpty(it.message)){
                    controller.show(window.decorView as ViewGroup, CommonDialogController.DialogItem(it.message?:"","提示","确定", null))
                }else toast(it.message)

            })
        )
    }

    /**
     * Splits the messages into status 0 and everything else, sorts each group newest first by
     * createdAt, and places the status 0 group first. For example, statuses and times (1, 5), (0,
     * 2), (0, 9) become (0, 9), (0, 2), (1, 5). An empty input returns a new empty list.
     */
    private fun sort(list: ArrayList<Message>): ArrayList<Message> {
        val waitList = ArrayList<Message>()
        val finishList = ArrayList<Message>()
        val result = ArrayList<Message>()
        if(list.isEmpty()){
            return result
        }
        list.forEach {
            if (it.status == 0){
                waitList.add(it)
            }else{
                finishList.add(it)
            }
        }
        if(waitList.size>1){
            waitList.sortByDescending {
                it.createdAt
            }
        }
        if(finishList.size>1) {
            finishList.sortByDescending {
                it.createdAt
            }
        }
        result.addAll(waitList)
        result.addAll(finishList)
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(page: Int, showProgress: Boolean = true) {

        // The loading view appears only for the helper's first page and when showProgress is true.
        if (commonLoadMoreHelp!!.page == 1 && showProgress) {
            showLoading()
        }

        if (type == "REVIEW"){
            addDisposable(MessageRepository.getApplyList(page).subscribe({
                hideLoading()

                // Clearing depends on the helper's page, not the page argument. Page 1 replaces
                // the entries and later pages append.
                if (commonLoadMoreHelp!!.page == 1) {
                    adapter.enties.clear()
                }
                (it.data as ArrayList<Message>).forEachIndexed { _, message ->
                    message.type = type
                }
                // Each entry is first tagged with the screen's type, which the click listener
                // branches on.
                adapter.enties.addAll(it.data as ArrayList<Message>)
                // The whole accumulated list is re-sorted, so entries from later pages can move
                // ahead of earlier ones.
                val sortList = sort(adapter.enties)
                adapter.enties.clear()
                adapter.enties.addAll(sortList)
                adapter.notifyDataSetChanged()

                if (adapter.enties.isEmpty()) {
                    showEmpty("您当前没有审核通知", R.drawable.empty_bg)
                } else {
                    hideEmpty()
                }
            }, {
                hideLoading()

                commonLoadMoreHelp!!.loadFinish(false)
                toast(it.message)
                // For API errors the empty view offers a retry that calls loadData(1) with
                // progress.
                if (ApiException.isError(it)) {
                    showEmpty(
                        model = IEmptyController.Model(title = it.message,
                            icon = R.drawable.empty_home,
                            btnText = "刷新重试",
                            listener = View.OnClickListener {
                                loadData(1)
                            })
                    )
                }
            }))
        }else{
            addDisposable(MessageRepository.getTypeList(type, page).subscribe({
                hideLoading()

                if (commonLoadMoreHelp!!.page == 1) {
                    adapter.enties.clear()
                }
                (it.data as ArrayList<Message>).forEachIndexed { _, message ->
                    message.type = type
                }
                adapter.enties.addAll(it.data as ArrayList<Message>)
                // The sort is stable and orders by isRead ascending. For example, [read X, unread
                // Y, read Z] becomes [Y, X, Z], so unread entries come first and server order is
                // kept within each group.
                if (adapter.enties.size > 1) {
                    adapter.enties.sortWith { o1, o2 ->
                        compareValues(o1.isRead, o2.isRead)
                    }
                }
                adapter.notifyDataSetChanged()

                if (adapter.enties.isEmpty()) {
                    // The empty-state text depends on the type. RANK and unknown types get the
                    // generic text.
                    val msg = if (type == "TASK"){
                        "您当前没有任务通知"
                    }else if(type == "SYSTEM"){
                        "您当前没有系统消息"
                    }else{
                        "您当前没有消息通知"
                    }
                    showEmpty(msg, R.drawable.empty_bg)
                } else {
                    hideEmpty()
                }
            }, {
                // Any earlier empty view is cleared first, so only the API error branch leaves one
                // showing.
                hideEmpty()
                hideLoading()
                commonLoadMoreHelp!!.loadFinish(false)
                toast(it.message)
                if (ApiException.isError(it)) {
                    showEmpty(
                        model = IEmptyController.Model(title = it.message,
                            icon = R.drawable.empty_home,
                            btnText = "刷新重试",
                            listener = View.OnClickListener {
                                loadData(1)
                            })
                    )
                }
            }))
        }
    }

    override fun onBackPressed() {
        // Back first closes an open dialog and only leaves the screen when no dialog is showing.
        if(controller.isShow){
            controller.dismiss()
        }else super.onBackPressed()
    }

}
