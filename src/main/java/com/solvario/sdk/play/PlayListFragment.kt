/*
 * Hosts a vertically paged list of videos and draws one shared control overlay over it, with a
 * portrait set and a landscape set of views. The nested FragmentPagerAdapter builds a PlayFragment
 * for each video. Data enters through two LiveData fields: listVideoList replaces the adapter's
 * list, and listPosition jumps to a page, loads that video's detail and starts playback. The
 * pager's page-change callback does the same for swipes and asks the Listener for more items near
 * the end. Every page reports playback through one OnPlayerListener, which drives the progress
 * bars, time labels, title and an auto-hide timer. A face-check result arriving in
 * onActivityResult decides how the host activity finishes.
 */
package com.solvario.sdk.play

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.FinishEvent
import com.solvario.sdk.R
import com.solvario.sdk.comment.CommentListDialog
import com.solvario.sdk.databinding.FragmentSdkHomePlayBinding
import com.solvario.sdk.question.SuccessPopViewController
import com.solvario.sdk.task.TaskChildFragment
import com.github.gcacace.signaturepad.RefreshCodeEvent
import com.github.gcacace.signaturepad.SignPadActivity
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseFragment
import com.braneria.base.BottomTab
import com.braneria.eventtracker.AppEventTracker
import com.braneria.extension.postDelay
import com.braneria.extension.toast
import com.braneria.face.FaceLiveActivity
import com.braneria.guideline.GuideLineSaveState
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.util.GsonHelper
import com.braneria.utils.MD5Util
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Create it through newInstance so the arguments bundle carries the task item, source and icon
 * flag that onAttach and onViewCreated read. A host context that implements BottomTab makes the
 * back buttons switch tabs instead of finishing the activity.
 */
class PlayListFragment : BaseFragment() {

    private lateinit var binding: FragmentSdkHomePlayBinding
    /**
     * The video whose page is selected. Page selection and both LiveData observers set it. Like,
     * collect, comment and title code read it. It survives recreation as JSON through
     * onSaveInstanceState.
     */
    var currentItem: VideoDetail? = null

    /**
     * Records the hidden flag before applying it, so onClick can later tell whether a tap should
     * reveal or hide the overlay. Alpha and visibility are set directly, with no animation.
     */
    private fun animateVideoView(hidden: Boolean) {
        videoViewHidden = hidden
        setViewAlpha(hidden)
    }

    /**
     * True while the overlay is hidden. Only animateVideoView writes it.
     */
    private var videoViewHidden = false

    /**
     * Shows or hides every view in videoViews (portrait) and videoViewsH (landscape), both sets at
     * once whatever the orientation. When withoutIcon is 1, the like, collect, comment, PDF and
     * landscape speed views are skipped, so they stay gone as onViewCreated left them.
     */
    private fun setViewAlpha(videoViewHidden: Boolean) {
        for (v in videoViews) {
            // A continue inside this when jumps to the next view of the for loop, leaving the
            // skipped view's alpha and visibility untouched.
            if (withoutIcon == 1) {
                when (v) {
                    binding.ibtLike -> continue
                    binding.ibtCollect -> continue
                    binding.ibtComment -> continue
                    binding.ibtPdf -> continue
                }
            }
            v.alpha = if (videoViewHidden) 0f else 1f
            if (videoViewHidden) {
                v.visibility = View.GONE
            } else {
                v.visibility = View.VISIBLE
            }
        }
        for (v in videoViewsH) {
            if (withoutIcon == 1) {
                when (v) {
                    binding.ibtLikeH -> continue
                    binding.ibtCollectH -> continue
                    binding.ibtCommentH -> continue
                    binding.ibtPdfH -> continue
                    binding.tvSpeedH -> continue
                }
            }
            if (videoViewHidden) {
                v.visibility = View.GONE
            } else {
                v.visibility = View.VISIBLE
            }
            v.alpha = if (videoViewHidden) 0f else 1f
        }
    }


    /**
     * Set in onAttach only when the host context implements BottomTab. While it is non-null, the
     * back buttons navigate home instead of stopping playback and finishing the activity.
     */
    private var bottomTab: BottomTab? = null
    /**
     * Time in milliseconds of the last settled scroll onto the final page. onPageScrolled uses it
     * to detect a second pull at the end of the list.
     */
    var lastTobBottomViewTime: Long = 0
    /**
     * Set by the owner. firstLoad is called on a repeated pull at the last page, and loadMore when
     * the last page is selected. Both calls are skipped while this is null.
     */
    var listener: Listener? = null
    private var vertical = false

    /**
     * Callbacks through which the fragment asks its owner for list data. Neither carries
     * arguments, so the owner keeps its own paging state.
     */
    interface Listener {
        fun firstLoad()
        fun loadMore()
    }

    companion object {
        private const val TAG = "PlayListFragment"
        /**
         * Argument keys: onAttach reads the task item, and onViewCreated reads the source and the
         * icon flag.
         */
        private const val KEY_BUNDLE_ = "key.task.item"
        private const val KEY_FROM = "PlayListFragment.key.from"
        private const val KEY_WITHOUT_ICON = "PlayListFragment.key.withoutIcon"

        /**
         * Delay in milliseconds, 12 seconds, before the overlay hides itself while a video is
         * playing.
         */
        private const val HIDDEN_DURATION = 12000L

        /**
         * withoutIcon defaults to 1, which hides the like, collect, comment, PDF and landscape
         * speed controls; pass 0 to show them. from selects the title format in onTitleChange.
         * taskItem may be null.
         */
        fun newInstance(taskItem: TaskItem?, from: Int, withoutIcon: Int = 1): PlayListFragment {
            val fragment = PlayListFragment()
            val args = Bundle()
            args.putSerializable(KEY_BUNDLE_, taskItem)
            args.putInt(KEY_FROM, from)
            args.putInt(KEY_WITHOUT_ICON, withoutIcon)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Playback speed shown in the picker. Only 1.0, 1.25 and 1.5 are ever set, and every page
     * change or listPosition jump resets it to 1.0.
     */
    private var currentRate = 1.0f
    /**
     * URL from the latest loaded detail. It is empty until a detail with a PDF arrives, and is
     * passed as is to PDFActivity and to the page fragment.
     */
    private var pdfFileUrl = ""

    /**
     * Reads the task item before any view exists, so it is ready when onViewCreated builds the
     * adapter and sets whether the pager can scroll.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomTab) {
            bottomTab = context
        }
        // The nullable cast yields null when no task item was passed.
        taskItem = arguments?.getSerializable(KEY_BUNDLE_) as TaskItem?
    }

    /**
     * binding is lateinit, so every later binding access depends on this having run first.
     */
    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSdkHomePlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Saves only the current video, as JSON. The video list and the page position are not saved
     * here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (currentItem != null) {
            outState.putString("currentItem", GsonHelper.toJson(currentItem!!))
        }
    }

    /**
     * Restores the saved video only when a non-empty string was stored. With no saved state,
     * currentItem keeps its value.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val s = savedInstanceState?.getString("currentItem", "")
        if (!TextUtils.isEmpty(s)) {
            currentItem = GsonHelper.fromJson(s, VideoDetail::class.java)
        }
    }

    /**
     * Makes the delayed first play run on the first resume only.
     */
    private var firstly = true
    override fun onResume() {
        super.onResume()
        if (firstly) {
            firstly = false
            // Delayed by 500 ms. If the first page fragment is not attached by then,
            // getCurrentPlayFragment returns null and nothing starts.
            postDelay(
                {
                    getCurrentPlayFragment()?.playStart()
                }, 500
            )
        }
    }

    private var taskItem: TaskItem? = null

    /**
     * Set when the user pauses through onPauseOrPlay. The delayed hide scheduled by a tap checks
     * it and does nothing while it is set.
     */
    private var paused = false
    /**
     * Main-thread handler that owns the auto-hide runnable.
     */
    private var uiHandler = Handler(Looper.getMainLooper())
    /**
     * The pending auto-hide task, or null when none is scheduled. It is kept so it can be
     * cancelled and so that only one is pending at a time.
     */
    private var runnable: Runnable? = null
    /**
     * Source of the list, one of the PlayListActivity FROM_ constants. onViewCreated replaces this
     * default from the arguments.
     */
    private var from = PlayListActivity.FROM_TASK
    /**
     * 1 hides the optional icons and 0 shows them. onViewCreated reads it from the arguments.
     */
    private var withoutIcon = 0
    /**
     * Kept so initData can attach the same listener to a rebuilt adapter.
     */
    private var onPlayListener: PlayFragment.OnPlayerListener? = null

    /**
     * Closes the speed picker and highlights the chosen option. 1.0 and 1.25 are matched exactly;
     * any other rate, in practice 1.5, falls to the last branch. The landscape speed label gets
     * fixed text for each rate.
     */
    private fun updateRateView() {
        binding.llSpeed.visibility = View.GONE
        if (currentRate == 1.0f) {
            binding.tvSpeed1.setTextColor(
                ContextCompat.getColor(
                    binding.tvSpeed1.context,
                    R.color.c_right_item
                )
            )
            binding.tvSpeed2.setTextColor(Color.WHITE)
            binding.tvSpeed3.setTextColor(Color.WHITE)
            binding.tvSpeedH.text = "倍速"
        } else if (currentRate == 1.25f) {
            binding.tvSpeed2.setTextColor(
                ContextCompat.getColor(
                    binding.tvSpeed2.context,
                    R.color.c_right_item
                )
            )
            binding.tvSpeed1.setTextColor(Color.WHITE)
            binding.tvSpeed3.setTextColor(Color.WHITE)
            binding.tvSpeedH.text = "1.25倍"
        } else {
            binding.tvSpeed3.setTextColor(
                ContextCompat.getColor(
                    binding.tvSpeed3.context,
                    R.color.c_right_item
                )
            )
            binding.tvSpeed1.setTextColor(Color.WHITE)
            binding.tvSpeed2.setTextColor(Color.WHITE)
            binding.tvSpeedH.text = "1.5倍"
        }
    }

    /**
     * Index of the last selected page, -1 before any selection. initData compares it with a new
     * list's size to decide whether to rebuild the adapter.
     */
    var lastPosition = -1

    /**
     * A single dialog instance, created with the fragment. Its isVisible state decides whether the
     * comment buttons open or close it.
     */
    private val commentListDialog = CommentListDialog.newInstance(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard matters because onViewCreated can run again for a new view while the fragment
        // is still registered. onDestroy is the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Bundle.getInt returns 0 for a missing key, so the elvis default applies only when
        // arguments is null.
        from = arguments?.getInt(KEY_FROM) ?: PlayListActivity.FROM_TASK
        withoutIcon = arguments?.getInt(KEY_WITHOUT_ICON) ?: 0

        // Does nothing while the success popup is showing. Otherwise it either switches to the
        // home tab or stops playback and finishes the activity.
        binding.ivLeft.setOnClickListener {
            if (controller?.isShow() == true) {
                return@setOnClickListener
            }
            if (bottomTab != null) {
                bottomTab?.navigateHomeTab()
            } else {
                getCurrentPlayFragment()?.playStop()
                activity?.finish()
            }
        }
        // Same as the portrait back button, but when there is no tab host it also posts
        // FinishEvent(true) before finishing.
        binding.ivLeftH.setOnClickListener {
            if (controller?.isShow() == true) {
                return@setOnClickListener
            }
            if (bottomTab != null) {
                bottomTab?.navigateHomeTab()
            } else {
                getCurrentPlayFragment()?.playStop()
                EventBus.getDefault().post(FinishEvent(true))
                activity?.finish()
            }
        }
        // Acts on the current video only; with no video selected the tap does nothing.
        binding.ibtLike.setOnClickListener {
            currentItem?.let { it1 -> toggleLike(it1.id) }
        }
        binding.ibtLikeH.setOnClickListener {
            currentItem?.let { it1 -> toggleLike(it1.id) }
        }
        // Sets the initial visibility from withoutIcon. setViewAlpha later skips these views when
        // the flag is 1, so they stay hidden.
        if (withoutIcon == 1) {
            binding.ibtLike.visibility = View.GONE
        } else {
            binding.ibtLike.visibility = View.VISIBLE
        }
        if (withoutIcon == 1) {
            binding.ibtLikeH.visibility = View.GONE
        } else {
            binding.ibtLikeH.visibility = View.VISIBLE
        }
        binding.ibtCollect.setOnClickListener {
            currentItem?.let { it1 -> toggleCollect(it1.id) }
        }
        binding.ibtCollectH.setOnClickListener {
            currentItem?.let { it1 -> toggleCollect(it1.id) }
        }
        if (withoutIcon == 1) {
            binding.ibtCollect.visibility = View.GONE
        } else {
            binding.ibtCollect.visibility = View.VISIBLE
        }
        if (withoutIcon == 1) {
            binding.ibtCollectH.visibility = View.GONE
        } else {
            binding.ibtCollectH.visibility = View.VISIBLE
        }

        // Toggles the shared dialog. showComment also loads the first comments for the current
        // video.
        binding.ibtComment.setOnClickListener {
            if (commentListDialog.isVisible) {
                hideComment()
            } else {
                showComment()
            }
        }
        binding.ibtCommentH.setOnClickListener {
            if (commentListDialog.isVisible) {
                hideComment()
            } else {
                showComment()
            }
        }

        if (withoutIcon == 1) {
            binding.ibtComment.visibility = View.GONE
        } else {
            binding.ibtComment.visibility = View.VISIBLE
        }
        if (withoutIcon == 1) {
            binding.ibtCommentH.visibility = View.GONE
        } else {
            binding.ibtCommentH.visibility = View.VISIBLE
        }

        // One listener is shared by every page fragment through the adapter. Callbacks from any
        // page update this overlay, and the code does not check which page sent them.
        val onPlayerListener = object : PlayFragment.OnPlayerListener {
            override fun onPlayResume() {
                AppLogger.i(TAG, "onPlayResume")
                binding.progressBarLoading.visibility = View.GONE
                // Schedules only when no hide is pending, so repeated resumes don't stack timers.
                // The runnable clears itself when it runs and hides the overlay only if the
                // current page is still playing.
                if (runnable == null) {
                    runnable = Runnable {
                        if (getCurrentPlayFragment()?.isPlaying == true) {
                            animateVideoView(true)
                        }
                        runnable = null
                    }
                    uiHandler.postDelayed(runnable!!, HIDDEN_DURATION)
                }
            }

            // Cancels the pending hide and shows the overlay, so the controls stay visible while
            // paused.
            override fun onPlayPause() {
                if (runnable != null) {
                    uiHandler.removeCallbacks(runnable!!)
                    runnable = null
                }
                setViewAlpha(false)
            }

            override fun onPlayEnd() {
                binding.progressBarH.progress = 0
                binding.progressBarVertical.progress = 0
            }

            override fun onLoading() {
                binding.progressBarLoading.visibility = View.VISIBLE
            }

            override fun onLoadingEnd() {
                binding.progressBarLoading.visibility = View.GONE
            }

            override fun onPlayProgressChange(current: Int, duration: Int) {
                // Returns early for a zero or negative duration, which also keeps the division
                // below from hitting zero, and for a position of 0.
                if (duration <= 0 || current == 0) {
                    return
                }
                val isPlaying: Boolean = getCurrentPlayFragment()?.isPlaying ?: false
                val playIcon = if (isPlaying) {
                    R.drawable.icons_pause_filled
                } else {
                    R.drawable.icons_play_filled
                }
                binding.ivPlay.setImageResource(playIcon)
                binding.ivPlayH.setImageResource(playIcon)
                // Integer percent: current 45 with duration 180 gives 4500 / 180 = 25. The
                // formatting below treats both values as seconds.
                val progress = current * 100 / duration
                binding.progressBarVertical.progress = progress
                binding.progressBarH.progress = progress

                // Builds mm:ss with zero padding. For example, duration 185 gives 185 / 60 = 3,
                // shown as "03", and 185 % 60 = 5, shown as "05", so "03:05". Minutes above 99
                // print in full, so 6000 gives "100:00".
                @SuppressLint("SetTextI18n") var text = ""
                text += if (duration / 60 < 10) {
                    "0${duration / 60}"
                } else {
                    "${duration / 60}"
                }
                text += ":"
                text += if (duration % 60 < 10) {
                    "0${duration % 60}"
                } else {
                    "${duration % 60}"
                }
                @SuppressLint("SetTextI18n") var cText = ""
                cText += if (current / 60 < 10) {
                    "0${current / 60}"
                } else {
                    "${current / 60}"
                }
                cText += ":"
                cText += if (current % 60 < 10) {
                    "0${current % 60}"
                } else {
                    "${current % 60}"
                }
                binding.tvVideoProgress.text = cText
                binding.tvVideoProgressH.text = cText
                binding.tvVideoProgressTotal.text = text
                binding.tvVideoProgressHTotal.text = text
            }

            // For task lists, the title gets the task name plus the 1-based position of
            // currentItem within the task's videos, so the third of five shows as name: (3/5)
            // followed by the given title. If currentItem isn't found, the index stays 0 and shows
            // as 1. A null video list prints its count as null. Sources not named below clear the
            // title.
            override fun onTitleChange(s: String) {
                var title = s
                if (from == PlayListActivity.FROM_TASK && taskItem != null) {
                    val count = taskItem?.videos?.size
                    var index = 0
                    if (taskItem != null && taskItem!!.videos != null) {
                        var tempIndex = 0
                        for (video in taskItem!!.videos!!) {
                            if (currentItem != null && currentItem!!.id == video.id) {
                                index = tempIndex
                            }
                            ++tempIndex
                        }
                    }
                    var prefix = taskItem?.name
                    if (prefix == null) {
                        prefix = ""
                    }
                    title = "${prefix}: (${index + 1}/$count)$s"
                } else if (from == PlayListActivity.FROM_COLLECTED || from == PlayListActivity.FROM_HISTORY || from == PlayListActivity.FROM_SORT || from == PlayListActivity.FROM_SEARCH) {
                    // the title is shown as given
                } else {
                    title = ""
                }
                binding.tvVideoTitleH.text = title
                binding.tvVideoTitle.text = title
            }

            // Shows the portrait or the landscape overlay container. The first switch to landscape
            // rotates both landscape time labels by 90 degrees, and isFirstRun stops that from
            // happening again.
            override fun onPlayRotationChange(vertical: Boolean) {
                this@PlayListFragment.vertical = vertical
                if (vertical) {
                    binding.csLayout.visibility = View.VISIBLE
                    binding.csLayoutH.visibility = View.GONE
                } else {
                    binding.csLayout.visibility = View.GONE
                    binding.csLayoutH.visibility = View.VISIBLE
                    if (isFirstRun) {
                        // The pivot is the view's top-left corner (relative 0, 0). The 10 ms
                        // duration with fillAfter leaves the label in its rotated state right
                        // away.
                        val animation = RotateAnimation(
                            0f,
                            90f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f
                        )
                        animation.duration = 10
                        animation.fillAfter = true
                        binding.tvVideoProgressH.startAnimation(animation)
                        val animation1 = RotateAnimation(
                            0f,
                            90f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f
                        )
                        animation1.duration = 10
                        animation1.fillAfter = true
                        binding.tvVideoProgressHTotal.startAnimation(animation1)
                        isFirstRun = false
                    }
                }
            }
        }
        // Stored for initData, which needs it when it rebuilds the adapter.
        this.onPlayListener = onPlayerListener
        // Opens whatever URL the latest detail set; before any detail loads, that URL is empty.
        binding.ibtPdfH.setOnClickListener {
            PDFActivity.start(requireActivity(), pdfFileUrl)
        }
        binding.ibtPdf.setOnClickListener {
            PDFActivity.start(requireActivity(), pdfFileUrl)
        }
        if (withoutIcon == 1) {
            binding.ibtPdfH.visibility = View.GONE
        } else {
            binding.ibtPdfH.visibility = View.VISIBLE
        }
        if (withoutIcon == 1) {
            binding.ibtPdf.visibility = View.GONE
        } else {
            binding.ibtPdf.visibility = View.VISIBLE
        }
        binding.ivPlayH.setOnClickListener {
            onPauseOrPlay()
        }
        binding.ivPlay.setOnClickListener {
            onPauseOrPlay()
        }
        // Registers the views that setViewAlpha shows and hides. videoViews holds the portrait
        // views and videoViewsH the landscape ones, the landscape title having both its frame and
        // its text.
        videoViews.add(binding.ivPlay)
        videoViewsH.add(binding.ivPlayH)
        videoViews.add(binding.ivLeft)
        videoViewsH.add(binding.ivLeftH)
        videoViews.add(binding.tvVideoTitle)
        videoViewsH.add(binding.flVideoTitleH)
        videoViewsH.add(binding.tvVideoTitleH)
        videoViews.add(binding.ibtLike)
        videoViewsH.add(binding.ibtLikeH)
        videoViews.add(binding.ibtPdf)
        videoViewsH.add(binding.ibtPdfH)
        videoViews.add(binding.ibtCollect)
        videoViewsH.add(binding.ibtCollectH)
        videoViews.add(binding.ibtComment)
        videoViewsH.add(binding.ibtCommentH)
        videoViews.add(binding.progressBarVertical)
        videoViewsH.add(binding.progressBarH)
        videoViews.add(binding.tvVideoProgress)
        videoViewsH.add(binding.tvVideoProgressH)
        videoViews.add(binding.tvVideoProgressTotal)
        videoViewsH.add(binding.tvVideoProgressHTotal)
        videoViewsH.add(binding.tvSpeedH)

        if (withoutIcon == 1) {
            binding.tvSpeedH.visibility = View.GONE
        } else {
            binding.tvSpeedH.visibility = View.VISIBLE
        }

        // Applies the initial 1.0 highlight and closes the picker.
        updateRateView()
        // Each tap opens or closes the speed picker and sends a tracking event.
        binding.tvSpeedH.setOnClickListener {
            binding.llSpeed.visibility =
                if (binding.llSpeed.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            AppEventTracker.getInstance().sendTapSpeedPlay()
        }

        // Each option stores the rate, applies it to the current page and refreshes the highlight,
        // which also closes the picker.
        binding.llSpeed.findViewById<TextView>(R.id.tv_speed_1).setOnClickListener {
            currentRate = 1.0f
            speedPlay(1.0f)
            updateRateView()
        }
        binding.llSpeed.findViewById<TextView>(R.id.tv_speed_2).setOnClickListener {
            currentRate = 1.25f
            speedPlay(1.25f)
            updateRateView()
        }
        binding.llSpeed.findViewById<TextView>(R.id.tv_speed_3).setOnClickListener {
            currentRate = 1.5f
            speedPlay(1.5f)
            updateRateView()
        }

        // Drag seeking on the landscape progress bar is attached only when isTestUser holds.
        if (isTestUser()) {
            val helper = ProgressBarMoverHelper()
            helper.setOnSeekBarChangeListener(object :
                ProgressBarMoverHelper.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: ProgressBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Forwards every progress change straight to the current page's seekTo.
                    getCurrentPlayFragment()?.seekTo(progress)
                }

                // Dragging shows the overlay and cancels the pending hide. Releasing schedules the
                // same 12-second hide that onPlayResume uses.
                override fun onStartTrackingTouch(seekBar: ProgressBar) {
                    setViewAlpha(false)
                    if (runnable != null) {
                        uiHandler.removeCallbacks(runnable!!)
                        runnable = null
                    }
                }

                override fun onStopTrackingTouch(seekBar: ProgressBar) {
                    if (runnable == null) {
                        runnable = Runnable {
                            if (getCurrentPlayFragment()?.isPlaying == true) {
                                animateVideoView(true)
                            }
                            runnable = null
                        }
                        uiHandler.postDelayed(runnable!!, HIDDEN_DURATION)
                    }
                }
            })
            helper.attach(binding.progressBarH)
        }

        // The adapter passes taskItem to each page it builds. It has no data until the
        // listVideoList observer in initData supplies a list.
        pagerAdapter = InternalPageAdapter(childFragmentManager, taskItem).apply {
            setListener(onPlayerListener)
        }
        binding.viewPager.adapter = pagerAdapter
        // Swiping is allowed when there is no task or the task's status is 1. Otherwise swiping is
        // off, and pages move through listPosition and setCurrentItem.
        binding.viewPager.setScrollable(taskItem == null || taskItem?.status == 1)

        // Counts double taps starting at 1, and the check runs before the increment. So the test
        // hook fires on the 6th, 12th and later multiples of 6, and only with a task and a test
        // user.
        var tapCount = 1
        binding.viewPager.setOnActionListener(object : VerticalViewPager.OnActionListener {
            // A double tap plays the heart animation and calls toggleLike directly, whether or not
            // the like buttons are visible.
            override fun onDoubleTap(e: MotionEvent) {
                binding.loveView.startLikeAnimation(e)
                currentItem?.let { toggleLike(it.id) }
                if (tapCount % 6 == 0 && taskItem != null) {
                    if (isTestUser()) {
                        getCurrentPlayFragment()?.forTestUser()
                    }
                }
                tapCount++
            }

            // A single tap first closes the speed picker. While playing, it toggles the overlay;
            // when paused or with no page, it only shows the overlay. Revealing during playback
            // schedules a hide 12 s later, skipped if paused is set by then. That delayed hide is
            // not held in runnable, so onPlayPause and the seek bar don't cancel it.
            override fun onClick() {
                if (binding.llSpeed.visibility == View.VISIBLE) {
                    binding.llSpeed.visibility = View.GONE
                }
                val currentPlayFragment = getCurrentPlayFragment()
                if (currentPlayFragment != null && currentPlayFragment.isPlaying) {
                    if (videoViewHidden) {
                        animateVideoView(false)
                        Handler().postDelayed({
                            if (!paused) {
                                animateVideoView(true)
                            }
                        }, HIDDEN_DURATION)
                    } else {
                        animateVideoView(true)
                    }
                } else {
                    animateVideoView(false)
                }
            }
        })
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, p1: Float, p2: Int) {
                // Fires when a scroll settles exactly on the last page (offset 0). A second such
                // event 601 to 1199 ms after the previous one counts as a pull at the end and
                // calls firstLoad. Events at 0 and 800 ms trigger it, while 0 and 300 ms don't.
                // The timestamp is updated on every such event.
                if (position + 1 == (listVideoList.value?.size ?: 0) && p1 == 0f && p2 == 0) {
                    val step = System.currentTimeMillis() - lastTobBottomViewTime
                    if (step in 601..1199) {
                        listener?.firstLoad()
                    }
                    lastTobBottomViewTime = System.currentTimeMillis()
                }
            }

            // Every selection calls removeClickeHandler on the heart view, starts playback, resets
            // the speed to 1.0 and reloads the selected video's detail. Selecting the last page
            // asks the listener for more items.
            override fun onPageSelected(position: Int) {
                binding.loveView.removeClickeHandler()

                getCurrentPlayFragment()?.playStart()
                currentRate = 1.0f
                speedPlay(1.0f)
                updateRateView()
                val videos = listVideoList.value
                // Reads the same list the adapter shows, so position indexes it directly.
                currentItem = videos!![position]
                currentItem?.let { loadDetail(it.id) }
                lastPosition = position
                if (position == videos.size - 1) {
                    listener?.loadMore()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Runs when the heart view invokes its listener. If neither like button is selected and
        // the user is logged in, it clicks both like buttons, which runs their click listeners
        // even while the buttons are gone.
        binding.loveView.listener = {
            if (!binding.ibtLike.isSelected
                && !binding.ibtLikeH.isSelected
            ) {
                if (AccountRepository.isLogin()) {
                    binding.ibtLike.performClick()
                    binding.ibtLikeH.performClick()
                }
            }
        }
        // Starts observing only after the adapter and the listener exist, because the observers
        // use both.
        initData()
    }

    /**
     * True when the build's is_sdk_test string equals "1", or when the logged-in user's
     * isSpecialPhone is 1. It returns false when there is no user and the string doesn't match.
     */
    private fun isTestUser(): Boolean {
        if ("1" == resources.getString(R.string.is_sdk_test)) {
            return true
        }
        if (AccountRepository.getUser() == null
            || AccountRepository.getUser()!!.isSpecialPhone != 1
        ) {
            return false
        }
        return true
    }

    /**
     * Does nothing while the fragment is detached or when no page fragment is found.
     */
    private fun speedPlay(rate: Float) {
        if (activity == null) {
            return
        }
        getCurrentPlayFragment()?.speedPlay(rate)
    }

    /**
     * Makes the landscape time labels get their rotation only once for this fragment.
     */
    private var isFirstRun = true
    private var videoViews = ArrayList<View>()
    private var videoViewsH = ArrayList<View>()

    /**
     * Treats a missing page as not playing: it clears paused and shows the pause icon even when
     * there is nothing to resume. Pausing also shows the overlay.
     */
    private fun onPauseOrPlay() {
        val currentPlayFragment = getCurrentPlayFragment()
        if (currentPlayFragment == null || !currentPlayFragment.isPlaying) {
            paused = false
            currentPlayFragment?.playResume()
            binding.ivPlay.setImageResource(R.drawable.icons_pause_filled)
            binding.ivPlayH.setImageResource(R.drawable.icons_pause_filled)
        } else {
            paused = true
            currentPlayFragment.playPause()
            binding.ivPlay.setImageResource(R.drawable.icons_play_filled)
            binding.ivPlayH.setImageResource(R.drawable.icons_play_filled)
            animateVideoView(false)
        }
    }

    /**
     * Video list supplied by the owner. Each post replaces the adapter's data, and onPageSelected,
     * onPageScrolled and the listPosition observer index into it.
     */
    val listVideoList = MutableLiveData<ArrayList<VideoDetail>>()
    /**
     * Target page index, posted by the owner or by onPlayNext and handled in initData.
     */
    val listPosition = MutableLiveData<Int>()
    private lateinit var pagerAdapter: InternalPageAdapter
    private fun initData() {
        // When the last selected index is above the new list's size, the adapter is replaced with
        // a fresh one; otherwise the existing adapter just gets the new list. For example,
        // lastPosition 10 with 5 videos rebuilds, while 5 with 5 reuses. currentItem is then set
        // to the video at the pager's current index.
        listVideoList.observe(this) { videos ->
            if (videos != null) {
                if (lastPosition > videos.size) {
                    // A new adapter produces a new set of page fragments. It relies on
                    // onPlayListener, which onViewCreated sets before initData runs.
                    pagerAdapter = InternalPageAdapter(childFragmentManager, taskItem).apply {
                        setListener(onPlayListener!!)
                    }
                    binding.viewPager.adapter = pagerAdapter
                    pagerAdapter.setData(videos)
                    pagerAdapter.notifyDataSetChanged()
                } else {
                    pagerAdapter.setData(videos)
                    pagerAdapter.notifyDataSetChanged()
                }
                currentItem = listVideoList.value!![binding.viewPager.currentItem]
            }
        }
        // Ignores positions outside the current list; with no list the bound is -1, so every
        // position is ignored. It jumps without animation and loads the detail when the adapter
        // has an entry at that position. It restarts playback and resets the speed only when the
        // pager actually landed on that position.
        listPosition.observe(this, Observer { position ->
            if (position != null) {
                if (position < (listVideoList.value?.size ?: -1)) {
                    currentItem = listVideoList.value!![position]
                    binding.viewPager.setCurrentItem(position, false)
                    val detailId = if (pagerAdapter.data.isNullOrEmpty()) {
                        null
                    } else if (position >= pagerAdapter.data!!.size) {
                        null
                    } else {
                        pagerAdapter.data!![position]?.id
                    }
                    detailId?.let { loadDetail(it) }
                    if (binding.viewPager.currentItem == position) {
                        getCurrentPlayFragment()?.playStart()
                        currentRate = 1.0f
                        speedPlay(1.0f)
                        updateRateView()
                    }
                }
            }
        })
    }

    /**
     * Starts or stops the current page when a parent pager reports this fragment's visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getCurrentPlayFragment()?.playStart()
        } else {
            getCurrentPlayFragment()?.playStop()
        }
    }

    /**
     * Looks the page up by the tag FragmentPagerAdapter gives its fragments,
     * android:switcher:<pager id>:<item id>, where the default item id is the position. Returns
     * null while detached or before that page fragment has been added.
     */
    fun getCurrentPlayFragment(): PlayFragment? {
        if (activity == null) {
            return null
        }
        return childFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + binding.viewPager.currentItem) as PlayFragment?
    }

    private fun hideComment() {
        commentListDialog.dismiss()
    }

    /**
     * Shows the dialog first, then asks it to load the first comments for the current video. With
     * no current video, the dialog opens without loading.
     */
    private fun showComment() {
        commentListDialog.show(childFragmentManager, "commentList")
        currentItem?.id?.let { commentListDialog.loadFirst(it) }
    }

    /**
     * Refreshes the overlay from the server's copy of one video: like and collect selection,
     * watermark and PDF buttons. It then hands the PDF URL to the current page and switches that
     * page to horizontal play when isVertical is 0. Errors go to ApiException.isError, and
     * addDisposable tracks the subscription.
     */
    private fun loadDetail(id: Long) {
        val disposable = VideoRepository.getVideoDetail(id)
            .subscribe(
                { it: ApiResponseBean<VideoDetail> ->
                    val data = it.data
                    if (data != null) {
                        binding.ibtLike.isSelected = data.isSupport == 1
                        binding.ibtLikeH.isSelected = data.isSupport == 1
                        binding.ibtCollect.isSelected = data.isCollect == 1
                        binding.ibtCollectH.isSelected = data.isCollect == 1
                        binding.ivLogo.visibility = if (data.isShowWatermark == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.ivLogoH.visibility = if (data.isShowWatermark == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        pdfFileUrl = data.pdfUrl ?: ""
                        // A missing URL hides the PDF buttons. A present URL shows them only when
                        // withoutIcon is 0, so with 1 they stay hidden.
                        if (TextUtils.isEmpty(data.pdfUrl)) {
                            binding.ibtPdfH.visibility = View.GONE
                            binding.ibtPdf.visibility = View.GONE
                        } else {
                            if (withoutIcon == 0) {
                                binding.ibtPdfH.visibility = View.VISIBLE
                                binding.ibtPdf.visibility = View.VISIBLE
                            }
                        }
                        getCurrentPlayFragment()?.setPdfFileUrl(pdfFileUrl)
                        if (data.isVertical == 0) {
                            getCurrentPlayFragment()?.playWithWithHorizontal()
                        }
                    }
                }
            ) {
                ApiException.isError(it)
            }
        addDisposable(disposable)
    }

    /**
     * Calls the like endpoint, then reloads the detail so the buttons show the server's state
     * instead of a local flip.
     */
    private fun toggleLike(id: Long) {
        val disposable = VideoRepository.likeVideo(id)
            .subscribe(
                {
                    loadDetail(id)
                }
            ) {
                ApiException.isError(it)
            }
        addDisposable(disposable)
    }

    /**
     * Same flow as toggleLike, using the collect endpoint.
     */
    private fun toggleCollect(id: Long) {
        val disposable = VideoRepository.collectVideo(id)
            .subscribe({
                loadDetail(id)
            }) {
                ApiException.isError(it)
            }
        addDisposable(disposable)
    }

    /**
     * EventBus subscriber on the main thread, registered in onViewCreated. A refresh event
     * finishes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishThis(event: RefreshCodeEvent) {
        if (event.isRefresh) {
            requireActivity().finish()
        }
    }

    /**
     * On the last page, it opens the signature pad when the task's type is 14 and finishes the
     * activity otherwise. On any other page it posts the next index to listPosition, and the
     * observer moves the pager on the main thread.
     */
    fun onPlayNext() {
        val currentItem = this.binding.viewPager.currentItem
        if (currentItem == this.binding.viewPager.adapter!!.count - 1) {
            AppLogger.e("------", GsonHelper.toJson(taskItem))
            if (taskItem != null && taskItem!!.type == 14) {
                SignPadActivity.start(requireActivity(), taskItem!!.task_id)
            } else {
                requireActivity().finish()
            }
        } else {
            listPosition.postValue(currentItem + 1)
        }
    }

    /**
     * Builds one PlayFragment per video and wires each to the shared listener.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen resumed. setListener
     * must run before the first getItem, which asserts the listener is non-null.
     */
    private class InternalPageAdapter(fm: FragmentManager, var taskItem: TaskItem?) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var onPlayListener: PlayFragment.OnPlayerListener? = null
        fun setListener(onPlayerListener: PlayFragment.OnPlayerListener) {
            this.onPlayListener = onPlayerListener
        }

        override fun getItem(position: Int): Fragment {
            val fragment = PlayFragment.newInstance(data!![position], taskItem)
            fragment.setOnPlayerListener(onPlayListener!!)
            return fragment
        }

        @JvmName("putData") fun setData(data: ArrayList<VideoDetail>?) {
            this.data = data
        }

        var data: ArrayList<VideoDetail>? = null
        /**
         * Zero pages until data is set.
         */
        override fun getCount(): Int {
            return data?.size ?: 0
        }
    }


    /**
     * Request codes checked by onActivityResult. Only REQUEST_CODE_FACE is handled there;
     * REQUEST_CODE_SIGN starts the signature pad from the success popup.
     */
    private val REQUEST_CODE_FACE = 11
    private val REQUEST_CODE_SIGN = 112
    /**
     * Handles only an OK result for the face request, and its key.face.result extra picks the
     * outcome. Cancel and failure return an OK result to the caller with the beginner flag and a
     * face result code, then finish. Success shows the success popup, whose confirm button does
     * the same with the OK code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FACE && resultCode == Activity.RESULT_OK) {
            val result = data?.extras?.getInt("key.face.result") ?: 0
            when (result) {
                FaceLiveActivity.RESULT_CODE_CANCEL -> {
                    // requireActivity throws when the fragment is detached. The catch swallows
                    // that, so no result is set in that case.
                    try {
                        toast("答完题， 需要验证人脸才算是完成培训哦!")
                        val intent = Intent()
                        intent.putExtra("key.beginner", taskItem?.isBeginnerTask ?: 0)
                        intent.putExtra("face.result", TaskChildFragment.KEY_FACE_RESULT_CANCEL)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    } catch (e: java.lang.Exception) {

                    }
                }
                FaceLiveActivity.RESULT_CODE_SUCCESS -> {
                    if (activity != null) {
                        AppEventTracker.getInstance().sendTaskTrainFinishedTrack()
                        showSuccessDialog()
                    }

                }
                FaceLiveActivity.RESULT_CODE_FAILED -> {
                    val msg = data?.extras?.getString("key.face.msg") ?: ""
                    AppEventTracker.getInstance().sendTaskTrainFinishedTrack()
                    // Same detach handling as the cancel branch. The message from key.face.msg is
                    // shown after the result is set.
                    try {
                        val intent = Intent()
                        intent.putExtra("key.beginner", taskItem?.isBeginnerTask ?: 0)
                        intent.putExtra("face.result", TaskChildFragment.KEY_FACE_RESULT_FAILED)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                        toast(msg)
                    } catch (e: java.lang.Exception) {

                    }

                }
            }
        }
    }


    /**
     * Created on first use by showSuccessDialog. While it is showing, the back buttons do nothing,
     * and onDestroy closes it.
     */
    private var controller: SuccessPopViewController? = null

    /**
     * Sends a one-count increase for activity id 1, with the user's phone and an MD5 hash of the
     * user id as the token. Both become empty strings when no user is logged in. The result and
     * any error are ignored.
     */
    private fun increaseLotteryChance() {
        val params = HashMap<String, Any>()
        val userId = AccountRepository.getUser()?.id?.toString() ?: ""
        val securityToken = MD5Util.md5(userId)
        val phone = AccountRepository.getUser()?.phone ?: ""
        params["security_token"] = securityToken
        params["phone"] = phone
        params["activity_id"] = 1
        params["count"] = 1
        params["type"] = "increase"
        UserRepository.updateAndSaveUserLotteryCount(params).subscribe({}, {})
    }

    /**
     * Reuses one controller and replaces its action listener on every call. Confirm closes the
     * popup, returns the OK face result with the beginner flag and finishes. For a task with
     * is_need_sign 1, it then starts the signature pad with this fragment as the result target.
     * Close only saves guide-line state for a beginner task, when
     * GuideLineSaveState.isGuideLineNotDone2() holds.
     */
    private fun showSuccessDialog() {
        increaseLotteryChance()
        if (controller == null) {
            controller = SuccessPopViewController()
        }
        controller?.setOnActionListener(object : SuccessPopViewController.OnActionListener {
            override fun onSure() {
                controller?.close()
                val intent = Intent()
                intent.putExtra("key.beginner", taskItem?.isBeginnerTask ?: 0)
                intent.putExtra("face.result", TaskChildFragment.KEY_FACE_RESULT_OK)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
                taskItem?.let {
                    if (it.is_need_sign == 1) {
                        SignPadActivity.start(this@PlayListFragment, REQUEST_CODE_SIGN, it)
                    }
                }
            }

            override fun onClose() {
                taskItem?.let {
                    if (it.isBeginnerTask == 1 && GuideLineSaveState.isGuideLineNotDone2()) {
                        GuideLineSaveState.save(
                            GuideLineSaveState(
                                16,
                                0
                            )
                        )
                    }
                }
            }
        })
        // The popup is placed inside the fragment's play container.
        controller?.show(binding.flPlayContainer)
    }

    /**
     * Closes the popup and unregisters from EventBus before the base teardown; registration
     * happens in onViewCreated.
     */
    override fun onDestroy() {
        controller?.close()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
