/*
 * Shows a list of VideoItem entries, each with its own VideoPlayer that plays only when its row is
 * the current one. onViewCreated builds one player per item view and stores it in the view's
 * player_id tag, while onBindView stores the bound item as the default tag and its position under
 * id_holder_positon. The attach and detach callbacks read those tags to start or stop playback, so
 * setCurrentPosition must be called for the right row to autoplay. Player events update shared
 * progress and end state, toggle the host Activity's keep-screen-on flag, send watch records on
 * stop and end, and pass through to the outer OnPlayerListener.
 */
package tech.dg.telravik.ui.main.home

import android.app.Activity
import android.os.Bundle
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.WatchRecord
import com.telravik.server.data.rx.video.VideoItem
import com.telravik.widget.view.CustomImageView
import com.telravik.widget.view.CustomViewPager
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.eventtracker.WatchRecordTracker
import com.braneria.imageloader.glide.GlideApp
import com.braneria.player.VideoPlayer
import com.braneria.player.VideoPlayer.OnPlayerListener
import com.braneria.utils.DateUtils
import com.tencent.rtmp.ui.TXCloudVideoView
import tech.dg.telravik.R

class PlayAdapter : AbsListAdapter<VideoItem>() {

    /**
     * Tap callbacks for any row; the single tap comes from onSingleTapConfirmed, so it fires only
     * once a double tap has been ruled out.
     */
    interface OnActionListener {
        fun onDoubleTap(e : MotionEvent) : Boolean
        fun onSingleTapUp(e : MotionEvent) : Boolean
    }

    private var onActionListener: OnActionListener? = null

    /**
     * Index of the row allowed to play, matched against each view's id_holder_positon tag on
     * attach and in onPlayStop; changing it starts nothing by itself.
     */
    private var currentPosition = 0
    /**
     * Shared by every row's player and overwritten on each onPlayProgress, so it holds the last
     * time reported by whichever player ran last.
     */
    var progress = 0
    /**
     * Set to 1 in onPlayEnd and back to 0 in onPlayStart.
     */
    var isOver = 0

    private var onPlayerListener: OnPlayerListener? = null

    /**
     * Kept only for its context, which onViewAttachedToWindow uses to find the pager.
     */
    private var recyclerView : RecyclerView? = null

    fun setOnPlayerListener(onPlayerListener: OnPlayerListener) {
        this.onPlayerListener = onPlayerListener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun setOnActionListener(onActionListener: OnActionListener?) {
        this.onActionListener = onActionListener
    }

    /**
     * Runs once per created holder, so a recycled view keeps the same player for its whole life
     * and only its tags change on rebind.
     */
    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
        val gestureDetector = GestureDetector(parent.context, object : SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return if (onActionListener != null) onActionListener!!.onSingleTapUp(e) else false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return if (onActionListener != null) onActionListener!!.onDoubleTap(e) else false
            }
        })
        holder.itemView.setOnTouchListener { v: View?, event: MotionEvent ->
            gestureDetector.onTouchEvent(
                event
            )
        }
        val player = VideoPlayer(parent.context)
        val video_view = holder[R.id.video_view] as TXCloudVideoView
        player.prepare(video_view)
        // The attach and detach callbacks receive a plain ViewHolder, so the player is reached
        // through this tag rather than through the holder's view lookup.
        holder.itemView.setTag(R.id.player_id, player)
        player.setOnPlayerListener(object : OnPlayerListener {
            override fun onLoading() {

            }

            override fun onLoadingEnd() {

            }

            override fun onPrePlayStop() {
                // The default tag is rewritten in onBindView, so this is the item currently bound
                // to the recycled view, not the one it was created for.
                val item = holder.itemView.tag as VideoItem
                AppLogger.i("playFragment", "stop,upload record")
                attemptUploadWatchRecord(item, player.progress.toLong(), player.isWatchEnd())
            }

            override fun onPlayStop() {
                val context = holder.itemView.context
                // A stop from a row that is not current leaves the flag alone, so an off-screen
                // player stopping does not let the screen turn off under the playing one.
                if (context is Activity && holder.itemView.getTag(R.id.id_holder_positon) == currentPosition) {
                    context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                if (onPlayerListener != null) onPlayerListener!!.onPlayStop()
            }

            override fun onPlayResume() {
                val context = holder.itemView.context
                if (context is Activity) {
                    context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                if (onPlayerListener != null) onPlayerListener!!.onPlayResume()
            }

            override fun onPlayPause() {
                val context = holder.itemView.context
                if (context is Activity) {
                    context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                if (onPlayerListener != null) onPlayerListener!!.onPlayPause()
            }

            override fun onPlayFirstStart() {
                // The cover stays visible until the first frame starts; onBindView makes it
                // visible again for the next item.
                holder.get<ImageView>(R.id.ivCover).visibility = View.INVISIBLE
            }

            override fun onPlayEnd() {
                // Ends are reported as the full duration with isOver 1, whatever player.progress
                // holds.
                val item = holder.itemView.tag as VideoItem
                val duration = player.duration
                attemptUploadWatchRecord(item, duration.toLong(), 1)
                val context = holder.itemView.context
                if (context is Activity) {
                    context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                isOver = 1
                if (onPlayerListener != null) onPlayerListener!!.onPlayEnd()
            }

            override fun onPlayProgress(current_play_time: Int, max_play_time: Int) {
                progress = current_play_time
                if (onPlayerListener != null) onPlayerListener!!.onPlayProgress(
                    current_play_time,
                    max_play_time
                )
            }

            override fun onPlayWithPdfFile(pdfFileUrl: String) {

            }

            override fun onPlayStart() {
                isOver = 0
                if (onPlayerListener != null) onPlayerListener!!.onPlayStart()
                // A null pdfUrl is passed on as an empty string.
                if (onPlayerListener != null) onPlayerListener!!.onPlayWithPdfFile((holder.itemView.tag as VideoItem).pdfUrl ?: "")
                val context = holder.itemView.context
                if (context is Activity) {
                    context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }

            override fun onNetStatus(player: Any?, bundle: Bundle?) {

            }

            override fun onNetErr() {

            }

            override fun onPlayRotationChange(isVertical: Boolean) {
                if (onPlayerListener != null) onPlayerListener!!.onPlayRotationChange(isVertical)
            }

            override fun onPlayTitleChange(title: String?) {
                if (onPlayerListener != null) onPlayerListener!!.onPlayTitleChange(title)
            }

        })
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val tag = holder.itemView.getTag(R.id.id_holder_positon)
        AppLogger.d("onViewAttachedToWindow", tag)
        val context = recyclerView?.context
        // Autoplay only while the pager shows page 2
        if (context is Activity && context.findViewById<CustomViewPager>(R.id.flContent).currentItem != 2) {
            return
        }
        val playerTag = holder.itemView.getTag(R.id.player_id)
        val itemTag = holder.itemView.tag
        val positionTag = holder.itemView.getTag(R.id.id_holder_positon)
        // Before the first bind the item tag is missing, so nothing plays.
        if (playerTag is VideoPlayer && itemTag is VideoItem) {
            val player = playerTag
            if (!player.isPlaying) {
                val position = currentPosition
                if (positionTag is Int && position == positionTag) {
                    val item = itemTag
                    // isVertical 1 plays in vertical mode; any other value plays horizontal.
                    player.play(item.transcodeUrl, item.title, item.isVertical == 1)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val tag = holder.itemView.getTag(R.id.player_id)
        if (tag is VideoPlayer) {
            // Exceptions from stop are swallowed so a row scrolling away cannot crash the list.
            try {
                tag.stop()
            }catch (e: Exception) {}
        }
    }

    override fun onBindView(holder: LazyRecyclerViewHolder, t: VideoItem, position: Int) {
        val ivCover = holder.get<CustomImageView>(R.id.ivCover)
        val vertical = t.isVertical == 1
        ivCover.visibility = View.VISIBLE
        // The cover matrix is rotated when the item is not vertical.
        ivCover.setMatrixRotate(!vertical)
        GlideApp.with(ivCover).load(t.cover).into(ivCover)
        // This position tag is what onViewAttachedToWindow and onPlayStop compare with
        // currentPosition.
        holder.itemView.setTag(R.id.id_holder_positon, position)
        holder.itemView.tag = t
        // Only the current row reports its PDF link on bind, with null sent as an empty string.
        if (onPlayerListener != null && position == currentPosition) {
            onPlayerListener!!.onPlayWithPdfFile(t.pdfUrl ?: "")
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_video_new_play
    }

    /**
     * Builds a WatchRecord from the item id, the given progress, the end flag and the current time
     * formatted with the date format from DateUtils, then hands it to the shared tracker instance;
     * for example, onPlayEnd passes the player duration with isOver 1, while onPrePlayStop passes
     * the current progress and player.isWatchEnd().
     */
    fun attemptUploadWatchRecord(videoItem: VideoItem, progress: Long, isOver: Int) {
        val thisTime = System.currentTimeMillis()
        val id = videoItem.id
        val sendTime = DateUtils.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS.format(thisTime)
        val watchRecord = WatchRecord(id, progress, isOver, triggerTime = sendTime)
        WatchRecordTracker.getInstance().sendWatchRecord(watchRecord)

    }
}
