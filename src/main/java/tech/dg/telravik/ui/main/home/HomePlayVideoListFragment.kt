/*
 * Shows a paged, full-screen list of videos in a RecyclerView with a PagerSnapHelper, so one item
 * fills the screen at a time. Each page's view holder carries a VideoPlayer in the tag
 * R.id.player_id and its VideoItem in itemView.tag. The fragment finds the player at
 * currentPlayPosition to play, pause, resume or change speed. Video lists come from the
 * HomeVideoDataProvider singleton through an OnLoadedListener. Like, collect and comment actions
 * go through VideoRepository and CommentListDialog, and each like or collect reloads the video
 * detail to set the button states. A vertical and a horizontal set of controls are kept in step,
 * and the player's rotation callback picks which set is shown.
 */
package tech.dg.telravik.ui.main.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.video.VideoItem
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.comment.CommentListDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.IEmptyController
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.BottomTab
import com.braneria.extension.postDelay
import com.braneria.extension.toast
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.player.VideoPlayer
import com.braneria.utils.FastClickUtil
import java.net.ConnectException
import java.net.SocketTimeoutException
import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.LayoutPlayVideoBinding
import tech.dg.telravik.isLoginOrOpen

class HomePlayVideoListFragment : BaseViewStubFragment<LayoutPlayVideoBinding>() {

    /**
     * Built when the fragment object is constructed, so the login flag passed to the dialog is
     * read once at that moment.
     */
    private val commentListDialog = CommentListDialog.newInstance(isLoginOrOpen(AppStarter.instance.application))
    private var adapter: PlayAdapter? = null
    private var bottomTab: BottomTab? = null
    /**
     * Adapter index of the page now on screen. Every player lookup uses it, and it is assigned
     * only in onCurrentPlay.
     */
    private var currentPlayPosition = 0
    /**
     * Set in onPause and cleared in onResume. While it is true, onCurrentPlay records the position
     * but does not start playback.
     */
    private var fragmentPaused = false
    /**
     * True after a pull-to-refresh or load-more. onFirstLoadDone reads it to decide whether to
     * scroll back to the top, and onLoadDone clears it.
     */
    private var mIsLoadMoreOrLoadFirst = false
    private var onLoadListener: HomeVideoDataProvider.OnLoadedListener? = null
    private var paused = false
    /**
     * Tracks whether the horizontal overlay is hidden, so onPlayWithPdfFile keeps the horizontal
     * PDF button hidden along with it.
     */
    private var videoViewHidden = false
    /**
     * Last orientation reported by the player. In horizontal mode a single tap also toggles the
     * overlay.
     */
    private var mVertical = true
    /**
     * PDF address last reported by the player for the playing video. Both PDF buttons open it in
     * PDFActivity.
     */
    private var pdfFileUrl = ""
    /**
     * Any value posted here scrolls the list to that index. It is observed with the view
     * lifecycle.
     */
    val listPosition: MutableLiveData<Int> = MutableLiveData()
    /**
     * Guards the one-time rotation of the horizontal time labels. fillAfter keeps that rotation,
     * so it must not be started again.
     */
    private var isFirstRun = true
    /**
     * Selected playback speed. onCurrentPlay resets it to 1 on every page change.
     */
    private var currentRate:Float = 1.0F

    /**
     * Delegates all view setup to onNewViewCreated.
     */
    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        onNewViewCreated(inflatedView, savedInstanceState)
    }

    /**
     * Records the flag before applying it, so later PDF visibility checks see the current overlay
     * state.
     */
    private fun animateVideoView(hidden: Boolean) {
        videoViewHidden = hidden
        setViewAlpha(hidden)
    }

    /**
     * The horizontal overlay controls, filled in onNewViewCreated, so they can be shown and hidden
     * together.
     */
    private val videoViewsH = ArrayList<View>()
    /**
     * Sets visibility and alpha together. Hidden means GONE with alpha 0, shown means VISIBLE with
     * alpha 1.
     */
    private fun setViewAlpha(videoViewHidden: Boolean) {
        videoViewsH.forEach {
            if (videoViewHidden){
                it.visibility = View.GONE
            }else{
                it.visibility = View.VISIBLE
            }
            it.alpha = if (videoViewHidden) 0F else 1F
        }
    }

    /**
     * Wires the adapter, paging, refresh, speed menu and buttons. It registers the provider
     * listener before calling loadFirst, so the first result has a receiver.
     */
    private fun onNewViewCreated(view: View, savedInstanceState: Bundle?) {

        val adapter = PlayAdapter()
        this.adapter = adapter

        adapter.setOnActionListener(object : PlayAdapter.OnActionListener {
            // The like animation plays on every double tap. A like request is sent only when the
            // cached detail says isSupport is 0, so a double tap never unlikes, and nothing is
            // sent while the detail is still null.
            override fun onDoubleTap(event: MotionEvent): Boolean {
                binding.loveView.startLikeAnimation(event)
                adapter.items?.let {
                    val videoItem = it[currentPlayPosition]
                    val videoDetail = videoItem?.videoDetail
                        if (videoItem != null && videoDetail?.isSupport == 0) {
                            toggleLike(videoItem)
                        }
                }
                return true
            }

            // In horizontal mode the tap goes through onPauseOrPlay, which also shows or hides the
            // overlay. In vertical mode it only pauses or resumes.
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                if (!mVertical) {
                    onPauseOrPlay()
                    return true
                }
                if (isPlaying()) {
                    playPause()
                } else {
                    playResume()
                }
                return true

            }
        })
        adapter.setOnItemClickListener { itemView, item, position ->

        }

        binding.ivPlayH.setOnClickListener { onPauseOrPlay() }
        videoViewsH.add(binding.ivPlayH)
        videoViewsH.add(binding.ibtLikeH)
        videoViewsH.add(binding.ibtPdfH)
        videoViewsH.add(binding.ibtCollectH)
        videoViewsH.add(binding.ibtCommentH)
        videoViewsH.add(binding.progressBarH)
        videoViewsH.add(binding.tvVideoProgressH)
        videoViewsH.add(binding.tvVideoProgressHTotal)
        videoViewsH.add(binding.tvSpeedH)
        videoViewsH.add(binding.btnCollectionH)

        adapter.setOnPlayerListener(object : VideoPlayer.OnSimplePlayerListener() {
            override fun onPlayPause() {
                animateVideoView(false)
            }

            // Hides the overlay HIDDEN_DURATION (8 s) after playback starts, but only if the video
            // is still playing then. A pause in that window keeps the overlay shown.
            override fun onPlayStart() {
                Handler().postDelayed(
                    {
                        if (isPlaying()) {
                            animateVideoView(true)
                        }
                    },
                    HIDDEN_DURATION
                )
            }

            override fun onPlayEnd() {
                binding.progressBarVertical?.progress = 0
                binding.progressBarH?.progress = 0
            }

            // current and duration are split by 60 into minutes and seconds, and a zero current is
            // skipped. Example: current 75 and duration 200 give progress 75*100/200 = 37 (integer
            // division), and labels "01:15" and "03:20".
            override fun onPlayProgress(current: Int, duration: Int) {
                if (duration > 0 && current != 0) {
                    if (isPlaying()) {
                        binding.ivPlay.alpha = 0F
                    }
                    val progress: Int = current * 100 / duration
                    binding.progressBarVertical?.progress = progress
                    binding.progressBarH?.progress = progress
                    // Values of ten or more minutes get no leading zero and are not capped.
                    val minuteTotal: Int = duration / 60
                    val secondTotal: Int = duration % 60
                    val minute: Int = current / 60
                    val second: Int = current % 60
                    //Formatter  格式化00:00
                    val timePrefixTotal = if (minuteTotal < 10) "0" else ""
                    val timeSuffixTotal = if (secondTotal < 10) "0" else ""
                    val timePrefix = if (minute < 10) "0" else ""
                    val timeSuffix = if (second < 10) "0" else ""
                    //播放时间设置
                    binding.tvVideoProgress?.text = "$timePrefix${minute}:${timeSuffix}${second}"
                    binding.tvVideoProgressH?.text = "$timePrefix${minute}:${timeSuffix}${second}"
                    //总时间设置
                    binding.tvVideoProgressTotal?.text = "$timePrefixTotal${minuteTotal}:${timeSuffixTotal}${secondTotal}"
                    binding.tvVideoProgressHTotal?.text = "$timePrefixTotal${minuteTotal}:${timeSuffixTotal}${secondTotal}"

                }
            }

            override fun onPlayWithPdfFile(pdfFileUrl: String) {
                this@HomePlayVideoListFragment.pdfFileUrl = pdfFileUrl
                // An empty URL hides both PDF buttons. A non-empty URL shows them again.
                if (TextUtils.isEmpty(pdfFileUrl)) {
                    binding.ibtPdfH.visibility = View.GONE
                    binding.ibtPdf.visibility = View.GONE
                } else {
                    // The horizontal PDF button stays hidden while the overlay is hidden. The
                    // vertical one has no overlay state.
                    binding.ibtPdfH.visibility = if (videoViewHidden) View.GONE else View.VISIBLE
                    binding.ibtPdf.visibility = View.VISIBLE
                }
            }

            // The prefix is one of two fixed strings, picked by whether the provider's categoryId
            // is null. A null title shows as empty quotes.
            override fun onPlayTitleChange(title: String?) {
                val titleText = title ?: ""
                binding.tvVideoTitleH.text = "当前播放：${if (HomeVideoDataProvider.Companion.instance.categoryId == null) "推荐视频" else "分类视频"}“$titleText”"
                binding.tvVideoTitle.text = "当前播放：${if (HomeVideoDataProvider.Companion.instance.categoryId == null) "推荐视频" else "分类视频"}“$titleText”"
            }

            override fun onLoading() {

            }

            override fun onLoadingEnd() {
            }

            // Switches between the vertical (csLayout) and horizontal (csLayoutH) control layouts.
            override fun onPlayRotationChange(vertical: Boolean) {
                mVertical = vertical
                if (vertical){
                    binding.csLayout.visibility = View.VISIBLE
                    binding.csLayoutH.visibility = View.GONE
                }else{
                    binding.csLayout.visibility = View.GONE
                    binding.csLayoutH.visibility = View.VISIBLE

                    if (isFirstRun){
                        // Rotates by 90 degrees about the label's top-left corner over 10 ms.
                        // fillAfter keeps the rotated state after the animation ends.
                        val rotateAnimation = RotateAnimation(0F, 90F, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                        rotateAnimation.duration = 10
                        rotateAnimation.fillAfter = true
                        binding.tvVideoProgressH?.startAnimation(rotateAnimation)

                        val rotateAnimation2 = RotateAnimation(0F, 90F, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                        rotateAnimation2.duration = 10
                        rotateAnimation2.fillAfter = true
                        binding.tvVideoProgressHTotal?.startAnimation(rotateAnimation2)
                        isFirstRun = false
                    }

                }
            }

            override fun onNetErr() {
                toast("网络异常， 请重新再试！")
            }
        })
        binding.rv.adapter = adapter

        // A value of 10 is set here, but further down it is overwritten with 4, and that later
        // value is the one in effect.
        val layoutManager = binding.rv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.initialPrefetchItemCount = 10
        }
        // The snap helper settles each fling on a single item. Two listeners with different
        // Behavior values both route to onCurrentPlay, so one page change may reach it more than
        // once. Repeats do not restart playback, because playWithPosition skips a player that is
        // already playing.
        PagerSnapHelper().apply {
            attachToRecyclerView(binding.rv)
            // 写法一：滚动监听、内部自动检测当前位置
            SnapOnScrollListener(this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener = object : OnSnapPositionChangeListener{
                override fun onSnapPositionChange(position: Int) {
                    onCurrentPlay(position)
                }
            }).let {
                binding.rv.addOnScrollListener(it)
            }
            SnapOnScrollListener(this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, onSnapPositionChangeListener = object : OnSnapPositionChangeListener{
                override fun onSnapPositionChange(position: Int) {
                    onCurrentPlay(position)
                }
            }).let {
                binding.rv.addOnScrollListener(it)
            }
        }
        binding.rv.setItemViewCacheSize(8)
        (binding.rv.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 4
        // Limits the pool for view type 0 to 5 spare holders.
        binding.rv.recycledViewPool.setMaxRecycledViews(0, 5)
        binding.rv.setHasFixedSize(true)
        // Pull down reloads the first page and pull up loads more. Auto load-more and load-more on
        // a short list are both off. Both paths raise mIsLoadMoreOrLoadFirst.
        binding.srlLayout.setRefreshHeader(ClassicsHeader(activity))
        binding.srlLayout.setRefreshFooter(ClassicsFooter(activity))
        binding.srlLayout.setEnableRefresh(true)
        binding.srlLayout.setEnableAutoLoadMore(false)
        binding.srlLayout.setEnableScrollContentWhenLoaded(false)
        binding.srlLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.srlLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mIsLoadMoreOrLoadFirst = true
                HomeVideoDataProvider.instance.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mIsLoadMoreOrLoadFirst = true
                HomeVideoDataProvider.instance.loadFirst()
            }
        })

        updateRateView()

        // The horizontal speed label opens and closes the speed menu.
        binding.tvSpeedH.setOnClickListener {
            binding.llSpeed.visibility = if (binding?.llSpeed?.visibility == View.GONE) View.VISIBLE else View.GONE
        }
        // Each option stores the rate, applies it to the current player, and then refreshes the
        // highlight, which also closes the menu.
        binding.llSpeed.findViewById<TextView>(R.id.tv_speed_1).setOnClickListener {
            currentRate = 1F
            speedPlay(1F)
            updateRateView()
        }
        binding.llSpeed.findViewById<TextView>(R.id.tv_speed_2).setOnClickListener {
            currentRate = 1.25F
            speedPlay(1.25F)
            updateRateView()
        }
        binding.llSpeed.findViewById<TextView>(R.id.tv_speed_3).setOnClickListener {
            currentRate = 1.5F
            speedPlay(1.5F)
            updateRateView()
        }
        // Vertical and horizontal buttons share handlers. A selected like or collect button means
        // the state is already on, so a click sends the toggling request for the other direction.
        binding.btnCollection.setOnClickListener { onClickCollection() }
        binding.btnCollectionH.setOnClickListener { onClickCollection() }
        binding.ivLeft.setOnClickListener { onBack() }
        binding.ivLeftH.setOnClickListener { onBack() }
        binding.ibtLikeH.setOnClickListener { if (it.isSelected) onUnLiked() else onLiked() }
        binding.ibtLike.setOnClickListener { if (it.isSelected) onUnLiked() else onLiked() }
        binding.ibtPdfH.setOnClickListener { PDFActivity.start(requireActivity(), pdfFileUrl) }
        binding.ibtPdf.setOnClickListener { PDFActivity.start(requireActivity(), pdfFileUrl) }
        binding.ibtCollectH.setOnClickListener { if (it.isSelected) unCollected() else onCollected() }
        binding.ibtCollect.setOnClickListener { if (it.isSelected) unCollected() else onCollected() }
        // FastClickUtil drops rapid repeat taps so the comment dialog is not toggled twice.
        binding.ibtCommentH.setOnClickListener { if (FastClickUtil.isFastClick()) {
            return@setOnClickListener
        }
            onComment()  }
        binding.ibtComment.setOnClickListener { if (FastClickUtil.isFastClick()) {
            return@setOnClickListener
        }
            onComment() }

        listPosition.observe(viewLifecycleOwner) {
            binding.rv.scrollToPosition(it)
        }

        onLoadListener = onLoadListener()
        HomeVideoDataProvider.Companion.instance.addListener(onLoadListener)
        showLoadingDialog(context)
        HomeVideoDataProvider.Companion.instance.loadFirst()
    }

    /**
     * Hides the menu and highlights the chosen option. Any rate other than 1 or 1.25 is shown as
     * 1.5. The exact float comparisons hold because currentRate is only ever assigned these same
     * literals.
     */
    private fun updateRateView(){
        binding.llSpeed.visibility = View.GONE
        if (currentRate == 1F){
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(binding.tvSpeed1.context, R.color.c_right_item))
            binding.tvSpeed2.setTextColor(Color.WHITE)
            binding.tvSpeed3.setTextColor(Color.WHITE)
            binding.tvSpeedH.text = "倍速"
        }else if (currentRate == 1.25F){
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(binding.tvSpeed2.context, R.color.c_right_item))
            binding.tvSpeed1.setTextColor(Color.WHITE)
            binding.tvSpeed3.setTextColor(Color.WHITE)
            binding.tvSpeedH.text = "1.25倍"
        }else{
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(binding.tvSpeed3.context, R.color.c_right_item))
            binding.tvSpeed1.setTextColor(Color.WHITE)
            binding.tvSpeed2.setTextColor(Color.WHITE)
            binding.tvSpeedH.text = "1.5倍"
        }
    }


    /**
     * Applies the rate to the player at currentPlayPosition. If that holder is not laid out,
     * nothing happens.
     */
    private fun speedPlay(rate : Float) {
        if (binding?.rv == null || this.adapter == null){
            return
        }
        val holder = binding.rv.findViewHolderForAdapterPosition(
            currentPlayPosition
        )
        if (holder != null) {
            val player = holder.itemView.getTag(R.id.player_id)
            if (player is VideoPlayer) {
                player?.speedPlay(rate)
            }
        }
    }

    /**
     * Opens HomeVideoActivity for the current item's category. It does nothing when the fragment
     * is detached or the item has no categoryId.
     */
    private fun onClickCollection() {
        adapter?.let {

            val videoItem = it.items[currentPlayPosition]

            videoItem?.apply {
                if (activity != null) {
                    val categoryId = videoItem!!.categoryId
                    if (categoryId != null) {
                        HomeVideoActivity.startByCategoryId(
                            requireActivity(),
                            categoryId
                        )
                    }
                }
            }
        }
    }

    /**
     * Pausing shows the overlay and resuming hides it again.
     */
    private fun onPauseOrPlay() {
        if (isPlaying()) {
            paused = true
            playPause()
            animateVideoView (false)
        } else {
            paused = false
            playResume()
            animateVideoView (true)
        }
    }

    /**
     * Removing a collect needs no login check. Adding one in onCollected does.
     */
    private fun unCollected() {
        adapter?.apply {
            val items = items
            items[currentPlayPosition]?.let {
                toggleCollect(it)
            }
        }
    }

    /**
     * When not logged in, only the vertical collect button is reset to unselected.
     */
    private fun onCollected() {
        if (isLoginOrOpen(requireContext())) {
            adapter?.apply {
                val items = items
                items[currentPlayPosition]?.let {
                    toggleCollect(it)
                }
            }
        }else{
            binding.ibtCollect.isSelected = false
            }
        }


    /**
     * Closes the dialog if it is showing. Otherwise it opens it, but only for a logged-in user.
     */
    private fun onComment() {
        if (commentListDialog.isVisible) {
            hideComment()
        } else {
            if (isLoginOrOpen(requireContext())) {
                showComment()
            }
        }
    }

    private fun onUnLiked() {
        adapter?.apply {
            val items = items
            items[currentPlayPosition]?.let {
                toggleLike(it)
            }
        }
    }

    /**
     * Same login rule as onCollected. When not logged in, only the vertical like button is reset.
     */
    private fun onLiked() {
        if (isLoginOrOpen(requireContext())) {
            adapter?.apply {
                val items = items
                items[currentPlayPosition]?.let {
                    toggleLike(it)
                }
            }
        }else{
            binding.ibtLike.isSelected = false
            }
        }


    /**
     * Hosts that implement BottomTab switch to the home tab, and any other host activity is
     * finished.
     */
    private fun onBack() {
        if (bottomTab != null) {
            bottomTab?.navigateHomeTab();
        } else {
            activity?.finish()
        }
    }

    private fun hideComment() {
        commentListDialog.dismiss()
    }

    /**
     * Shows the dialog first, then loads the first page of comments for the current item's id.
     */
    private fun showComment() {
        commentListDialog.show(childFragmentManager, "commentList")
        adapter?.let {
            val videoItem = it.items[currentPlayPosition]
            videoItem?.let {
                commentListDialog.loadFirst(it.id)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun toggleLike(videoItem: VideoItem) {
        // The same request serves both like and unlike. On success the detail is reloaded so both
        // button sets match the server. Errors show a message.
        val disposable = VideoRepository.likeVideo(videoItem.id)
            .subscribe(
                { loadDetail(videoItem) },
                { toast("网络异常， 请重新再试！") }
            )
        addDisposable(disposable)
    }

    /**
     * Same pattern as toggleLike. One request toggles the collect state, and a success reloads the
     * detail.
     */
    @SuppressLint("CheckResult")
    private fun toggleCollect(videoItem: VideoItem) {
        val disposable = VideoRepository.collectVideo(videoItem.id)
            .subscribe(
                { loadDetail(videoItem) },
                { toast("网络异常， 请重新再试！") }
            )
        addDisposable(disposable)
    }

    private fun onLoadListener(): HomeVideoDataProvider.OnLoadedListener {
        return object : HomeVideoDataProvider.OnLoadedListener {
            override fun onFirstPreload() {
                showLoading()
            }

            /**
             * Hides the dialog at once, then after 20 ms replaces the adapter items and scrolls to
             * the old item count. Example: with 10 items before and 20 after, it scrolls to index
             * 10, the first new page. On a first load the count is 0, so it does not scroll.
             */
            override fun onFinished(videos: ArrayList<VideoItem>) {
                hideLoadingDialog()
                Handler().postDelayed(
                    {
                    val originCount : Int = adapter?.items?.let {
                        it.size
                    } ?: 0
                    adapter?.setItems(videos)
                    if (originCount > 0)
                        try {
                            binding.rv?.scrollToPosition(originCount)
                        } catch (e: Exception) {
                        }
                },20)
                if (videos.isNotEmpty()) {
                    hideEmpty()
                }
            }

            /**
             * Hides both control layouts and shows the empty view, whose button retries with
             * loadFirst.
             */
            override fun onNetworkError() {
               hideLoading()
                binding.csLayout?.visibility = View.GONE
                binding.csLayoutH?.visibility = View.GONE
                showNetworkErrorView()
            }


            /**
             * Ends both the refresh and load-more indicators at once, because either one may be
             * running.
             */
            override fun onLoadDone() {
                hideLoadingDialog()
                mIsLoadMoreOrLoadFirst = false
                binding.srlLayout?.finishLoadMore(0)
                binding.srlLayout?.finishRefresh(0)
                hideLoading()
            }

            /**
             * Only a user-started refresh scrolls back to the top, 400 ms later. The initial load
             * from onNewViewCreated leaves the flag false.
             */
            override fun onFirstLoadDone() {
                hideLoadingDialog()
                if (mIsLoadMoreOrLoadFirst) {
                    Handler().postDelayed({
                        binding.rv?.scrollToPosition(0)
                    }, 400);
                }
            }

        }
    }



    private fun showNetworkErrorView(){
        showEmpty(model = IEmptyController.Model(
            tips = "当前没有网络，确保正常联网后再使用!",
            icon = R.drawable.empty_home,
            btnText = "刷新重试",
            listener =  { HomeVideoDataProvider.Companion.instance.loadFirst()}
        ))
    }

    /**
     * Entry point for a page change and for onResume. speedPlay(1F) runs before
     * currentPlayPosition is updated, so the reset speed goes to the player of the previous page.
     * The new position is then stored, playback starts, the cached detail sets the buttons at
     * once, and loadDetail refreshes them from the server.
     */
    private fun onCurrentPlay(
        position: Int
    ) {

        currentRate = 1F
        speedPlay(1F)
        updateRateView()
        AppLogger.i(javaClass.simpleName, "- onCurrentPlay - " + position);
        currentPlayPosition = position
        adapter?.setCurrentPosition(position)
        adapter?.items?.let {
            if (it.isNotEmpty()) {
                it[position]?.apply{
                    // The position is already stored before this return, so the delayed call in
                    // onResume plays the same page later.
                    if (binding?.rv?.context is Activity && fragmentPaused) {
                        return;
                    }

                    playWithPosition(position)

                    val videoDetail: VideoDetail? =  this.videoDetail
                    videoDetail?.let {
                        binding.ibtLike.isSelected = videoDetail?.isSupport == 1
                        binding.ibtCollect.isSelected = videoDetail?.isCollect == 1

                        binding.ibtLikeH.isSelected = videoDetail?.isSupport == 1
                        binding.ibtCollectH.isSelected = videoDetail?.isCollect == 1
                    }
                    loadDetail(this)
                }
            }
        }
    }

    /**
     * Starts the player at the given layout position unless it is already playing, using the
     * item's transcodeUrl, title and isVertical flag. It then stops the player in every other
     * attached holder, so only one page plays at a time. With a null adapter the range is 0..-1,
     * which is empty.
     */
    private fun playWithPosition(position : Int){
        val holder = binding.rv?.findViewHolderForLayoutPosition(position)
        if (holder != null) {
            val player = holder.itemView.getTag(R.id.player_id)
            val item = holder.itemView.tag
            if (player is VideoPlayer && item is VideoItem) {
                if (!player.isPlaying()) {
                    player.play(item.transcodeUrl, item.title, item.isVertical == 1)
                }
            }
        }
        binding?.rv?.let {
            for (i in 0..(adapter?.itemCount ?: -1)) {
                if (i == position) {
                    continue
                }
                val holderTmp = binding.rv.findViewHolderForAdapterPosition(i)
                if (holderTmp != null) {
                    val playerTmp = holderTmp.itemView.getTag(R.id.player_id)
                    if (playerTmp is VideoPlayer) {
                        playerTmp.stop()
                    }
                }
            }
        }
    }

    /**
     * Fetches the video detail and always caches it on the item for later onCurrentPlay and
     * double-tap checks. The buttons are updated only if that item is still the current one,
     * because the reply may arrive after the user has scrolled away. Among failures, only
     * connection and timeout errors show a message.
     */
    @SuppressLint("CheckResult")
    private fun loadDetail(videoItem: VideoItem) {
        val disposable = VideoRepository.getVideoDetail(videoItem.id)
            .subscribe(
                { bean ->

                    val videoDetail = bean.data

                    if (adapter?.items?.getOrNull(currentPlayPosition)?.id == videoItem.id) {
                        binding.ibtLike.isSelected = videoDetail.isSupport == 1
                        binding.ibtCollect.isSelected = videoDetail.isCollect == 1

                        binding.ibtLikeH.isSelected = videoDetail.isSupport == 1
                        binding.ibtCollectH.isSelected = videoDetail.isCollect == 1
                    }
                    videoItem.videoDetail = videoDetail

                    val holder = binding.rv.findViewHolderForAdapterPosition(
                        currentPlayPosition
                    );
                    if (holder != null) {
                        val player = holder.itemView.getTag(R.id.player_id)
                        if (player is VideoPlayer) {
                            videoDetail.isVertical
                        }
                    }
                },
                { t ->
                    if (t is ConnectException || t is SocketTimeoutException) {
                        toast("请检查网络是否正常")
                    }
                }
            )
        addDisposable(disposable)
    }

    /**
     * Plays the current page when it becomes visible and stops every player when it is hidden.
     * Both are skipped while the fragment has no context.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        AppLogger.i(TAG, "setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && context != null) {
            play()
        } else {
            if (context != null) {
                playStop()
            }
        }
    }

    /**
     * Stops every player whose holder is attached. Holders that are not laid out come back null
     * and are skipped.
     */
    private fun playStop() {
        if (hasInflated() && adapter != null) {
            for (i in 0..adapter!!.itemCount) {
                val holderTmp = binding.rv.findViewHolderForAdapterPosition(i)
                if (holderTmp != null) {
                    val playerTmp = holderTmp.itemView.getTag(R.id.player_id)
                    if (playerTmp is VideoPlayer) {
                        playerTmp.stop()
                    }
                }
            }
        }
    }

    /**
     * Clears the flag first so the delayed onCurrentPlay, run 200 ms later, is allowed to start
     * playback.
     */
    override fun onResume() {
        fragmentPaused = false
        super.onResume()
        postDelay({ onCurrentPlay(currentPlayPosition) }, 200)
    }


    override fun onPause() {
        fragmentPaused = true
        super.onPause()
        playStop()
    }

    /**
     * Returns true when the comment dialog consumed the back press. Otherwise it stops playback
     * and returns false so the host handles back.
     */
    fun onKeyBack(): Boolean {
        return if (commentListDialog.isVisible) {
            commentListDialog.onKeyBack()
            true
        } else {
            playStop()
            false
        }
    }

    /**
     * Unlike playWithPosition, this calls play without first checking isPlaying.
     */
    private fun play() {
        if (hasInflated() && adapter != null) {
            binding?.let {
                val holder = it.rv.findViewHolderForAdapterPosition(
                    currentPlayPosition
                )
                if (holder != null) {
                    val player = holder.itemView.getTag(R.id.player_id)
                    val item = holder.itemView.tag
                    if (player is VideoPlayer && item is VideoItem) {
                        player.play(item.transcodeUrl, item.title, item.isVertical == 1)
                    }
                }
            }
        }
    }

    /**
     * Returns false when the view is not inflated, the adapter is null, or the current holder is
     * not laid out.
     */
    private fun isPlaying(): Boolean {
        if (hasInflated() && adapter != null) {
            binding?.let {
                val holder = it.rv.findViewHolderForAdapterPosition(
                    currentPlayPosition
                )
                if (holder != null) {
                    val player = holder.itemView.getTag(R.id.player_id)
                    if (player is VideoPlayer) {
                        return player.isPlaying()
                    }
                }
            }

        }
        return false
    }

    /**
     * Shows the vertical play icon and puts the play image on the horizontal button before
     * pausing.
     */
    private fun playPause() {
        if (hasInflated() && adapter != null) {
            binding?.let {
                val holder = it.rv.findViewHolderForAdapterPosition(
                    currentPlayPosition
                )
                if (holder != null) {
                    val player = holder.itemView.getTag(R.id.player_id)
                    if (player is VideoPlayer) {
                        binding.ivPlay.alpha = 1F
                        binding.ivPlayH.setImageResource(R.drawable.icons_play_filled)
                        player.pause()
                    }
                }
            }

        }
    }

    private fun playResume() {
        if (hasInflated() && adapter != null) {
            binding?.let {
                val holder = it.rv.findViewHolderForAdapterPosition(
                    currentPlayPosition
                )
                if (holder != null) {
                    val player = holder.itemView.getTag(R.id.player_id)
                    if (player is VideoPlayer) {
                        binding.ivPlay.alpha = 0F
                        binding.ivPlayH.setImageResource(R.drawable.icons_pause_filled)
                        player.resume()
                    }
                }
            }
        }
    }

    /**
     * A host that implements BottomTab is kept for onBack.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomTab) {
            bottomTab = context;
        }
    }

    override fun onStop() {
        super.onStop()
        playStop()
    }

    /**
     * The listener is removed here and again in onDetach and onDestroyView. onPageFragmentSelected
     * adds it back.
     */
    override fun onDestroy() {
        HomeVideoDataProvider.instance.removeListener(onLoadListener)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        HomeVideoDataProvider.instance.removeListener(onLoadListener)
        playStop()
    }

    override fun onDestroyView() {
        HomeVideoDataProvider.instance.removeListener(onLoadListener)
        playStop()
        super.onDestroyView()

    }

    override fun onPageFragmentSelected() {
        HomeVideoDataProvider.instance.addListener(onLoadListener)
    }

    override fun onPageFragmentReleased() {
        AppLogger.i(TAG, "onPageFragmentReleased")
    }


    companion object {
        private const val TAG = "HomePlayVideoListFragment"
        /**
         * Delay in milliseconds before onPlayStart hides the horizontal overlay.
         */
        private const val HIDDEN_DURATION : Long = 8000;
    }

    override fun getBindingInflater(): (
        (LayoutInflater, ViewGroup?, Boolean) -> LayoutPlayVideoBinding
        ) {
        return LayoutPlayVideoBinding::inflate
    }

    /**
     * Layout inflated into the ViewStub. Its binding class matches getBindingInflater.
     */
    override fun getViewStubLayoutResource(): Int {
        return R.layout.layout_play_video
    }

}
