/*
 * Shows one task configuration passed in through the intent and lets the user replace its video
 * list. onCreate fills the name, positions and duration fields, sets up a list adapter and calls
 * loadVideoData, which fetches the configured videos into both selectedVideos and, wrapped by
 * ConfigVideoImpl, the adapter. Tapping the video field opens TaskConfigSelectVideoActivity with
 * the current selection. Its result in onActivityResult replaces both lists, using
 * ConfigVideoImpl2, and sends the new video ids with UserRepository.configTask. Tapping a list
 * item opens that video in PlayListActivity.
 */
package tech.dg.telravik.ui.courseconfig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.telravik.server.data.rx.account.ConfigVideo
import com.telravik.server.data.rx.account.TaskConfigModel
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.Video
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.play.PlayListActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.databinding.ActivityTaskConfigDetailBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.ui.safe.InnerVideoAdapter
import tech.dg.telravik.ui.safe.SafeVideoItem

class TaskConfigDetailActivity : BaseViewBindingActivity<ActivityTaskConfigDetailBinding>() {
    companion object{
        /**
         * Extra key for the serialized TaskConfigModel; start writes it and onCreate reads it
         * back, so the activity expects to be opened through start.
         */
        private const val KEY_ITEM = "TaskConfigDetailActivity.ITEM"

        @JvmStatic
        fun start(context: Context, taskConfigModel: TaskConfigModel){
            val starter = Intent(context, TaskConfigDetailActivity::class.java)
            starter.putExtra(KEY_ITEM, taskConfigModel)
            context.startActivity(starter)
        }
    }

    /**
     * Created in onCreate before loadVideoData runs; both the load callback and onActivityResult
     * replace its items with setItems.
     */
    private lateinit var innerVideoAdapter: InnerVideoAdapter

    private lateinit var taskConfigModel: TaskConfigModel

    /**
     * Current selection as ConfigVideo objects, passed to the selection screen; the load callback
     * and onActivityResult each clear it before refilling, so it mirrors the adapter's list
     * instead of accumulating.
     */
    private var selectedVideos: ArrayList<ConfigVideo> = arrayListOf()

    override val bindingInflater: (LayoutInflater) -> ActivityTaskConfigDetailBinding get() {
        return ActivityTaskConfigDetailBinding::inflate
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("")
    }

    /**
     * The same request object launches the selection screen and recognises its result: requestCode
     * is compared in onActivityResult, and resultDataKey names the returned list extra.
     */
    private val activityStarterRequest = ActivityStarterRequest(1003, "key.item3")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskConfigModel = intent.getSerializableExtra(KEY_ITEM) as TaskConfigModel
        topBarAction.topBarUpdater.title(taskConfigModel.name).update()
        binding.tvNameValue.setText(taskConfigModel.name?:"")
        binding.tvPositionValue.setText(taskConfigModel.positions?:"所有工种")
        // duration must be non-null here; the field shows the stored duration divided by 24.
        binding.tvDurationValue.setText(taskConfigModel.duration!!.div(24).toString())
        binding.tvDurationValue.setOnClickListener {
        }
        binding.tvPositionValue.setOnClickListener {
        }
        binding.tvVideoValue.setOnClickListener {
            TaskConfigSelectVideoActivity.start(this, selectedVideos, activityStarterRequest)
        }

        innerVideoAdapter = InnerVideoAdapter()
        innerVideoAdapter.disCloseable(true)
        // Only cover, id (the id() string parsed to Long), name and url come from the tapped item;
        // every other VideoDetail field is filled with zero, an empty string, false or null.
        innerVideoAdapter.setOnItemClickListener { view, item, position ->
            val videoDetail = VideoDetail(
            0,
            item.cover(),
            item.id().toLong(),
            0,
            0,
            0,
            "",
            item.name(),
            item.url(),
            false,
            "",
            0,
            "",
            0,
            0,
            0,
            null,
            0,
            0,
            0,
            0,
            ""
        )
            val intent = PlayListActivity.openIntentByItemWithActionIcons(this, videoDetail)
            startActivity(intent)
        }
        binding.rvSelectedVideos.setAdapter(innerVideoAdapter)

        loadVideoData(taskConfigModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityStarterRequest.requestCode && resultCode == Activity.RESULT_OK){
            // data must be non-null on RESULT_OK; a null video list leaves both selectedVideos and
            // the adapter empty and sends an empty videoIds list.
            val videos = data!!.getSerializableExtra(activityStarterRequest.resultDataKey) as ArrayList<Video>?
            selectedVideos.clear()
            val configVideos = arrayListOf<SafeVideoItem>()
            videos?.forEach {
                configVideos.add(ConfigVideoImpl2(it))
                // Video has one cover URL and one video URL, so each fills both the compressed and
                // full cover and both the plain and transcoded URL.
                selectedVideos.add(ConfigVideo(
                    compressCover = it.videoCoverUrl,
                    cover = it.videoCoverUrl,
                    id = it.videoId,
                    title = it.videoTitle,
                    url = it.videoUrl,
                    transcodeUrl = it.videoUrl))
            }

            innerVideoAdapter.setItems(configVideos)
            val params = HashMap<String, Any>()
            // Ids come from ConfigVideoImpl2.id(), which is videoId as a string; videoId 42 is
            // sent as "42".
            params["videoIds"] = configVideos.map { item -> item.id() }.toList()

            // id must be non-null; success and failure only show a toast, and the list already
            // shown is not reverted on failure.
            val subscribe = UserRepository.configTask(taskConfigModel.id!!, params)
                .subscribe({
                    toast("更换视频成功!")
                }, {
                    toast(it.message)
                })
            addDisposable(subscribe)
        }
    }

    private fun loadVideoData(taskConfigModel: TaskConfigModel) {
        val params = HashMap<String, Any>()
        // A task without an id is queried as id 0.
        val subscribe = UserRepository.templateTaskConfigVideo(taskConfigModel.id ?: 0)
            .subscribe({
                // Clearing happens only on success, so a failed request keeps the selection
                // already held.
                selectedVideos.clear()
                val configVideos = arrayListOf<SafeVideoItem>()
                // Missing data or videos yields an empty list.
                it.data?.videos?.forEach { item ->
                    configVideos.add(ConfigVideoImpl(item))
                    selectedVideos.add(item)
                }

                innerVideoAdapter.setItems(configVideos)
            }, {
                toast(it.message)
            })
        addDisposable(subscribe)
    }

    /**
     * Adapts a selection-screen Video to SafeVideoItem for the adapter; selection state is not
     * stored, and selected() always returns false.
     */
    class ConfigVideoImpl2(var video:Video) : SafeVideoItem {
        override fun cover(): String {
            return video.videoCoverUrl
        }

        override fun url(): String {
            return video.videoUrl
        }

        override fun name(): String {
            return video.videoTitle
        }

        override fun id(): String {
            return video.videoId.toString()
        }

        override fun duration(): Int {
            return video.videoId
        }

        override fun selected(): Boolean {
            return false
        }

        override fun setSelected(selected: Boolean) {

        }
    }

    /**
     * Adapts a loaded ConfigVideo to SafeVideoItem, preferring compressCover over cover and
     * transcodeUrl over url, and falling back to an empty string or 0 for missing values.
     */
    class ConfigVideoImpl(var video:ConfigVideo) : SafeVideoItem {

        override fun cover(): String {
            return video.compressCover?:video.cover?:""
        }

        override fun url(): String {
            return video.transcodeUrl?:video.url?:""
        }

        override fun name(): String {
           return video.title?:""
        }

        override fun id(): String {
            return video.id?.toString()?:""
        }

        override fun duration(): Int {
            return video.duration?:0
        }

        override fun selected(): Boolean {
            return false
        }

        override fun setSelected(selected: Boolean) {

        }
    }
}
