/*
 * Edits one content record's text and lets the user add to it by speech dictation, attach an
 * uploaded video, and preview the result. The Data passed to start is fetched by contentId to fill
 * the first text field. Dictation results collect in mIatResults and are rewritten into the second
 * field each time. A recorded video path comes back through onActivityResult. beginUpload then
 * gets an upload signature, publishes the file and stores the publish result, which drives the
 * thumbnail and the player. Preview joins both text fields.
 */
package tech.dg.telravik.ui.safe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.telravik.server.data.rx.ApiBuild
import com.telravik.server.data.rx.account.Data
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.play.PlayListActivity
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.face.ActivityStarterRequest
import com.braneria.face.UploadVideoActivity
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import org.json.JSONException
import org.json.JSONObject
import tech.dg.telravik.databinding.ActivityPdfsafeEditorBinding
import tech.dg.telravik.videoupload.TXUGCPublish
import tech.dg.telravik.videoupload.TXUGCPublishTypeDef
import tech.dg.telravik.videoupload.TXUGCPublishTypeDef.TXPublishParam
import tech.dg.telravik.videoupload.TXUGCPublishTypeDef.TXPublishResult

class PDFSafeEditorActivity : BaseViewBindingActivity<ActivityPdfsafeEditorBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityPdfsafeEditorBinding get() = ActivityPdfsafeEditorBinding::inflate

    companion object {

        private const val TAG = "PDFSafeEditorActivity"

        /**
         * Extra key under which start stores the Data; onCreate reads it back with a non-null
         * cast, so launching this screen without that extra throws there.
         */
        private const val KEY_USE_QB_SDK_DATA = "key.url.PDFSafeEditorActivity.data"
        /**
         * KEY_DATA names the result extra holding the recorded video path, and KEY_CODE is the
         * request code; both go out in ActivityStarterRequest and are matched again in
         * onActivityResult.
         */
        private const val KEY_DATA = "PDFSafeEditorActivity.data.key"
        private const val KEY_CODE = 1001

        @JvmStatic
        fun start(context: Context, data: Data) {
            val intent = Intent(context, PDFSafeEditorActivity::class.java)
            intent.putExtra(KEY_USE_QB_SDK_DATA, data)
            context.startActivity(intent)
        }
    }

    /**
     * Set once in onCreate; publish completion writes videoUrl into it, and both preview actions
     * pass it on.
     */
    lateinit var data: Data

    // for voice dictation
    private lateinit var mIat: SpeechRecognizer
    private lateinit var mIatDialog: RecognizerDialog
    /**
     * Dictation fragments keyed by the result's sn field; LinkedHashMap keeps insertion order, so
     * joined text follows arrival order, and a repeated sn replaces its earlier text.
     */
    private val mIatResults = LinkedHashMap<String, String>()
    private lateinit var mSharedPreferences: SharedPreferences
    /**
     * Preferences file read by setParam for accent, endpoint timeouts and punctuation.
     */
    private val PREFER_NAME = "com.iflytek.setting"

    /**
     * Null means no video is attached: set on publish completion, cleared by the close icon, and
     * the thumbnail click does nothing while it is null.
     */
    var mTXPublishResult: TXPublishResult? = null
    /**
     * Created on the first successful signature and then reused, so its listener is attached only
     * once.
     */
    private var mVideoPublish: TXUGCPublish? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        data = intent.getSerializableExtra(KEY_USE_QB_SDK_DATA) as Data

        // A null contentId is sent as an empty id; on success the first field is filled and the
        // cursor moved to its end, and failures are only logged.
        val disposable = UserRepository.content((data.contentId ?: "").toString())
            .subscribe({
                binding.etContent.setText(it.data.content)
                binding.etContent.setSelection(binding.etContent.length())
            }, {
                AppLogger.e(TAG, it)
            })
        addDisposable(disposable)


        // Previews the stored server file for this content, addressed by contentId, not the text
        // being edited.
        binding.tvPreviewPdf.setOnClickListener {
            val url =
                "${ApiBuild.APP_COMMON_HOST}/api/project/disclose/contents/${data.contentId}/file"
            PdfPreviewActivity.startByQbsdk(this@PDFSafeEditorActivity, url, data)
        }

        // Both creation callbacks only log their init code; failures are not handled further.
        mIat = SpeechRecognizer.createRecognizer(this) { code ->
            AppLogger.d(TAG, code)
        }
        mIatDialog = RecognizerDialog(this) { code ->
            AppLogger.d(TAG, code)
        }
        // Must be assigned before setParam, which reads every tunable value from these
        // preferences.
        mSharedPreferences = getSharedPreferences(PREFER_NAME, MODE_PRIVATE)

        setParam()

        mIatDialog.setListener(object : RecognizerDialogListener {
            override fun onResult(recognizerResult: RecognizerResult, code: Boolean) {
                AppLogger.d(TAG, recognizerResult)
                printResult(recognizerResult)
            }

            override fun onError(speechError: SpeechError?) {
                AppLogger.d(TAG, speechError)
            }
        })

        // Dictation needs camera and microphone permission together; if either is denied, only a
        // toast is shown.
        binding.tvBottomAction.setOnClickListener {
            Permissions.request(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                callback = object : OnPermissionResultListener {
                    override fun allGranted(permissionArr: ArrayList<PermissionResult>) {
                        showRecognizer()
                    }

                    override fun denied(
                        grantedArr: ArrayList<PermissionResult>,
                        deniedArr: ArrayList<PermissionResult>
                    ) {
                        toast("需要授权权限才能使用")
                    }
                })
        }
        // Opens the recorder for a result; the recorded path arrives in onActivityResult under
        // KEY_DATA.
        binding.flRound.setOnClickListener {
            Permissions.request(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                callback = object : OnPermissionResultListener {
                    override fun allGranted(permissionArr: ArrayList<PermissionResult>) {
                        UploadVideoActivity.start(
                            this@PDFSafeEditorActivity,
                            ActivityStarterRequest(KEY_CODE, KEY_DATA)
                        )
                    }

                    override fun denied(
                        grantedArr: ArrayList<PermissionResult>,
                        deniedArr: ArrayList<PermissionResult>
                    ) {
                        toast("需要授权权限才能使用")
                    }
                })
        }

        // Detaches the video locally: clears the result, hides thumbnail and close icon, and
        // restores the title; the uploaded file itself is untouched.
        binding.ivPicClose.setOnClickListener {
            mTXPublishResult = null
            binding.ivPicture.visibility = View.GONE
            binding.ivPicClose.visibility = View.GONE
            binding.tvPictureTitle.text = "添加视频"
        }
        binding.ivPicture.setOnClickListener {
            mTXPublishResult?.let {
                // Only the cover and video URLs come from the publish result; every other field is
                // filled with zero, empty or null so the player can open it.
                val videoDetail = VideoDetail(
                    0, it.coverURL, 0L, 0L, 0, 0L, "", "", it.videoURL, false, "",
                    0, "", 0, 0, 0, null, 0L, 0, 1, 0, ""
                )
                val intent = PlayListActivity.openIntentByItemWithActionIcons(
                    this@PDFSafeEditorActivity,
                    videoDetail
                )
                startActivity(intent)
            }
        }
    }

    override fun getTopBar() = titleBuilder(this@PDFSafeEditorActivity, "编辑交底内容")
        .right(
            TopBarItem.Builder()
                .textColor(Color.BLACK)
                .text("预览")
                .listener {

                    // Joins both fields with CRLF, e.g. "A" and "B" give "A\r\nB", and passes this
                    // text rather than a URL to startByQbsdk.
                    val content = binding.etContent.text.toString() + "\r\n" + binding.etContentOther.text.toString()
                    PdfPreviewActivity.startByQbsdk(this@PDFSafeEditorActivity, content, data)
                }
                .build(this, 0)
        )
        .build(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uploads start only for KEY_CODE with RESULT_OK and a non-null intent; the extra is cast
        // to a non-null String.
        if (requestCode == KEY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val url = it.getSerializableExtra(KEY_DATA) as String
                    AppLogger.d(TAG, url)
                    beginUpload(url)
                }
            }
        }
    }

    /**
     * Shows progress, fetches an upload signature, then publishes the local file with it; the
     * progress dialog is closed by the completion callback, an immediate publish failure or a
     * signature error.
     */
    private fun beginUpload(url: String) {
        showProgressDialog("上传中...")
        val disposable = UserRepository.signature().subscribe({
            if (mVideoPublish == null) {
                //创建点播对象
                mVideoPublish = TXUGCPublish(applicationContext, "independence_android")
                //设置上传的回调，可以获得上传的进度，以及上传成功与否信息
                mVideoPublish!!.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
                    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                        AppLogger.i("onPublishProgress", uploadBytes)
                    }

                    // Runs once per publish; result may be null, in which case only the dialog is
                    // closed and the stored result becomes null.
                    override fun onPublishComplete(result: TXPublishResult?) {
                        dismissProgressDialog()
                        mTXPublishResult = result
                        AppLogger.i("onPublishComplete retCode", result?.retCode)
                        AppLogger.i("onPublishComplete descMsg", result?.descMsg)
                        AppLogger.i("onPublishComplete videoId", result?.videoId)
                        AppLogger.i("onPublishComplete videoURL", result?.videoURL)
                        AppLogger.i("onPublishComplete coverURL", result?.coverURL)
                        result?.let {
                            // Keeps the uploaded URL on the shared Data so later previews carry
                            // it.
                            data.videoUrl = it.videoURL
                        }

                        if (result != null) {
                            binding.ivPicture.visibility = View.VISIBLE
                            binding.ivPicClose.visibility = View.VISIBLE
                            binding.tvPictureTitle.text = "点击预览视频"

                            // Hands the new video's fileId to the server task named here once the
                            // upload has finished.
                            val params: HashMap<String, Any> = hashMapOf()
                            params["fileId"] = result.videoId
                            params["taskName"] = "telravik-video-task"
                            // The task call ignores its success and reports its error.
                            UserRepository.executeTask(params).subscribe({}, {
                                AppLogger.e(TAG, it)
                                toast(it.message)
                            })
                        }
                    }
                })
            }
            //发布视频
            val param = TXPublishParam().apply {
                signature = it.data.signature
                videoPath = url
            }
            // A non-zero return is treated as an immediate failure; zero means the outcome will
            // come through onPublishComplete.
            val vodSessionKey = mVideoPublish!!.publishVideo(param)
            if (vodSessionKey != 0) {
                dismissProgressDialog()
                toast("上传失败!")
            }
        }, {
            // Signature request failed, so nothing was published.
            dismissProgressDialog()
            toast(it.message)
        })
        addDisposable(disposable)
    }


    /**
     * Stores one recognizer result and rewrites the whole second field from all stored fragments,
     * moving the cursor to the end.
     */
    private fun printResult(results: RecognizerResult) {
        // Text is taken from the same JSON string that sn is read from.
        val text = JsonParser.parseIatResult(results.resultString)
        var sn = ""
        try {
            val resultJson = JSONObject(results.resultString)
            // If the JSON cannot be parsed, sn stays empty, so every such result shares the empty
            // key and replaces the last one.
            sn = resultJson.optString("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        mIatResults[sn] = text
        val resultBuffer = StringBuffer()
        // Text from earlier dictation sessions is kept under one entry, and each new result is
        // appended after it.
        for (key in mIatResults.keys) {
            resultBuffer.append(mIatResults[key])
        }

        binding.etContentOther.setText(resultBuffer.toString())
        binding.etContentOther.setSelection(binding.etContentOther.length())
    }

    /**
     * 参数设置
     */
    private fun setParam() {
        // 清空参数
        mIat.setParameter("params", null)

        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud")
        // 设置返回结果格式
        mIat.setParameter("result_type", "json")
        // Accent defaults to "mandarin" when unset, and a stored null becomes an empty string.
        val accent = mSharedPreferences.getString("iat_language_preference", "mandarin") ?: ""
        // 设置语言
        mIat.setParameter("language", "zh_cn")
        mIat.setParameter("accent", accent)

        // Logs the language read back from the recognizer after it was set.
        Log.e(TAG, "last language:" + mIat.getParameter("language"))

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"))

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1000"))

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"))

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav")
        // getExternalFilesDir may return null, for example when storage is unavailable, and the !!
        // then throws here.
        mIat.setParameter("asr_audio_path", getExternalFilesDir("msc")!!.absolutePath + "/iat.wav")
    }

    /**
     * 显示听写弹窗
     */
    internal fun showRecognizer() {
        // Example: fragments {"1": "ab", "2": "cd"} become {"previous": "abcd"}; with nothing
        // stored, the map is just cleared.
        val previous = mIatResults.values.joinToString("")
        mIatResults.clear()
        // Preserving earlier text under one key means the new session's sn values cannot overwrite
        // it.
        if (previous.isNotEmpty()) mIatResults["previous"] = previous
        mIatDialog.show()
        toast("请开始说话…")
    }

    /**
     * Closes the dialog and cancels and frees the recognizer before the activity is torn down.
     */
    override fun onDestroy() {
        mIatDialog.dismiss()
        mIat.cancel()
        mIat.destroy()
        super.onDestroy()
    }
}
