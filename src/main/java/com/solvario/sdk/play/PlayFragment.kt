/*
 * Plays one video from fragment arguments and, when it ends, runs a quiz: an optional PDF first,
 * then a randomly picked question that a speech synthesizer reads aloud, with each answer posted
 * to the server. onAttach creates the player and synthesizer and reads id, orientation, task and
 * title, so onViewCreated can prepare the player and bind playListener to the video view. Player
 * events reach the host through OnPlayerListener, and playListener is detached in onPause and
 * reattached in onResume. videoQuestionWrapList is the shared pool of pending questions:
 * showQuestion removes one per ask, and playStart refills it. Watch progress is uploaded when
 * playback ends and in onStop.
 */
package com.solvario.sdk.play

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.account.VideoQuestion
import com.telravik.server.data.rx.account.WatchRecord
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.R
import com.solvario.sdk.databinding.ItemVideoPlayBinding
import com.solvario.sdk.question.QuestionsController
import com.solvario.sdk.question.VideoQuestionWrap
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.braneria.android.logger.AppLogger
import com.braneria.eventtracker.AppEventTracker
import com.braneria.eventtracker.WatchRecordTracker
import com.braneria.extension.toast
import com.braneria.pdfbrowser.PdfController
import com.braneria.player.VideoPlayer
import com.braneria.speechsdk.SpeechHelper
import com.braneria.speechsdk.SynthesizerListenerAdapter
import com.braneria.utils.DateUtils
import com.tencent.rtmp.ui.TXCloudVideoView

class PlayFragment : Fragment() {

    lateinit var mBinding: ItemVideoPlayBinding
    var listener: OnListFragmentInteractionListener? = null
    var taskItem: TaskItem? = null
    /**
     * Set from the "id" argument in onAttach, or 0 when there are no arguments;
     * attemptUploadWatchRecord reads the argument again instead of this field.
     */
    var videoId = 0L
    private var videoQuestions: ArrayList<VideoQuestion>? = null
    private var pdfFileUrl = ""
    var title = ""
    /**
     * onAttach overwrites this default, and it becomes false when arguments are missing.
     */
    private var isVertical = true
    var mVodPlayer: VideoPlayer? = null
    private val videoQuestionWrapList = ArrayList<VideoQuestionWrap>()
    private var onPlayerListener: OnPlayerListener? = null
    var questionsController: QuestionsController? = null
    var synthesizer: SpeechSynthesizer? = null
    /**
     * Permits one follow-up question after a wrong answer; reloadQuestion sets it back to true.
     */
    private var flagJumpQuestion = true
    /**
     * Last speed passed to speedPlay; sent as the rate of every watch-record upload.
     */
    var rate: Float = 1.0f
    private var playListener: VideoPlayer.OnPlayerListener? = null
    /**
     * Main-looper handler for the delayed close after a wrong answer; onDestroy clears it so that
     * close and restart cannot run after destruction.
     */
    private val errorHandler = Handler(Looper.getMainLooper())

    /**
     * Host callbacks. Most are forwarded from player events, but onPlayPause comes from playPause,
     * and onPlayRotationChange also comes from playWithWithHorizontal.
     */
    interface OnPlayerListener {
        fun onPlayEnd()

        fun onPlayProgressChange(progress: Int, max: Int)

        fun onPlayResume()

        fun onPlayPause()

        fun onLoading()

        fun onLoadingEnd()

        fun onTitleChange(title: String)

        fun onPlayRotationChange(vertical: Boolean)
    }

    fun setOnPlayerListener(onPlayerListener: OnPlayerListener) {
        this.onPlayerListener = onPlayerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ItemVideoPlayBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Runs before onCreateView and onViewCreated, which dereference mVodPlayer with !!, so the
     * player has to be created here first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the listener only if it implements the interface; otherwise
        // the onNext call after a correct answer is skipped.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        }
        videoId = arguments?.getLong("id") ?: 0L
        isVertical = arguments?.getBoolean("isVertical") ?: false

        taskItem = arguments?.getSerializable("taskItem") as TaskItem?
        title = arguments?.getString("name") ?: ""

        mVodPlayer = VideoPlayer(context)

        // A non-zero init code is only logged; the synthesizer is kept and later calls still go
        // through it.
        synthesizer = SpeechHelper.create(context, object : InitListener {
            override fun onInit(code: Int) {
                AppLogger.i(TAG, "InitListener init() code = $code")
                if (code != 0) {
                    AppLogger.e(TAG, "初始化失败,错误码：$code,请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
                }
            }
        })
    }

    /**
     * Skips the rest of the video by stopping the player and taking the same quiz path as
     * onPlayEnd; without a task it does nothing more, whereas onPlayEnd would replay.
     */
    fun forTestUser() {
        mVodPlayer!!.stop()
        taskItem?.let { taskItem ->
            if (taskItem.status != 1 && !TextUtils.isEmpty(pdfFileUrl)) {
                val group = activity?.findViewById<ViewGroup>(R.id.fl_play_container)
                val controller = PdfController()
                controller.show(group!!, pdfFileUrl, object : PdfController.OnActionListener {
                    override fun onAnswer() {
                        showQuestion()
                    }
                })
            } else {
                showQuestion()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mPlayView: TXCloudVideoView = mBinding.videoView
        mVodPlayer!!.prepare(mPlayView)
        playListener = object : VideoPlayer.OnPlayerListener {
            override fun onPlayFirstStart() {

            }

            override fun onPlayTitleChange(title: String?) {
                onPlayerListener?.onTitleChange(title ?: "")
            }

            // Order on completion: release the keep-screen-on flag, stop, and upload the full
            // duration with isOver = 1. Then run the quiz when there is a task, or loop back to
            // playStart when there is none.
            override fun onPlayEnd() {
                onPlayerListener?.onPlayEnd()

                requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                mVodPlayer!!.stop()
                attemptUploadWatchRecord(mVodPlayer!!.duration.toLong(), 1)
                taskItem?.let { taskItem ->
                    if (taskItem.status != 1 && !TextUtils.isEmpty(pdfFileUrl)) {
                        val group = activity?.findViewById<ViewGroup>(R.id.fl_play_container)
                        PdfController().show(group!!, pdfFileUrl, object : PdfController.OnActionListener {
                            override fun onAnswer() {
                                showQuestion()
                            }
                        })
                    } else {
                        showQuestion()
                    }
                } ?: run {
                    playStart()
                }
            }

            override fun onPlayProgress(progress: Int, max: Int) {
                onPlayerListener?.onPlayProgressChange(progress, max)
            }

            override fun onPrePlayStop() {

            }

            // The cover is hidden once playback starts, and the screen stays on until onPlayEnd
            // clears the flag.
            override fun onPlayStart() {
                mBinding.ivCover.visibility = View.GONE
                requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            override fun onPlayStop() {

            }

            override fun onPlayResume() {
                onPlayerListener?.onPlayResume()
            }

            override fun onPlayPause() {

            }

            override fun onPlayRotationChange(vertical: Boolean) {
                onPlayerListener?.onPlayRotationChange(vertical)
            }

            override fun onPlayWithPdfFile(pdfFileUrl: String) {

            }

            override fun onNetErr() {
                toast("网络异常， 请重新再试！")
            }

            override fun onLoading() {
                onPlayerListener?.onLoading()
            }

            override fun onLoadingEnd() {
                onPlayerListener?.onLoadingEnd()
            }

            override fun onNetStatus(player: Any?, param: Bundle?) {
                AppLogger.i(TAG, param)
            }

        }
        // Attached here for the first time; onPause and onResume later detach and reattach this
        // same object.
        mVodPlayer!!.setOnPlayerListener(playListener)

        //加载视频
        loadVideo()

        // Questions are read after the preload and copied into wrappers, so the pool is filled
        // before playback can end.
        videoQuestions = arguments?.getSerializable("questions") as ArrayList<VideoQuestion>?
        reloadQuestion()
    }

    /**
     * Without a task or remaining questions, or if anything throws, it rewinds to 0 and restarts
     * playback instead of asking.
     */
    fun showQuestion() {
        try {
            val group = activity?.findViewById<ViewGroup>(R.id.fl_play_container)
            val questionSize = videoQuestionWrapList.size
            if (taskItem != null && questionSize > 0) {
                // Math.random is in [0, 1), so with 3 questions a draw of 0.7 gives 2.1 and index
                // 2; the guard below maps any out-of-range index to 0.
                var index = (Math.random() * questionSize).toInt()
                if (index >= questionSize || index < 0) {
                    index = 0
                }
                val videoQuestionWrap = videoQuestionWrapList[index]
                // Removing the pick means later calls before the next reloadQuestion cannot repeat
                // it.
                videoQuestionWrapList.remove(videoQuestionWrap)
                playPause()
                if (questionsController == null) {
                    questionsController = QuestionsController()
                }

                // Stays null when there is no synthesizer, so the non-zero check below also logs
                // in that case.
                var allCharResult: Int? = null

                val content = videoQuestionWrap.videoQuestion.content
                val contentLength = content?.length ?: 0

                synthesizer?.let {
                    allCharResult = it.startSpeaking(content, object : SynthesizerListenerAdapter() {
                        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                            AppLogger.i(TAG, "eventType = $eventType, arg1 = $arg1, arg2 = $arg2, bundle = $obj")
                        }

                        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                            // Maps speech percent to a character count slightly ahead of the
                            // voice: with 40 characters and 50 percent, (50 + 5) * 40 / 100 = 22.
                            val progress = (percent + 5) * contentLength / 100
                            questionsController?.let {
                                it.onProgress(progress, content ?: "")
                            }
                            AppLogger.i(TAG, "beginPos = $beginPos  endPos = $endPos percent = $percent")
                        }
                    })
                }

                if (allCharResult != 0) {
                    AppLogger.i(TAG, "语音合成失败,错误码: $allCharResult")
                }
                // The flag is true only for a task with status 1 and auditStatus 2. The position
                // is index + 1 of questionSize, which was counted before the removal.
                questionsController?.showQuestion(QuestionsController.ControllerItem(group!!, videoQuestionWrap, taskItem?.let{it.status == 1 && it.auditStatus == 2} ?: false, true, index + 1, questionSize))
                questionsController?.setOnActionListener(object : QuestionsController.OnActionListener {
                    override fun onResult(isTrue: Boolean) {
                        // Posts the answer as 1 or 0 with the user id, or an empty string when
                        // there is no user; only failures are surfaced, as a toast.
                        VideoRepository.answerQuestion(AccountRepository.getUser()?.id?.toString() ?: "", videoQuestionWrap.videoQuestion.id.toString(), taskItem?.task_id.toString(), taskItem?.teamId.toString(), videoId.toString(), if (isTrue) 1 else 0).subscribe({

                        }, {
                            toast(it.message)
                        })
                    }

                    // After the congratulation speech finishes, it waits 100 ms, then asks the
                    // host to advance and closes with Correct.
                    override fun onCorrect() {
                        AppEventTracker.getInstance().sendAnswerQuestionWithTrainTrack()
                        synthesizer?.startSpeaking("恭喜你答对啦!", object : SynthesizerListenerAdapter() {
                            override fun onCompleted(error: SpeechError?) {
                                val handler = Handler()
                                handler.postDelayed({
                                    listener?.onNext()
                                    questionsController?.close(QuestionsController.IQuestionItem.Result.Correct)
                                }, 100)

                            }
                        })
                    }

                    // After the first wrong answer, if questions remain, one more question is
                    // asked and the flag blocks further retries. Otherwise, after 100 ms the
                    // dialog closes and playStart replays the video, which also refills the pool.
                    override fun onError() {
                        AppEventTracker.getInstance().sendAnswerQuestionWithTrainTrack()
                        synthesizer?.startSpeaking("很遗憾答错啦!", object : SynthesizerListenerAdapter() {
                            override fun onCompleted(error: SpeechError?) {
                                if (flagJumpQuestion && videoQuestionWrapList.isNotEmpty()) {
                                    flagJumpQuestion = false
                                    showQuestion()
                                } else {
                                    errorHandler.postDelayed({
                                        questionsController?.close(QuestionsController.IQuestionItem.Result.Error)
                                        playStart()
                                    }, 100)
                                }
                            }
                        })
                    }

                    // Only the NOT result restarts playback here; Correct and Error closes are
                    // handled by the callbacks above.
                    override fun onClosed(action: QuestionsController.IQuestionItem.Result) {
                        if (action == QuestionsController.IQuestionItem.Result.NOT) {
                            playStart()
                        }
                    }

                    override fun onAllQuestionCorrect(isDone: Boolean) {
                    }

                    override fun onNext() {
                    }

                    override fun onPre() {

                    }
                })
            } else {
                mVodPlayer!!.seekTo(0)
                playStart()
            }
        } catch (e: Exception) {
            mVodPlayer!!.seekTo(0)
            playStart()
        }

    }

    /**
     * Rebuilds the pool from the argument list; with null questions it stays empty, so
     * showQuestion takes the restart branch.
     */
    private fun reloadQuestion() {
        flagJumpQuestion = true
        videoQuestionWrapList.clear()
        videoQuestions?.let { videoQuestions ->
            for (videoQuestion in videoQuestions) {
                videoQuestionWrapList.add(VideoQuestionWrap(videoQuestion))
            }
        }
    }

    /**
     * Preloads only when the "url" key exists; a null value becomes an empty string.
     */
    private fun loadVideo() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("url")) {
                preLoad(args.getString("url") ?: "")
            }
        }

    }

    private fun preLoad(url: String) {
        mVodPlayer!!.preload(url)
    }

    /**
     * Pauses a playing video, then uploads the current position with the player's watch-end flag;
     * with zero progress nothing is uploaded.
     */
    override fun onStop() {
        super.onStop()
        if (mVodPlayer!!.isPlaying) {
            playPause()
        }
        if (mVodPlayer!!.progress > 0) {
            AppLogger.i("playFragment", "playStop, upload record")
            attemptUploadWatchRecord(mVodPlayer!!.progress.toLong(), mVodPlayer!!.isWatchEnd)
        }
    }


    /**
     * Pausing first still notifies the host through playPause; then the listener is detached so
     * player events are ignored until onResume.
     */
    override fun onPause() {
        super.onPause()
        if (mVodPlayer!!.isPlaying) {
            playPause()
        }
        mVodPlayer!!.setOnPlayerListener(null)
    }

    override fun onResume() {
        super.onResume()
        mVodPlayer!!.setOnPlayerListener(playListener)
    }


    /**
     * Every playthrough refills the question pool and resets the retry flag, so each run asks from
     * the full set.
     */
    fun playStart() {
        reloadQuestion()
        AppLogger.i("playStart: videoId - ", videoId)
        val url = arguments?.getString("url")
        mVodPlayer!!.play(url, title, isVertical)
    }

    /**
     * Treats progress as a percentage of duration: 25 with a duration of 200 seeks to 0.25 * 200 =
     * 50. Exceptions are swallowed.
     */
    fun seekTo(progress: Int) {
        val p = progress / 100.0f
        try {
            mVodPlayer!!.seekTo((p * mVodPlayer!!.duration).toInt())
        } catch (e: Exception) {
        }

    }

    /**
     * Only the render rotation changes and the host is told false; isVertical itself is left as it
     * was.
     */
    fun playWithWithHorizontal() {
        // rotate the render by 270 degrees for landscape
        mVodPlayer!!.renderRotation = 270
        onPlayerListener?.onPlayRotationChange(false)
    }

    val isPlaying: Boolean
        get() = mVodPlayer!!.isPlaying

    fun playPause() {
        mVodPlayer!!.pause()
        onPlayerListener?.onPlayPause()
    }

    fun speedPlay(rate: Float) {
        this.rate = rate
        mVodPlayer!!.speedPlay(rate)
    }

    /**
     * Starts over when nothing has played or the watch has ended (isWatchEnd 1); otherwise it
     * continues from the current position.
     */
    fun playResume() {
        if (mVodPlayer!!.progress == 0 || mVodPlayer!!.isWatchEnd == 1) {
            playStart()
        } else {
            mVodPlayer!!.resume()
        }
    }

    /**
     * The player is stopped only while the fragment is attached to a context.
     */
    fun playStop() {
        if(context != null) {
            mVodPlayer!!.stop()
        }
    }

    /**
     * Sends the progress twice: to the repository, whose result is ignored, and as a WatchRecord
     * to the tracker. With a task, the record carries its task id and a 1 when task_id > 0, and
     * also fires the look-video train event. Without a task, both fields are 0 and no train event
     * is sent.
     */
    fun attemptUploadWatchRecord(progress: Long, isOver: Int) {
        val videoId = arguments?.getLong("id") ?: 0L

        VideoRepository.pushWatchRecord(videoId.toString(), progress.toString(), rate.toString(), isOver == 1).subscribe({

        }, {

        })

        taskItem?.let {
            val watchRecord = WatchRecord(
                videoId,
                progress,
                isOver,
                false,
                0,
                DateUtils.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS.format(System.currentTimeMillis()),
                0,
                it.task_id.toLong(), if (it.task_id > 0) 1 else 0
            )
            WatchRecordTracker.getInstance().sendWatchRecord(watchRecord)
            AppEventTracker.getInstance().sendLookVideoWithTrainTrack()
        } ?: run {
            val watchRecord = WatchRecord(
                videoId,
                progress,
                isOver,
                false,
                0,
                DateUtils.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS.format(System.currentTimeMillis()),
                0,
                0, 0
            )
            WatchRecordTracker.getInstance().sendWatchRecord(watchRecord)
        }
    }

    /**
     * Pending delayed callbacks are cancelled before the player stops and the video view is
     * released, and any speech in progress is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler.removeCallbacksAndMessages(null)
        mVodPlayer!!.stop()
        mBinding.videoView.onDestroy()
        synthesizer?.let {
            synthesizer?.stopSpeaking()
        }
    }

    /**
     * Must be set before playback ends or forTestUser runs for the PDF step to appear; an empty
     * value skips it.
     */
    fun setPdfFileUrl(pdfFileUrl: String) {
        this.pdfFileUrl = pdfFileUrl
    }


    companion object {

        private const val TAG = "PlayFragment"

        /**
         * Packs the keys that onAttach, onViewCreated, loadVideo and playStart read back; "cover"
         * is stored but not read in this class. isVertical is true only when the detail's value is
         * 1.
         */
        fun newInstance(videoDetail: VideoDetail, taskItem: TaskItem?): PlayFragment {
            val fragment = PlayFragment()
            val args = Bundle()
            args.putString("url", videoDetail.url)
            args.putLong("id", videoDetail.id)
            args.putString("cover", videoDetail.cover)
            args.putString("name", videoDetail.title)
            args.putSerializable("taskItem", taskItem)
            args.putBoolean("isVertical", videoDetail.isVertical == 1)
            args.putSerializable("questions", videoDetail.questions)
            fragment.arguments = args
            return fragment
        }
    }
}
