/*
 * Lets the user pick videos for a Data object and hands the edited Data back to the caller. Two
 * lists share the work: a searchable full list loaded from UserRepository.safeVideoNew, and a
 * selected list seeded from data.videos. Tapping a full-list item flips its selected flag and adds
 * or removes it from the selected list by id; the action on a selected item removes it and clears
 * the flag of full-list items with the same id. The confirm item in the top bar copies the
 * selected list into data.videos and returns data as the result. The activity must be opened
 * through start, which puts both extras that onCreate reads.
 */
package tech.dg.telravik.ui.safe

import android.content.Intent
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater

import com.telravik.server.data.rx.account.Data
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.Video
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.play.PlayListActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import io.reactivex.disposables.Disposable

import tech.dg.telravik.databinding.ActivitySafeSelectVideoBinding
import tech.dg.telravik.model.ActivityStarterRequest

class SafeSelectVideoActivity: BaseViewBindingActivity<ActivitySafeSelectVideoBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivitySafeSelectVideoBinding get() {
        return ActivitySafeSelectVideoBinding::inflate
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, data: Data, activityStarterRequest: ActivityStarterRequest) {
            val intent = Intent(context, SafeSelectVideoActivity::class.java)
            intent.putExtra(KEY_REQUEST, activityStarterRequest)
            intent.putExtra(KEY_REQUEST_DATA, data)
            context.startActivityForResult(intent, activityStarterRequest.requestCode)
        }

        private const val KEY_REQUEST = "key.SafeSelectVideoActivity.request"

        private const val KEY_REQUEST_DATA = "key.SafeSelectVideoActivity.data"
    }

    private lateinit var activityStarterRequest: ActivityStarterRequest

    private lateinit var data: Data

    private lateinit var innerVideoAdapter: InnerVideoAdapter

    /**
     * Holds the latest search subscription so the next loadData call can dispose it before
     * starting another.
     */
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required: if the activity is opened without them, these non-null
        // assertions throw.
        activityStarterRequest = intent.getParcelableExtra(KEY_REQUEST)!!
        data = intent.getSerializableExtra(KEY_REQUEST_DATA)!! as Data

        val videoListAdapter = InnerVideoAdapter2()
        binding.edSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit reloads the full list from the server; an empty text still reloads, and
            // loadData then sends no keyword.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                if (TextUtils.isEmpty(text)) {
                    loadData(videoListAdapter, "")
                } else {
                    loadData(videoListAdapter, text)
                }
            }
        })

        innerVideoAdapter = InnerVideoAdapter()
        //跳转详情
        innerVideoAdapter.setOnItemClickListener { view, item, position ->
            val detail = VideoDetail(
                0, item.cover(), item.id().toLong(), 0, 0,
                0, "", item.name(), item
                    .url(), false, "", 0, "", 0, 0, 0, null, 0, 0, 0, 0, ""
            )
            // The VideoDetail built above carries the item's cover, id, name and url, with the
            // other arguments left at zero, empty, false or null.
            startActivity(
                PlayListActivity
                    .openIntentByItemWithActionIcons(this,  detail)
            )
        }

        // Removing a video from the selected list must also clear its mark in the full list, or it
        // would still show as chosen.
        innerVideoAdapter.setOnActionListener(object : InnerVideoAdapter.OnActionListener {
            override fun onAction(item: SafeVideoItem) {
                innerVideoAdapter.getItems().remove(item)
                innerVideoAdapter.notifyDataSetChanged()

                for (categoryItem in videoListAdapter.getItems()) {
                }
                // Deselect the removed video in the full list
                videoListAdapter.getItems()?.forEach {
                    // Matched by id because the full list holds new objects built in loadData, not
                    // the ones in the selected list.
                    if (it.id() == item.id()) {
                        it.setSelected(false)
                    }
                }
                videoListAdapter.notifyDataSetChanged()
            }

        })
        val videos = ArrayList<SafeVideoItem>()
        // Pre-fills the selected list from the videos already on data; the full list marks them
        // when it loads.
        val whiteVideos = data.videos
        // When data.videos is null, the selected list starts empty.
        if (whiteVideos != null) {
            for (whiteVideo in whiteVideos) {
                videos.add(
                    SafeVideoItem.Impl(
                        whiteVideo.videoId.toString(),
                        whiteVideo.videoTitle,
                        whiteVideo.videoCoverUrl,
                        whiteVideo.videoUrl))
            }
        }

        innerVideoAdapter.setItems(videos)
        binding.rvSelected.adapter = innerVideoAdapter

        // For example, tapping an unselected item with id "7" marks it and adds it if no selected
        // item has id "7"; tapping it again removes every selected item with id "7".
        videoListAdapter.setOnItemClickListener { view, item, position ->
            val selected = !item.selected()
            item.setSelected(selected)
            videoListAdapter.notifyDataSetChanged()

            if (selected) {
                // Items are matched by id() rather than by reference (Impl does not override
                // equals), since the selected list may hold separate objects for the same video.
                if (innerVideoAdapter.getItems().none { it.id() == item.id() }) {
                    innerVideoAdapter.getItems().add(item)
                }
            } else {
                innerVideoAdapter.getItems().removeAll { it.id() == item.id() }
            }
            innerVideoAdapter.notifyDataSetChanged()
        }
        binding.rvVideoList.adapter = videoListAdapter

        //默认自动加载数据
        loadData(videoListAdapter, "")
    }

    /**
     * Asks for page 1 with a page size of 10000, so a single request returns the whole list,
     * filtered by key when one is given.
     */
    private fun loadData(videoListAdapter: InnerVideoAdapter2, key: String) {
        // A newer key replaces the search still running, so an older answer cannot overwrite it.
        searchDisposable?.dispose()
        showLoadingDialog("加载中...")
        val params = HashMap<String, Any?>()
        params["pageNo"] = 1
        params["pageSize"] = 10000
        // The keyword is sent only for a non-empty key, so an empty key asks for all videos.
        if (key.length > 0) {
            params["keyword"] = key
        }

        val disposable = UserRepository.safeVideoNew(params).subscribe(
            { bean ->
                hideLoadingDialog()
                val videoItems = ArrayList<SafeVideoItem>()
                val videoList = bean.data
                if (videoList != null) {
                    for (video in videoList) {
                        // Null title, cover or url become "" because Impl takes non-null Strings;
                        // an item is marked selected when the selected list already holds its id,
                        // so a video kept from data stays marked after each search.
                        videoItems.add(
                            SafeVideoItem.Impl(
                                video.videoId.toString(), video.videoTitle?: "",
                                video.videoCoverUrl?: "", video.videoUrl?: "",
                                innerVideoAdapter.getItems().any { it.id() == video.videoId.toString() }
                            )
                        )
                    }
                }
                // Each load builds new items, marked when the selected list holds their id.
                videoListAdapter.setItems(videoItems)
            },
            {
                // On error the full list keeps its previous items and the error message is shown.
                hideLoadingDialog()
                toast(it.message)
            }
        )
        // The subscription is handed to the base activity, and kept here until the next key.
        addDisposable(disposable)
        searchDisposable = disposable
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("选择视频")
            .right(
                TopBarItem.Builder()
                    .textColor(Color.BLACK)
                    .text("确认")
                    .listener {

                        // Confirm is refused while nothing is selected, so the result always
                        // carries at least one video.
                        if (innerVideoAdapter.getItems() == null || innerVideoAdapter.getItems().isEmpty()) {
                            toast("请至少选择一个视频!")
                            return@listener
                        }

                        val videos = ArrayList<Video>()

                        innerVideoAdapter.getItems()
                            ?.forEach {
                            // Ids were built from videoId.toString(), so toInt turns them back
                            // into numbers; a non-numeric id would make toInt throw.
                            videos.add(
                                Video(
                                    it.cover(),
                                    it.id().toInt(),
                                    it.name(),
                                    it.url()
                                )
                            )
                        }

                        // data.videos is replaced entirely, in the order the selected list holds.
                        data.videos = videos

                        val resultIntent = Intent()
                        // The result is stored under the key named by the request, so the caller
                        // chooses where to read it.
                        resultIntent.putExtra(activityStarterRequest.resultDataKey, data)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                    .build(this, 0)
            ).build(this)
    }

}
