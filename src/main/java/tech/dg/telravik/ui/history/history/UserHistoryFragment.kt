/*
 * Shows the user's watch history as a two-column grid, loaded page by page from VideoRepository.
 * It keeps the raw server records in originList, while the adapter holds a list built from them by
 * preAddDateItem. The hosting UserHistoryActivity drives it through the Listener callbacks:
 * changeMode switches between browsing and selection, allSelect and cancelAllSelect set the flags,
 * and submitDelete removes the selected records and reloads from page one. Each selection change
 * reports the count back to the activity by casting the context, so the fragment must live in a
 * UserHistoryActivity.
 */
package tech.dg.telravik.ui.history.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.play.PlayListActivity
import com.braneria.IEmptyController
import com.braneria.base.BaseFragment
import com.braneria.extension.toast
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentUserHistoryBinding
import tech.dg.telravik.helper.CommonLoadMoreHelp
import tech.dg.telravik.ui.history.SelectVideoAdapter
import tech.dg.telravik.ui.history.UserHistoryActivity

class UserHistoryFragment : BaseFragment() ,UserHistoryActivity.Listener {

    private lateinit var binding: FragmentUserHistoryBinding

    /**
     * entities is rebuilt from originList by preAddDateItem and can hold entries of type "empty"
     * that allSelect skips, so adapter positions need not match originList indices.
     */
    val adapter = SelectVideoAdapter()
    lateinit var commonLoadMoreHelp: CommonLoadMoreHelp

    /**
     * 原始数据
     */
    val originList = ArrayList<VideoDetail>()

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.listener = object :SelectVideoAdapter.Listener{
            override fun onClick(item: VideoDetail, position: Int) {
                if(adapter.mode == SelectVideoAdapter.MODE_NORMAL){
                    // Mode 1 opens playback with the raw list, each record as its video (videoId;
                    // the record's id is its own), so originPosition indexes originList rather
                    // than the adapter position; a missing value starts at the first video.
                    startActivityForResult(PlayListActivity.openIntentByHistory(context!!,ArrayList(originList.map { it.copy(id = it.videoId) }), item.originPosition ?:0 ),  102)
                }else{
                    // In select mode a tap only flips this item's flag, redraws that single row
                    // and reports the new count to the activity.
                    item.isSelect = !item.isSelect
                    (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
                    adapter.notifyItemChanged(position)
                }
            }
        }
        binding.run {

            list.layoutManager =  GridLayoutManager(context, 2)
            list.adapter = adapter

            // Both first load and load-more pass the helper's current page, so the helper owns the
            // page counter and loadData never advances it.
            commonLoadMoreHelp = CommonLoadMoreHelp(list,swipeRefreshLayout,
                object : CommonLoadMoreHelp.Listener {
                    override fun firstLoad() {
                        loadData(commonLoadMoreHelp.page)
                    }

                    override fun loadMore() {
                        loadData(commonLoadMoreHelp.page)
                    }
                })

            loadData(commonLoadMoreHelp.page)
        }
    }

    fun loadData(page:Int){
        addDisposable(VideoRepository.getMyWatchVideoList(page)
            .subscribe({
                // The reset is decided by the helper's page, not the page argument; page 1
                // replaces everything loaded before.
                if(commonLoadMoreHelp.page == 1) {
                    originList.clear()
                    adapter.entities.clear()
                }
                val elements = it.data as ArrayList<VideoDetail>
                originList.addAll(elements)
                // Rebuilds the adapter list from the whole accumulated originList rather than
                // appending only the new page, then redraws the entire grid.
                adapter.entities = adapter.preAddDateItem(originList)
                adapter.notifyDataSetChanged()
                // An empty page tells the helper there is nothing more to load.
                commonLoadMoreHelp.loadFinish(it.data.isEmpty())
                //删除之后，通过请求新数据刷新界面，这里要更新底部删除按钮条目
                if(adapter.mode == SelectVideoAdapter.MODE_SELECT){
                    (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
                }
                if(adapter.entities.isNotEmpty()) {
                    hideEmpty()
                }else{
                    showEmpty("您当前没有观看记录!", R.drawable.empty_bg)
                }
            },{
                // A failed request hides the empty view and shows the message. Only an
                // ApiException-type error on page 1 shows the retry view, whose button reloads
                // page 1.
                hideEmpty()
                commonLoadMoreHelp.loadFinish(false)
                toast(it.message)
                if(ApiException.isError(it) && page == 1)
                    showEmpty(model = IEmptyController.Model(it.message,R.drawable.empty_home, btnText = "刷新重试", listener = View.OnClickListener { loadData(1) }))
            }))
    }

    override fun onResume() {
        super.onResume()
        (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
    }

    override fun allSelect() {
        adapter.entities.forEach {
            val videoDetail = it
            // Entries of type "empty" are never selected, so they are neither counted nor deleted.
            if(videoDetail.type != "empty")
                videoDetail.isSelect = true
        }
        adapter.notifyDataSetChanged()
        (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
    }

    override fun cancelAllSelect() {
        adapter.entities.forEach {
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
    }

    override fun changeMode(mode: Int) {
        if(mode == 0){
            adapter.mode = SelectVideoAdapter.MODE_NORMAL
            adapter.notifyDataSetChanged()
            commonLoadMoreHelp.setCanLoad(true)
        }else{
            adapter.mode = SelectVideoAdapter.MODE_SELECT
            adapter.notifyDataSetChanged()
            // Entering select mode clears any earlier selection, and paging is switched off so no
            // new pages arrive while the user is choosing.
            cancelAllSelect()
            (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
            commonLoadMoreHelp.setCanLoad(false)
        }
    }

    override fun submitDelete() {
        val idList = arrayListOf<String>()
        val unselectList = ArrayList<VideoDetail>()
        adapter.entities.forEach {
            val videoDetail = it
            if(videoDetail.isSelect) {
                // Deletion sends each record's own id, not the videoId used for playback.
                idList.add(videoDetail.id.toString())
            }else{
                unselectList.add(videoDetail)
            }
        }
        // With nothing selected the user is warned and no request is sent.
        if(idList.size == 0){
            toast("请选择要删除的视频")
            return
        }
        addDisposable(VideoRepository.deleteVideoWatchRecord(idList).subscribe({
            (activity as UserHistoryActivity).hideBottom()
            // On success, return to normal mode, which re-enables paging, then reload from page
            // one so the grid matches the server.
            changeMode(0)
            commonLoadMoreHelp.firstLoad()
            hideLoadingDialog()
        },{
            toast(it.message)
            hideLoadingDialog()
        }))
        // The dialog is shown after subscribing; both the success and error callbacks hide it.
        showLoadingDialog(requireContext())

    }


}
