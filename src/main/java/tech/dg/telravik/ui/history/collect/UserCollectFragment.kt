/*
 * Shows the user's collected videos in a two-column grid, pages through them with
 * CommonLoadMoreHelp, and lets the hosting UserHistoryActivity switch the list into a selection
 * mode for deleting entries. loadData fetches a page from VideoRepository, appends it to
 * originList and rebuilds adapter.entities from it with preAddDateItem. A tap either opens
 * PlayListActivity over originList or toggles that item's selection. The activity drives
 * allSelect, cancelAllSelect, changeMode and submitDelete through its Listener interface, and
 * selection changes report the count back through showDeleteCount. The code casts its context to
 * UserHistoryActivity, so it must be hosted there.
 */
package tech.dg.telravik.ui.history.collect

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
import tech.dg.telravik.databinding.FragmentUserCollectBinding
import tech.dg.telravik.helper.CommonLoadMoreHelp
import tech.dg.telravik.ui.history.SelectVideoAdapter
import tech.dg.telravik.ui.history.UserHistoryActivity

class UserCollectFragment : BaseFragment(), UserHistoryActivity.Listener {
    private lateinit var binding: FragmentUserCollectBinding
    val adapter = SelectVideoAdapter()
    /**
     * Holds only the fetched videos, without the items preAddDateItem adds to the adapter. It is
     * the list handed to the player, and a tapped item's originPosition is used as an index into
     * it.
     */
    val originList = arrayListOf<VideoDetail>()
    lateinit var commonLoadMoreHelp: CommonLoadMoreHelp

    override fun onBaseCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserCollectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.listener = object : SelectVideoAdapter.Listener {
            override fun onClick(item: VideoDetail, position: Int) {
                if (adapter.mode == SelectVideoAdapter.MODE_NORMAL) {
                    // An item with no originPosition opens the player at the first video.
                    val originPosition = item.originPosition ?: 0
                    val intent = PlayListActivity.openIntentByCollected(context!!, originList, originPosition)
                    startActivityForResult(intent, 102)
                } else {
                    item.isSelect = !item.isSelect
                    (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
                    adapter.notifyItemChanged(position)
                }
            }
        }
        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.adapter = adapter

        commonLoadMoreHelp = CommonLoadMoreHelp(binding.list, binding.swipeRefreshLayout, object : CommonLoadMoreHelp.Listener {
            override fun firstLoad() {
                loadData(commonLoadMoreHelp.page)
            }

            override fun loadMore() {
                loadData(commonLoadMoreHelp.page)
            }
        })
        loadData(commonLoadMoreHelp.page)
    }

    override fun onResume() {
        super.onResume()
        adapter?.let {
            (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
        }
    }

    fun loadData(page: Int) {
        val disposable = VideoRepository.myCollectVideoList(page)
                .subscribe({
                    // The reset follows the helper's current page, not the page argument. Page 1
                    // clears both lists, so a refresh replaces the content rather than appending
                    // to it.
                    if (commonLoadMoreHelp.page == 1) {
                        originList.clear()
                        adapter.entities.clear()
                    }
                    val elements = it.data as ArrayList<VideoDetail>
                    elements.forEach { video ->
                        video.id = video.videoId
                    }
                    originList.addAll(elements)

                    // Entities are rebuilt from the whole accumulated originList each time, not
                    // just the new page.
                    adapter.entities = adapter.preAddDateItem(originList)
                    adapter.notifyDataSetChanged()
                    // An empty page passes true, telling the helper there is nothing more to load.
                    commonLoadMoreHelp.loadFinish(elements.isEmpty())
                    // After a reload in select mode, keep the bottom delete count in sync
                    if (adapter.mode == SelectVideoAdapter.MODE_SELECT) {
                        (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
                    }
                    if (adapter.entities.isNotEmpty()) {
                        hideEmpty()
                    } else {
                        showEmpty("您当前没有收藏记录!", R.drawable.empty_bg)
                    }
                }, {
                    hideEmpty()
                    // On failure the helper is told that more may remain, so loading can be tried
                    // again.
                    commonLoadMoreHelp.loadFinish(false)
                    toast(it.message)
                    // The retry screen only replaces the list for API errors on the first page.
                    // Failures on later pages just toast and keep the loaded items visible.
                    if (ApiException.isError(it) && page == 1) {
                        showEmpty(model = IEmptyController.Model(
                                title = it.message,
                                icon = R.drawable.empty_home,
                                btnText = "刷新重试",
                                listener = View.OnClickListener {
                                    // Retry always asks for page 1.
                                    loadData(1)
                                }))
                    }
                })
        addDisposable(disposable)
    }

    override fun allSelect() {
        adapter.entities.forEach {
            // Items of type "empty" are skipped, so they are never marked as selected.
            if (it.type != "empty") {
                it.isSelect = true
            }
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
        // 0 means normal mode, and any other value means select mode.
        if (mode == 0) {
            adapter.mode = SelectVideoAdapter.MODE_NORMAL
            adapter.notifyDataSetChanged()
            commonLoadMoreHelp.setCanLoad(true)
        } else {
            adapter.mode = SelectVideoAdapter.MODE_SELECT
            adapter.notifyDataSetChanged()
            // Entering select mode clears earlier selections. It also turns off load-more, so the
            // list does not grow while the user is picking.
            cancelAllSelect()
            (context as UserHistoryActivity).showDeleteCount(adapter.getSelectCount())
            commonLoadMoreHelp.setCanLoad(false)
        }

    }

    override fun submitDelete() {
        val list = arrayListOf<String>()
        val originList = arrayListOf<VideoDetail>()
        adapter.entities.forEach {
            if (it.isSelect) {
                // Each selected entry contributes its id, which loadData set from videoId.
                list.add(it.id.toString())
            } else {
                originList.add(it)
            }
        }

        // With nothing selected, the user gets a prompt and no request is sent.
        if (list.size == 0) {
            toast("请选择要删除的视频")
            return
        }
        showLoadingDialog(requireContext())
        val disposable = VideoRepository.deleteVideoCollect(list)
                .subscribe({
                    (activity as UserHistoryActivity).hideBottom()
                    // After a successful delete, the list returns to normal mode, which turns
                    // load-more back on. It then reloads through the helper's firstLoad so the
                    // removed videos drop out.
                    changeMode(0)
                    commonLoadMoreHelp.firstLoad()
                    hideLoadingDialog()
                }, {
                    toast(it.message)
                    hideLoadingDialog()
                })
        addDisposable(disposable)
    }
}
