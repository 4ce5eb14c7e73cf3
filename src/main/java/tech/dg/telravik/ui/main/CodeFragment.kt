/*
 * Shows the user's pass on the home screen: a coloured QR code, text about how long the code stays
 * valid, a tip banner, a running clock, a grid of three learning entries and an unread-message
 * badge. On each resume, loadUser fetches and caches the profile and then calls loadData, which
 * requests the passport with the role and corp ids kept in SpHelper, wraps it in an item and draws
 * it with setView. When the user is logged out or not verified, or the request fails,
 * setViewWithoutError draws a placeholder item whose tip leads to login, identity verification or
 * joining a team. EventBus events drive identity confirmation after ID-card capture, the
 * red-packet entry, passport refreshes after signing, and logout. Face verification guards
 * learning: goToLearn asks for permissions, startLearning chooses verification or direct
 * navigation, and navigate opens the play list for the first overdue task.
 */
package tech.dg.telravik.ui.main

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.telravik.libauthsdk.FaceInputData
import cn.telravik.libauthsdk.IIdCardInterface
import cn.telravik.libauthsdk.OnFaceListener

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.server.data.event.LogoutEvent
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.message.MessageRepository
import com.telravik.server.data.rx.video.TeachCode
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.FinishEvent
import com.solvario.sdk.play.PlayListActivity
import com.github.gcacace.signaturepad.RefreshCodeEvent
import com.github.gcacace.signaturepad.SignPadActivity
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.braneria.adapter.AbsListAdapter
import com.braneria.adapter.CommonViewHolder
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewStubFragment
import com.braneria.eventtracker.AppEventTracker
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.util.GsonHelper
import com.braneria.utils.DateUtils
import com.braneria.utils.SystemUtils
import com.braneria.utils.ToastHelper
import com.tencent.bugly.idasc.crashreport.CrashReport
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.functions.Function3
import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ItemCodeFragmentBinding
import tech.dg.telravik.event.CodeColorEvent
import tech.dg.telravik.event.SetConfirmEvent
import tech.dg.telravik.event.ShowEvent
import tech.dg.telravik.helper.JVerificationHelper
import tech.dg.telravik.ui.account.SelectIdCardActivity
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.apply.ApplyForClassActivity
import tech.dg.telravik.ui.attendance.AttendancePdfActivity
import tech.dg.telravik.ui.main.message.MessageActivity
import tech.dg.telravik.ui.redpackage.RedBagActivity
import tech.dg.telravik.ui.safe.SafeLookActivity
import tech.dg.telravik.widget.dialog.CommonCenterTipsDialog
import tech.dg.telravik.widget.util.NewDateUtils

/**
 * The layout is inflated lazily through a view stub, so binding is usable only after
 * onCreateViewAfterViewStubInflated has run; onStart checks hasInflated for that reason.
 */
class CodeFragment : BaseViewStubFragment<ItemCodeFragmentBinding>() {
    companion object {
        /**
         * Request code handed to startActivityForResult when navigate opens the play list for a
         * task.
         */
        private const val REQUEST_CODE_NAVIGATE_TO_LOOK_VIDEO: Int = 13;
        private const val TAG: String = "CodeFragment"

    }

    /**
     * Project tag of the passport currently drawn, set to tags[0] by loadData and cleared whenever
     * the placeholder is shown; setView writes its title and id into SpHelper.
     */
    private var currentTag: EnterpriseTag? = null

    /**
     * ID-card result kept from the last SetConfirmEvent that carried data with flag 1.
     */
    var exidCardResult: EXIDCardResult? = null

    /**
     * Day difference between the green-code expiration date and today, computed by loadData;
     * setView treats a positive value as days remaining, a negative value as days expired, and 0
     * (the reset value) as nothing to show.
     */
    private var greencodevalidperiod: Int = 0

    /**
     * Item last drawn from a real passport, or null while the placeholder is shown; the type is
     * fully qualified because the nested data class InnerItem shadows that simple name inside this
     * class.
     */
    private var innerItem: tech.dg.telravik.ui.main.InnerItem? = null
    /**
     * Unsigned user-task id from the passport; loadData stores 0 when the server sends none, so it
     * is null only before the first load, and setView wires the signing click only when it is
     * non-null.
     */
    private var taskid: Int? = null
    private var teamid: Int = 0

    /**
     * Same day difference as greencodevalidperiod, but for the yellow-code expiration date;
     * setView uses it for the red and orange colour texts.
     */
    private var yellowCodeValidPeriod: Int = 0

    /**
     * Clock that ticks once per second for an hour and restarts itself in onFinish, so it keeps
     * running until onStop cancels it; each tick writes the current time, with seconds, into
     * tvTime.
     */
    private val countDownTimer = object : CountDownTimer(3600 * 1000L, 1000) {
        override fun onFinish() {
            start()
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.tvTime.text = DateUtils.formatDataTimeSEC(System.currentTimeMillis())
        }
    }
    /**
     * True until the first onResume has called loadUser; only that call can set IS_JUMP_AUTH back
     * to true for an unverified user.
     */
    private var firstly: Boolean = true
    /**
     * When true, onResume calls showRedDialog; a ShowEvent with isShow clears it, and a successful
     * one-tap login sets it again.
     */
    private var first = true
    /**
     * Holds at most one tag, built from the passport project; it is cleared at the start of every
     * successful passport response.
     */
    private val tags = ArrayList<EnterpriseTag>()
    private var projectid: String = ""
    private val hasNeedSignList = ArrayList<Boolean>()
    /**
     * Confirmation parameters copied into FaceInputData by uploadConfirmAuth; they start as empty
     * strings.
     */
    var confirmOrderNo: String = ""
    var confirmAppId: String = ""
    var confirmName: String = ""
    var confirmId: String = ""
    var confirmNonce: String = ""
    var confirmUserId: String = ""
    var confirmSign: String = ""

    /**
     * EventBus throws if the same subscriber registers twice, and the view stub can be inflated
     * again while this instance lives, hence the isRegistered guard; the matching unregister is in
     * onDestroy.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Initialises crash reporting with the app id from string resources each time the stub is
        // inflated.
        CrashReport.initCrashReport(requireActivity().application, requireActivity().application.getString(R.string.bugly_appId), true);
        val innerAdapter = InnerAdapter()
        // Clicks are ignored while logged out. Positions 0 and 2 both require a verified user and
        // both open LearnActivity; they differ only in the isSpecial flag saved first (false for
        // 0, true for 2). Position 1 opens SafeLookActivity, and any other position shows a "not
        // open yet" toast.
        innerAdapter.setOnItemClickListener { view, item, i ->
            if (!AccountRepository.isLogin()) return@setOnItemClickListener
            when (i) {
                0 -> {
                    var user = AccountRepository.getUser()
                    if (user == null || user.isRealName != 1) {
                        Toast.makeText(requireActivity(), "请先进行实名认证！！！", Toast.LENGTH_SHORT).show()
                        return@setOnItemClickListener
                    }
                    SpHelper.saveData("isSpecial", false)
                    startActivity(Intent(requireActivity(), LearnActivity::class.java))
                }
                1 -> {
                    SafeLookActivity.start(requireContext())
                }
                2 -> {
                    var user = AccountRepository.getUser()
                    if (user == null || user.isRealName != 1) {
                        Toast.makeText(requireActivity(), "请先进行实名认证！！！", Toast.LENGTH_SHORT).show()
                        return@setOnItemClickListener
                    }
                    SpHelper.saveData("isSpecial", true)
                    startActivity(Intent(requireActivity(), LearnActivity::class.java))
                }
                else -> {
                    toast("暂未开放,敬请期待!")
                }
            }
        }
        binding!!.rvApp.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding!!.rvApp.adapter = innerAdapter

        // The three entries line up with positions 0, 1 and 2 in the click handler above, so
        // reordering or inserting entries changes which action each one triggers.
        innerAdapter!!.setItems(
            arrayListOf(
                InnerItem(R.mipmap.code_icon_study, "岗前学习任务"),
                InnerItem(R.mipmap.ic_safe_task_e, "交底任务"),
                InnerItem(R.drawable.ic_task, "专题培训")
            )
        )
        // The message area opens the message list; loadMessage keeps the unread badge on it
        // current.
        binding!!.flMsgContainer.setOnClickListener {
            MessageActivity.start(requireContext())
        }


        // Starts the clock the first time, because onStart skipped it while the stub was not yet
        // inflated.
        countDownTimer.start()
    }

    /**
     * Asks the server whether a red packet exists for the user's phone, the stored corp id and the
     * role id, then shows or hides the rlRed entry. With an end time it also shows either an
     * hours/minutes/seconds countdown (less than a day left) or a "countdown N days" text, and
     * attaches a click that opens RedBagActivity.
     */
    private fun checkRed() {
        if (AccountRepository.getUser() != null) {
            var phone = AccountRepository.getUser()?.phone.toString()
            var corpId = SpHelper.getString("key_crop_id")
            var roleId = SpHelper.getInt("role_id")
            var disposable =
                UserRepository.checkHasRedPackage(phone, corpId, roleId.toString()) //
                    .subscribe({ response ->
                        hideLoadingDialog()

                        val redPacketStatus = response.data.redPacketStatus
                        val corpName = response.data.corpName
                        val redPacketCoverUrl = response.data.redPacketCoverUrl
                        val redPacketTitle = response.data.redPacketTitle
                        val endTime = response.data.endTime

                        // When endTime is empty the entry is made visible, but the method returns
                        // before the countdown and the click handler are set up.
                        if (redPacketStatus) {
                            binding.rlRed.visibility = View.VISIBLE
                            if (TextUtils.isEmpty(endTime)){
                                return@subscribe
                            }
                            val currentDateString = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss")
                            // endTime comes in milliseconds and is divided by 1000 before
                            // stampToDate formats it; the day difference between that date and now
                            // decides which countdown form is used.
                            var dateDiffDay = NewDateUtils.dateDiffDay(
                                NewDateUtils.stampToDate((endTime.toLong() / 1000).toString()),
                                currentDateString,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            if (dateDiffDay < 1) {
                                binding.timerView.visibility = View.VISIBLE
                                binding.tvTimeEnd.visibility = View.GONE

                                var sdf: SimpleDateFormat =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                // Splits the remaining milliseconds into days, hours and minutes;
                                // for example 90,061,000 ms gives day 1, hour 1, min 1, and
                                // seconds 90061 − (86400 + 3600 + 60) = 1, so the timer gets "25",
                                // "1", "1" because days are folded into the hour count.
                                try {
                                    val dt: Date = sdf.parse(currentDateString);
                                    val expireTime: Date = sdf.parse(NewDateUtils.stampToDate((endTime.toLong() / 1000).toString()));
                                    val time = expireTime.time - dt.time;
                                    var day = time / (24 * 60 * 60 * 1000)
                                    var hour = (time - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                                    var min = (time - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000)
                                    binding.timerView.setTime("" + (day * 24 + hour), "" + (min),"" + (time / 1000 - (day * 24 * 60 * 60 + hour * 60 * 60 + min * 60)))
                                    binding.timerView.start()
                                } catch (e: Exception) {
                                    e.printStackTrace();
                                }


                            } else {
                                binding.timerView.visibility = View.GONE
                                binding.tvTimeEnd.visibility = View.VISIBLE

                                // The label reads "countdown N days", where N is the day
                                // difference computed above.
                                binding.tvTimeEnd.text = "倒计时" + dateDiffDay + "天"
                            }


                            // Hands the packet's corp name, cover URL and title to the red-packet
                            // page.
                            binding.rlRed.setOnClickListener {
                                val intent = Intent(requireActivity(), RedBagActivity::class.java)
                                intent.putExtra("corpName", corpName)
                                intent.putExtra("redPacketCoverUrl", redPacketCoverUrl)
                                intent.putExtra("redPacketTitle", redPacketTitle)

                                startActivity(intent)
                            }
                        } else {
                            binding.rlRed.visibility = View.GONE

                        }
                    }, { throwable ->
                        hideLoadingDialog()
                    })
            // Tying the request to the fragment's disposables lets the base class dispose it, so
            // the callback does not run on a torn-down view.
            addDisposable(disposable)
        }
    }

    private fun goToMiniprogram() {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
        req.path = "operation_plus/pages/yiqing/daka/user/index/index.html?cityCode=4406&service_id=1" //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * Pairs with the guarded register in onCreateViewAfterViewStubInflated, so subscriptions last
     * for the whole fragment instance rather than one view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs identity confirmation after an ID card is captured: with data present and flag 1 it
     * keeps the card result and starts face authentication through the SDK interface of type 1,
     * using the card number and name. A result with code 1 and isSuccess true uploads the identity
     * fields plus the captured face image; any other result only shows a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConfirmInfo(event: SetConfirmEvent) {
        hideLoadingDialog()
        if (event.data != null && 1 == event.flag) {
            val idCardData = event.data
            exidCardResult = event.data

            showLoadingDialog(requireContext())

            IIdCardInterface.getIdCardInterface(
                requireActivity(),
                1
            )
                .startFaceAuth(requireActivity(), idCardData.cardNum, idCardData.name){
                        code,message,exception,isSuccess ->
                    AppLogger.e("onSdkComplete308", "code =" + code + ",message=" + message+ "result = " + GsonHelper.toJson(isSuccess))
                    hideLoadingDialog()

                    if (code == 1 && isSuccess == true) {
                        // linkedMapOf keeps insertion order, so the fields reach updateFace in the
                        // order written here.
                        var map = linkedMapOf<String, String>()

                        map["address"] = idCardData.address
                        map["birth"] = idCardData.birth
                        map["faceid_image"] = IIdCardInterface.getIdCardInterface(
                                requireActivity(),
                                1
                            ).getBase64Image()
                        map["id_card"] = idCardData.cardNum
                        map["realname"] = idCardData.name
                        map["sex"] = idCardData.sex

                        // Logs only the key names, not the identity values.
                        LogUtils.e(Gson().toJson(map.keys))
                        val disposable =
                            UserRepository.updateFace(map).subscribe({
                                    // The avatar upload is started separately, its result is
                                    // ignored, and its disposable is not tracked.
                                    UserRepository.updateAvatar(
                                        IIdCardInterface.getIdCardInterface(
                                            requireActivity(),
                                            1
                                        ).getBase64Image()
                                    )
                                        .subscribe({
                                        }, {})

                                    hideLoadingDialog()

                                    // Closes the ID-card selection page only if it is the activity
                                    // currently on top.
                                    if (AppStarter.topActivity is SelectIdCardActivity) {
                                        AppStarter.topActivity.finish()

                                    }

                                    hideLoadingDialog()

                                    toast("实名认证成功!")

                                    // Order matters: FinishEvent is posted first, then the
                                    // apply-for-class page opens, then loadUser refreshes the
                                    // profile, which now reports a verified user and so reloads
                                    // the passport.
                                    EventBus.getDefault().post(FinishEvent(true))
                                openApplyClassPageAfterRealname()
                                    loadUser(firstly)
                                },
                                { throwable ->
                                    hideLoadingDialog()

                                    toast(throwable.message)
                                })

                        addDisposable(disposable)
                    } else {
                        hideLoadingDialog()

                        // Release builds show the SDK message; test builds (is_sdk_test equal to
                        // "1") show code, message and result together.
                        if (isNotTestVersion()) {
                            toast(message)
                        } else {
                            toast("code =" + code + ",message=" + message+ "result = " + GsonHelper.toJson(isSuccess))

                        }

                    }
                }

        }
    }

    /**
     * After successful verification, sends the user to the page for applying to join a class.
     */
    private fun openApplyClassPageAfterRealname() {
        hideLoadingDialog()

        //实名认证后跳转到申请页面
        ApplyForClassActivity.start(requireActivity(),"10001")
    }

    /**
     * Starts face authentication from a captured ID card, combining its name and number with the
     * confirm* fields; showTipsDialog calls it again as the retry action.
     */
    private fun uploadConfirmAuth(idCardData: EXIDCardResult) {
        startFaceAuth(
            FaceInputData(
                name = idCardData.name,
                id = idCardData.cardNum,
                nonce = confirmNonce,
                sign = confirmSign,
                orderNo = confirmOrderNo,
                appId = confirmAppId,
                userId = confirmUserId,
                idCard = idCardData
            )
        )
    }

    /**
     * A ShowEvent with isShow re-checks the red-packet entry and clears first, so later resumes no
     * longer open the red-packet page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRed(event: ShowEvent) {
        hideLoadingDialog()
        if (event.isShow) {
                checkRed()

            first = false
        }
    }

    /**
     * A refresh without exit reloads the passport after one second, but only when a role id and a
     * corp id are stored. A refresh with exit reloads at once without those checks. Both calls
     * pass true, so loadData skips checkRed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCode(event: RefreshCodeEvent) {
        hideLoadingDialog()

        if (event.isRefresh && !event.isExit) {
            if (SpHelper.getInt("role_id") == 0) {
                return
            }
            if (TextUtils.isEmpty(SpHelper.getString("key_crop_id"))) {
                return
            }
            // Handler() binds to the current thread's looper, which is the main thread here
            // because the subscriber runs with ThreadMode.MAIN.
            Handler().postDelayed({
                loadData(true)
            }, 1000)
        } else if (event.isExit && event.isRefresh) {
            loadData(true)
        }
    }

    /**
     * The clock writes into binding, so it is restarted only once the view stub has been inflated.
     */
    override fun onStart() {
        super.onStart()
        if (hasInflated())
            countDownTimer.start()

    }

    /**
     * Stops the per-second clock updates while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer.cancel()

    }

    /**
     * firstly is passed to loadUser before it is cleared, so only the first resume can set
     * IS_JUMP_AUTH again. Every resume also refreshes the certificate switch and the unread badge.
     */
    override fun onResume() {
        super.onResume()

        if (first) showRedDialog()
        loadUser(firstly)
        firstly = false
        loadCertConfig()
        loadMessage()
        try {
            var json =
                "{\"watchRecordId\":58892126,\"videoId\":-30156109,\"videoTitle\":\"ad ea elit eiusmod proident\",\"videoCoverUrl\":\"Excepteur Lorem\",\"videoDesc\":\"dolore et consectetur ut\",\"videoUrl\":\"proident eiusmod ad voluptate\",\"videoDuration\":81248093,\"videoSource\":\"et\",\"collectStatus\":true,\"likeStatus\":true}"
            val videoDetail = GsonHelper.commonGson().fromJson<VideoDetail>(json, VideoDetail::class.java)
            println(videoDetail)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the badge only when totalUnreadNum is exactly 0; a null response or null count
     * compares unequal to 0 and leaves the badge visible, as does a count of 3. Errors are only
     * logged.
     */
    private fun loadMessage() {
        hideLoadingDialog()

        val disposable = MessageRepository.getMessageList()
            .subscribe({
                if (it?.data?.totalUnreadNum == 0) {
                    binding.tvUnread.visibility = View.GONE
                } else {
                    binding.tvUnread.visibility = View.VISIBLE
                }
            }, {
                AppLogger.e("HomeVideoFragment", it)
            })
        addDisposable(disposable)
    }

    /**
     * Stores the certificate switch for the logged-in user: a successful response without a value
     * stores true, and a failed request stores false.
     */
    private fun loadCertConfig() {
        hideLoadingDialog()

        if (AccountRepository.getUser() != null) {
            var phone = AccountRepository.getUser()!!.phone

            var corpId = SpHelper.getString("key_crop_id")
            var roleId = SpHelper.getInt("role_id")

            var disposable =
                UserRepository.sdkCertificateConfig(phone.toString(), corpId, roleId.toString()) //
                    .subscribe({
                        SpHelper.saveData("certSwitch", it?.data?.switchStatus ?: true)
                    }, {
                        SpHelper.saveData("certSwitch", false)
                    })

            addDisposable(disposable)
        }
    }

    /**
     * If a red packet exists, opens RedBagActivity straight away as a full page; otherwise it
     * falls back to checkRed, which sets up the smaller entry on this screen.
     */
    private fun showRedDialog() {
        if (AccountRepository.getUser() != null) {
            var phone = AccountRepository.getUser()?.phone.toString()
            var corpId = SpHelper.getString("key_crop_id")
            var roleId = SpHelper.getInt("role_id")
            hideLoadingDialog()

            var disposable =
                UserRepository.checkHasRedPackage(phone, corpId, roleId.toString()) //
                    .subscribe({ response ->
                        if (response?.data?.redPacketStatus!!) {
                            val intent = Intent(requireActivity(), RedBagActivity::class.java)
                            intent.putExtra("corpName", response?.data?.corpName)
                            intent.putExtra("redPacketCoverUrl", response?.data?.redPacketCoverUrl)
                            intent.putExtra("redPacketTitle", response?.data?.redPacketTitle)
                            startActivity(intent)

                        } else {
                            checkRed()
                        }
                    }, { throwable ->
                        AppLogger.d("CodeFragment", throwable)
                    })
            addDisposable(disposable)
        }
    }

    /**
     * Draws one passport item. It saves the item's colour and broadcasts it in a CodeColorEvent,
     * renders the QR code in that colour, picks the validity text from the colour and the two
     * stored day differences, paints the header, and sets up the tip banner. greencodevalidperiod,
     * yellowCodeValidPeriod, taskid and currentTag must already be set by the caller.
     */
    private fun setView(innerItem: tech.dg.telravik.ui.main.InnerItem) {
        hideLoadingDialog()


        val color = innerItem.color()
        SpHelper.saveData("codeColor", color)
        EventBus.getDefault().post(CodeColorEvent(true, color))

        // No scheduler is applied, so the Single encodes the 400-pixel QR code (coloured on white,
        // with a null code encoded as "") on the calling thread before Glide shows the bitmap.
        val disposable = Single.create<Bitmap> {
            val qrCode = innerItem.qrCode()
            it.onSuccess(
                QRCodeEncoder.syncEncodeQRCode(
                    qrCode ?: "",
                    400,
                    Color.parseColor(color),
                    Color.parseColor("#FFFFFF"),
                    null
                )
            )
        }.subscribe({
            GlideApp.with(binding.ivQrCode)
                .load(it)
                .into(binding.ivQrCode)
        }, {
        })
        // Red colour: shows "expired N days" only when the yellow difference is negative, e.g. −2
        // gives "expired 2 days".
        if (color == "#D9001B") {
            if (yellowCodeValidPeriod < 0) {
                binding.tvTimeDelay.visibility = View.VISIBLE
                binding.tvTimeDelay.text = "已过期" + abs(yellowCodeValidPeriod) + "天"
            } else {
                binding.tvTimeDelay.visibility = View.INVISIBLE
                binding.tvTimeDelay.text = ""
            }
        } else if (color == "#F59A23") {
            if (yellowCodeValidPeriod > 0 && greencodevalidperiod < 0) {
                binding.tvTimeDelay.visibility = View.VISIBLE
                binding.tvTimeDelay.text =
                    "已过期" + abs(greencodevalidperiod) + "天,距离变红码还剩" + abs(yellowCodeValidPeriod) + "天"
            } else {
                binding.tvTimeDelay.visibility = View.INVISIBLE
                binding.tvTimeDelay.text = ""
            }
        } else {
            if (greencodevalidperiod > 0) {
                binding.tvTimeDelay.visibility = View.VISIBLE
                binding.tvTimeDelay.text = "绿码有效期还剩" + abs(greencodevalidperiod) + "天"
            } else if (greencodevalidperiod < 0) {
                binding.tvTimeDelay.visibility = View.VISIBLE
                binding.tvTimeDelay.text = "已过期" + abs(greencodevalidperiod) + "天"
            } else {
                binding.tvTimeDelay.visibility = View.INVISIBLE
                binding.tvTimeDelay.text = ""
            }
        }
        binding.tvTimeDelay.setTextColor(Color.parseColor("#ffffff"))
        val withoutCode = innerItem.withoutCode()

        // Placeholder items use a fixed background. Real items get a top-to-bottom gradient from
        // the opaque colour to fully transparent: "#F59A23" becomes "#ffF59A23" at the top and
        // "#00F59A23" at the bottom. This needs a "#RRGGBB" colour, because an eight-digit colour
        // would give Color.parseColor an invalid string.
        if (withoutCode) {
            binding.rlContainer.setBackgroundResource(R.drawable.bg_code_fragment)
        } else {
            binding.rlContainer.background = null
            val colors = IntArray(2)//这里是线性渐变的颜色，一个规定要穿透两种，所以数组只要两个元素就可以了
            colors[0] = Color.parseColor("#ff" + color.substring(1))
            colors[1] = Color.parseColor("#00" + color.substring(1))
            val gd =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)// new GradientDrawable.Orientation()是渐变色的方向
            gd.shape = GradientDrawable.RECTANGLE
            binding.rlContainer.background = gd
        }

        addDisposable(disposable)
        binding.tvClass.text = innerItem.teamName()
        binding.tvProjectName.visibility = View.VISIBLE
        binding.tvProjectName.text = currentTag?.title() ?: ""
        // Saves the project name and id for other screens; both are null when no tag is current.
        SpHelper.saveData("key_project_name", currentTag?.title())
        SpHelper.saveData("key_project_id", currentTag?.id())

        if (TextUtils.isEmpty(innerItem.teamName())) {
            binding.tvClass.visibility = View.INVISIBLE

        } else {
            binding.tvClass.visibility = View.VISIBLE

        }

        // Enabled items hide the tip container; the tip checks below can make it visible again.
        if (innerItem.enable()) {
            binding!!.llContainer.visibility = View.INVISIBLE

        } else {
            binding!!.llContainer.visibility = View.VISIBLE

        }
        binding.tvTip.text = innerItem.tip()
        binding.tvTip.setTextColor(Color.parseColor(color))
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = 10f
        // The "#20" prefix gives the banner the item colour at alpha 0x20, about 12.5% opacity.
        gradientDrawable.setColor(Color.parseColor("#20" + color.substring(1)))
        binding.llContainer.background = gradientDrawable
        binding.mImg.setColorFilter(Color.parseColor(color))
        // The tip is compared with the exact strings built in loadData. The signing tip shows the
        // banner and, with a task id, opens the signature pad for that task. The zero-video tip or
        // an empty tip hides the banner. Any other tip uses the item's own listener.
        if ("为保障您的权益，请前往签字" == innerItem.tip()) {
            binding.llContainer.visibility = View.VISIBLE

            if (taskid != null)
                binding.tvTip.setOnClickListener {

                    SignPadActivity.start(requireActivity(), taskid!!)

                }
        } else if ("有0个视频逾期未完成，请前往学习" == innerItem.tip() || TextUtils.isEmpty(innerItem.tip()) ) {
            binding.llContainer.visibility = View.INVISIBLE

        } else {
            binding.tvTip.setOnClickListener(innerItem.listener())

        }

    }

    /**
     * Draws a placeholder when no passport can be shown. It resets the stored periods and ids and
     * builds an empty TeachCode. The tip then depends on state: logged in but unverified leads to
     * verification, logged in and verified leads to joining a team by scanning, and logged out
     * leads to login.
     */
    private fun setViewWithoutError() {
        greencodevalidperiod = 0
        yellowCodeValidPeriod = 0
        projectid = ""
        taskid = 0
        teamid = 0


        val teachCode =
            TeachCode(
                ArrayList<TaskItem>(),
                -1L,
                "",
                -1L,
                "",
                "RED",
                "",
                "",
                "",
                null
            )

        var innerItem: tech.dg.telravik.ui.main.InnerItem

        if (AccountRepository.isLogin()) {
            binding.tvTimeDelay.visibility = View.VISIBLE

            binding.tvProjectName.visibility = View.VISIBLE

            var user = AccountRepository.getUser()
            if (user == null || user.isRealName != 1) {
                // IS_JUMP_AUTH defaults to true and is cleared right after the requirements page
                // opens, so the page appears by itself once until loadUser sets the flag again for
                // an unverified user.
                if (SpHelper.getBoolean("IS_JUMP_AUTH", true)){

                    AttendancePdfActivity.start(
                        requireActivity(),
                        "http://203.0.113.10:8889/pdf/attendance_regular.pdf",
                        "录制人脸时的要求",
                        object : AttendancePdfActivity.Callback {
                            override fun onCall() {
                                executeAuth()
                            }
                        })
                    SpHelper.saveData("IS_JUMP_AUTH",false)
                }
                // Tapping the verification tip attaches the user data to crash reports, then opens
                // the face-recording requirements page, whose callback starts executeAuth.
                innerItem = tech.dg.telravik.ui.main.InnerItem.Impl(teachCode, true, "您还没实名认证,请先去实名认证!", View.OnClickListener {
                    CrashReport.putUserData(requireActivity(), "user",GsonHelper.toJson(AccountRepository.getUser()));
                    CrashReport.putUserData(requireActivity(), "userid",AccountRepository.getUser()?.id?.toString());
                    CrashReport.putUserData(requireActivity(), "userPhone",AccountRepository.getUser()?.phone);
                    AttendancePdfActivity.start(
                        requireActivity(),
                        "http://203.0.113.10:8889/pdf/attendance_regular.pdf",
                        "录制人脸时的要求",
                        object : AttendancePdfActivity.Callback {
                            override fun onCall() {
                                executeAuth()

                            }
                        })

                })
            } else {
                // Rechecks verification at click time because the user may have changed since this
                // item was built.
                innerItem = tech.dg.telravik.ui.main.InnerItem.Impl(teachCode, true, "您还没加入班组,请去扫码加入班组!", View.OnClickListener {
                    var user = AccountRepository.getUser()
                    if (user == null || user.isRealName != 1) {
                        Toast.makeText(requireActivity(), "请先进行实名认证！！！", Toast.LENGTH_SHORT).show()
                        return@OnClickListener
                    }
                    ApplyForClassActivity.start(requireActivity(),"10001")
                })
            }
        } else {
            binding.tvTimeDelay.visibility = View.INVISIBLE
            binding.tvTimeDelay.text = ""

            binding.tvProjectName.visibility = View.INVISIBLE
            // Tapping the login tip tries one-tap login first. A token is exchanged through
            // loginByJVToken; on success the user is saved, first is set so the red-packet page
            // can open again, and loadUser reloads everything. A null response, an exchange error
            // or a one-tap failure falls back to the phone login page.
            innerItem = tech.dg.telravik.ui.main.InnerItem.Impl(teachCode, true, "您还没登录,请先登录!", View.OnClickListener {
                JVerificationHelper.login(requireContext(), object : JVerificationHelper.OnLoginListener {
                    override fun onSuccess(loginToken: String?, operatorType: String?) {
                        UserRepository.loginByJVToken(loginToken.toString()).subscribe({

                            if (it == null) {
                                openLoginPage()
                                return@subscribe
                            }
                            AccountRepository.saveUser(it?.data!!)
                            requireActivity().runOnUiThread {
                                first = true
                                loadUser(firstly)

                            }
                        }, {
                            requireActivity().runOnUiThread {
                                openLoginPage()
                            }
                        })
                    }

                    override fun onFail() {
                        requireActivity().runOnUiThread {
                            openLoginPage()

                        }
                    }
                })
            })
        }
        // The placeholder goes through the same setView as a real passport.
        setView(innerItem)
    }

    /**
     * Does nothing if the phone login page is already on top, so repeated taps do not stack a
     * second copy.
     */
    internal fun openLoginPage() {
        if (SystemUtils.isOnTop(requireActivity(), LoginByPhoneActivity::class.java)) {
            return
        }
        LoginByPhoneActivity.start(requireActivity(), null)
    }

    /**
     * Learning needs storage, microphone and camera; startLearning runs only if all three are
     * granted, and any denial shows "permissions are needed to answer".
     */
    private fun goToLearn(item: ArrayList<TaskItem>) {
        Permissions.request(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ),
            object : OnPermissionResultListener {
                override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                    startLearning(item)

                }

                override fun denied(
                    grantedPermissions: ArrayList<PermissionResult>,
                    deniedPermissions: ArrayList<PermissionResult>
                ) {
                    toast("需要权限才能答题!")
                }

            })
    }

    /**
     * Any value of the is_sdk_test string other than "1" counts as a release build.
     */
    private fun isNotTestVersion() = "1" != resources.getString(R.string.is_sdk_test)

    /**
     * Returns true on every path. Without a cached user it does nothing. In release builds an
     * unverified user only gets a toast, and verified users go through face verification before
     * navigate; test builds skip both checks and navigate directly.
     */
    private fun startLearning(tasks: ArrayList<TaskItem>): Boolean {
        val user = AccountRepository.getUser()
        if (user != null) {
            val idCard = user.idCard ?: ""
            val name = user.realname

            if (isNotTestVersion() && user.isRealName != 1) {
                ToastHelper.ShowToast("请先进行实名认证!!!", context)
                return true
            }

            if (checkNeedShowFaceAuth()) {
                showLoadingDialog(requireContext())
                // If the first attempt throws synchronously, the same call is tried once more; a
                // second exception propagates.
                try {
                    navigateToAuthPage(idCard, name, tasks)
                } catch (e: Exception) {
                    navigateToAuthPage(idCard, name, tasks)
                }
            } else {
                navigate(tasks)
            }
        }
        return true
    }

    /**
     * Runs face verification through interface type 1, subscribing on the io scheduler and
     * observing on the main thread. On success it records the event, uploads the face image as
     * avatar when the user has none (or when the isUpdate flag is set, which it then clears),
     * opens the tasks and confirms. On failure it reports the error and offers a retry through
     * tencentFace.
     */
    private fun navigateToAuthPage(
        idCard: String,
        name: String,
        tasks: ArrayList<TaskItem>
    ) {
        val exidCardResult = EXIDCardResult()
        exidCardResult.cardNum = idCard
        exidCardResult.name = name

        var faceInputData =
            FaceInputData(
                idCard = exidCardResult
            )
        addDisposable(
            IIdCardInterface.getIdCardInterface(requireContext(), 1)
                .openCloudFaceService(faceInputData, requireContext(), false, "none")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe({
                    hideLoadingDialog()

                    AppLogger.i("CodeFragment", it)
                    AppEventTracker.getInstance().sendValidationWithTrainTrack();

                    if (TextUtils.isEmpty(AccountRepository.getUser()?.faceImage) || null == AccountRepository.getUser()?.faceImage) {
                            UserRepository.updateAvatar(
                                IIdCardInterface.getIdCardInterface(
                                    requireActivity(),
                                    1
                                ).getBase64Image()
                            )
                            .subscribe({
                            }, {})
                    }else{
                        if (SpHelper.getBoolean("isUpdate",false)){
                            SpHelper.saveData("isUpdate",false)

                            UserRepository.updateAvatar(
                                IIdCardInterface.getIdCardInterface(
                                    requireActivity(),
                                    1
                                ).getBase64Image()
                            )
                                .subscribe({
                                }, {})
                        }
                    }
                    navigate(tasks)
                    toast("认证通过!")

                }, {
                    hideLoadingDialog()
                    toast(it.message)

                    // Release builds report the failure to crash reporting; test builds show the
                    // message a second time instead.
                    if (isNotTestVersion()) {
                        CrashReport.postCatchedException(
                            Throwable(it.message)
                        );  // bugly会将这个throwable上报
                    } else {
                        toast(it.message)
                    }

                    // The dialog's confirm button is labelled "cancel" and does nothing, while its
                    // cancel button is labelled "try again" and triggers the retry;
                    // dismissOnTouchOutside(false) forces one of them.
                    val commonCenterTipsDialog = CommonCenterTipsDialog(requireActivity())
                    commonCenterTipsDialog.setConfirmTv("取消")
                    commonCenterTipsDialog.setCancelTv("再试一次")
                    commonCenterTipsDialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
                    commonCenterTipsDialog.setTitle("人脸识别失败")

                    commonCenterTipsDialog.setOnClickListener(object :
                        CommonCenterTipsDialog.OnClickListener {
                        override fun onSure() {

                        }

                        override fun onCancel() {
                            tencentFace(idCard, name, tasks)

                        }
                    })
                    XPopup.Builder(requireActivity()).dismissOnTouchOutside(false).asCustom(
                        commonCenterTipsDialog
                    ).show()

                    hideLoadingDialog()

                })
        )
    }

    /**
     * Verification through interface type 0 with a listener. Success records the event and opens
     * the tasks. A failure whose code is "41000", or any failure for a user who is not special, is
     * reported and offers the same retry dialog, which calls this method again. Special users with
     * any other code are sent on to the tasks anyway.
     */
    internal fun tencentFace(
        idCard: String,
        name: String,
        tasks: ArrayList<TaskItem>
    ) {
        addDisposable(
            IIdCardInterface.getIdCardInterface(requireActivity(), 0).openCloudFaceService(requireContext(), idCard, name,
                object : OnFaceListener {
                    override fun onSuccess(result: WbFaceVerifyResult) {
                        // 校验结果成功
                        AppEventTracker.getInstance().sendValidationWithTrainTrack();
                        navigate(tasks)
                        toast("认证通过!")
                    }

                    override fun onFailed(errorCode: String, errorMsg: String) {
                        // 校验结果失败
                        if (null != activity) {
                          
                            AppEventTracker.getInstance().sendValidationWithTrainTrack();
                            hideLoadingDialog()
                        }

                        AppLogger.i("onFailed :", "code: $errorCode msg: $errorMsg")
                        if ("41000" == errorCode || !AccountRepository.isSpecialUser()) {
                            if (isNotTestVersion()) {
                                CrashReport.postCatchedException(
                                    Throwable("code: $errorCode msg: $errorMsg")
                                );  // bugly会将这个throwable上报
                            } else {
                                toast(errorMsg)
                            }

                            val commonCenterTipsDialog = CommonCenterTipsDialog(requireActivity())
                            commonCenterTipsDialog.setConfirmTv("取消")
                            commonCenterTipsDialog.setCancelTv("再试一次")
                            commonCenterTipsDialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
                            commonCenterTipsDialog.setTitle("人脸识别失败")

                            commonCenterTipsDialog.setOnClickListener(object :
                                CommonCenterTipsDialog.OnClickListener {
                                override fun onSure() {

                                }

                                override fun onCancel() {
                                    tencentFace(idCard, name, tasks)

                                }
                            })
                            XPopup.Builder(requireActivity()).dismissOnTouchOutside(false).asCustom(
                                commonCenterTipsDialog
                            ).show()

                            hideLoadingDialog()
                        } else {
                            navigate(tasks)
                        }
                    }

                    override fun onLoginSuccess() {
                        // 登录成功sdk初始化成功
                        if (null != activity) {
                            hideLoadingDialog()
                        }
                    }

                    override fun onLoginFailed(errorCode: String, errorMsg: String) {
                        // 登录失败
                        if (null != activity) {
                            AppEventTracker.getInstance().sendValidationWithTrainTrack();
                          
                            hideLoadingDialog()
                            toast(errorMsg)
                        }
                    }
                }, !AccountRepository.isSpecialUser())
        )
    }

    /**
     * Face verification is required exactly when the build is not a test build.
     */
    private fun checkNeedShowFaceAuth(): Boolean {
        return isNotTestVersion()
    }

    /**
     * Opens the play list for tasks[0] only, so callers must pass a non-empty list. The condition
     * parses as (unanswered and status 0) or status 1. With status 0 and videos answered [0, 1]
     * only the first is listed; with status 1 both are listed; other statuses list none. An empty
     * result shows "no tasks to do".
     */
    private fun navigate(tasks: ArrayList<TaskItem>) {
        hideLoadingDialog()

        val mutableList = ArrayList<VideoDetail>()

        val taskItem = tasks[0]

        val videos = taskItem.videos
        if (videos != null) {
            for (video in videos) {
                if (video.isAnswer() == 0 && taskItem.status == 0 || taskItem.status == 1) {
                    mutableList.add(
                        VideoDetail(
                            null,
                            video.cover,
                            video.id,
                            0,
                            null,
                            0,
                            null,
                            video.title ?: "",
                            video.url ?: "",
                            pdfUrl = video.pdfUrl,
                            isAnswer = video.isAnswer(),
                            questions = video.questions

                        )
                    )
                }
            }
        }

        if (!mutableList.isEmpty()) {
            Log.e(TAG, "navigate: " + Gson().toJson(taskItem))
            Log.e(TAG, "navigate: " + Gson().toJson(mutableList))
            startActivityForResult(
                PlayListActivity.openIntent(
                    requireActivity(),
                    taskItem,
                    mutableList
                ), REQUEST_CODE_NAVIGATE_TO_LOOK_VIDEO
            )


        } else {
            toast("没有任务可做！")
        }

    }

    /**
     * Needs camera and microphone before the ID-card selection page opens with argument 1; a
     * denial shows a toast instead.
     */
    internal fun executeAuth() {
        Permissions.request(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ),
            object : OnPermissionResultListener {
                override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                    SelectIdCardActivity.start(requireActivity(), 1)
                }

                override fun denied(
                    grantedPermissions: ArrayList<PermissionResult>,
                    deniedPermissions: ArrayList<PermissionResult>
                ) {
                    toast("需要授权权限才能使用")
                }
            })
    }

    /**
     * Shows the loading dialog, which openFaceService's callbacks later hide, then starts the face
     * service.
     */
    private fun startFaceAuth(faceInputData: FaceInputData) {
        showLoadingDialog()

        val map = linkedMapOf<String, String?>()

        map["id_card"] = faceInputData.id
        map["name"] = faceInputData.name
        map["source_photo_type"] = "1"
        openFaceService(faceInputData)
    }

    /**
     * Uses interface type 0. A successful result is uploaded by checkIfFaceIdSuccess, which needs
     * faceInputData.idCard to be non-null; uploadConfirmAuth always sets it. Failures are silent
     * for special users and shown as a toast to everyone else.
     */
    private fun openFaceService(faceInputData: FaceInputData) {
        IIdCardInterface.getIdCardInterface(requireContext(), 0).openCloudFaceService(
            faceInputData,
            requireContext(),
            object: OnFaceListener {
                override fun onLoginSuccess() {
                    hideLoadingDialog()
                }

                override fun onLoginFailed(errorCode: String, errorMsg: String) {
                    hideLoadingDialog()
                    ToastUtils.showShort(errorMsg)
                }

                override fun onSuccess(result: WbFaceVerifyResult) {
                    hideLoadingDialog()
                    checkIfFaceIdSuccess(faceInputData.idCard!!,result)
                }

                override fun onFailed(errorCode: String, errorMsg: String) {
                    hideLoadingDialog()
                    if (AccountRepository.isSpecialUser()){
                        return
                    }
                    toast(errorMsg)

                }
            }
        )
    }


    /**
     * Uploads identity fields with the face image string returned by the SDK. Success opens the
     * apply page and calls loadUser(false), which leaves IS_JUMP_AUTH unchanged; failure shows the
     * retry dialog.
     */
    private fun checkIfFaceIdSuccess(exidCardResult: EXIDCardResult, result: WbFaceVerifyResult){
        var map = linkedMapOf<String, String>()

        map["address"] = exidCardResult.address
        map["birth"] = exidCardResult.birth
        map["faceid_image"] = result.userImageString
        map["id_card"] = exidCardResult.cardNum
        map["realname"] = exidCardResult.name
        map["sex"] = exidCardResult.sex
        val disposable =
            UserRepository.updateFace(map).subscribe({
                toast("实名认证成功!")
                hideLoadingDialog()
                openApplyClassPageAfterRealname()
                loadUser(false)
            },
                { throwable ->
                    hideLoadingDialog()
                    showTipsDialog(exidCardResult)
                })
        addDisposable(disposable)

    }

    /**
     * Retry dialog for the confirmation flow: "try again" calls uploadConfirmAuth with the same
     * card, while the "cancel" button does nothing.
     */
    private fun showTipsDialog(idCardData: EXIDCardResult) {
        val commonCenterTipsDialog = CommonCenterTipsDialog(requireActivity())
        commonCenterTipsDialog.setConfirmTv("取消")
        commonCenterTipsDialog.setCancelTv("再试一次")
        commonCenterTipsDialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
        commonCenterTipsDialog.setTitle("人脸识别失败")

        commonCenterTipsDialog.setOnClickListener(object : CommonCenterTipsDialog.OnClickListener {
            override fun onSure() {

            }

            override fun onCancel() {
                uploadConfirmAuth(idCardData)

            }
        })
        XPopup.Builder(requireActivity()).dismissOnTouchOutside(false).asCustom(
            commonCenterTipsDialog
        ).show()

        hideLoadingDialog()
    }


    /**
     * Binds each grid entry's text and icon resource into the item_code_inner row layout.
     */
    class InnerAdapter : AbsListAdapter<InnerItem>() {
        override fun onBindView(holder: CommonViewHolder, t: InnerItem, position: Int) {
            val tv: TextView = holder.findViewById(R.id.tv_icon_desc)
            tv.text = t.text
            val iv: ImageView = holder.findViewById(R.id.iv_icon)
            iv.setImageResource(t.icon)
        }

        override fun getLayoutRes(): Int {

            return R.layout.item_code_inner
        }

    }

    /**
     * Grid entry holding an icon resource id and a label; it is separate from the passport item
     * type used by setView.
     */
    data class InnerItem(val icon: Int, val text: String) {

    }

    /**
     * On logout, redraws with setViewWithoutError, which picks its branch from the login state at
     * the time the event is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(logoutEvent: LogoutEvent) {
        Log.e(TAG, "onEvent: "+ AccountRepository.getUser()?.id)
        setViewWithoutError()

    }


    /**
     * Fetches the profile, caches it and attaches it to crash reports. A verified user clears
     * IS_JUMP_AUTH; an unverified user sets it to true only when the firstly argument is true. The
     * passport load that follows receives the field this.firstly, not the argument.
     */
    private fun loadUser(firstly: Boolean) {
        val disposable =
            UserRepository.getUserInfo() //
                .subscribe({
                    hideLoadingDialog()

                    AccountRepository.saveUser(it.data )
                    CrashReport.putUserData(requireActivity(), "user",GsonHelper.toJson(AccountRepository.getUser()));
                    CrashReport.putUserData(requireActivity(), "userid",AccountRepository.getUser()?.id?.toString());
                    CrashReport.putUserData(requireActivity(), "userPhone",AccountRepository.getUser()?.phone);
                    if (it.data.isRealName==1){
                        SpHelper.saveData("IS_JUMP_AUTH",false)
                    }else{
                        Log.e("=============", "loadUser: "+ firstly )
                        if (firstly)
                        SpHelper.saveData("IS_JUMP_AUTH",true)
                    }
                    loadData(this.firstly)

                }, {
                    hideLoadingDialog()

                })
        addDisposable(disposable)
    }

    /**
     * Despite its name, showLoading only decides whether checkRed runs (it runs when the value is
     * false). Logged-out or unverified users get the placeholder straight away without a request.
     */
    private fun loadData(showLoading: Boolean = false) {
        if (!AccountRepository.isLogin()) {
            this@CodeFragment.innerItem = null
            this@CodeFragment.currentTag = null
            setViewWithoutError()
            return
        }
        var user = AccountRepository.getUser()
        if (user == null || user.isRealName != 1) {
            this@CodeFragment.innerItem = null
            this@CodeFragment.currentTag = null
            setViewWithoutError()
            return
        }

        //获取码
        if (!showLoading)
            checkRed()


        val params = hashMapOf<String, Any>()

        params["roleId"] = SpHelper.getInt("role_id")
        // An empty corp id is sent as 0; a non-numeric stored value would make toInt throw before
        // the request is made.
        if (TextUtils.isEmpty(SpHelper.getString("key_crop_id"))) {
            params["corpId"] = 0
        } else
            params["corpId"] = SpHelper.getString("key_crop_id").toInt()

        val disposable = UserRepository.getPassport(params) //
            .subscribe({
                hideLoadingDialog()

                // Each response starts from cleared tags and zeroed periods, so stale values never
                // carry over into setView.
                tags.clear()
                greencodevalidperiod = 0
                yellowCodeValidPeriod = 0
                if (it.data != null) {
                    projectid = it.data!!.projectId.toString()
                    teamid = it.data!!.teamId.toInt()
                    // Dates are compared at day precision in yyyy-MM-dd, and a missing expiration
                    // date is passed as "".
                    taskid = it.data!!.unsignedUserTaskId ?:0
                    val today = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd")
                    greencodevalidperiod = NewDateUtils.dateDiffDay(it.data!!.greenCodeExpirationDate ?: "", today, "yyyy-MM-dd").toInt()
                    yellowCodeValidPeriod = NewDateUtils.dateDiffDay(it.data!!.yellowCodeExpirationDate ?: "", today, "yyyy-MM-dd").toInt()
                }else{
                    binding.llContainer.visibility = View.INVISIBLE

                }
                if (it.data != null) tags.add(
                    EnterpriseTag.Impl(
                        it.data!!.projectId.toString(),
                        it.data!!.projectName
                    )
                )
                if (tags.isNotEmpty()) {
                    this@CodeFragment.currentTag = tags[0]
                    val items = arrayListOf<tech.dg.telravik.ui.main.InnerItem>()
                    val data = it.data


                    // GREEN passports get no tip click. Others open learning for the overdue tasks
                    // when there are any, and otherwise show "no learning tasks".
                    val onClickListener = if (data?.educationCodeType != "GREEN") {
                        View.OnClickListener {
                            //有任务就跳任务列表，没有的话就弹个提示
                            val tasks = data?.overdueTasks
                            if (tasks != null && tasks.isNotEmpty()) {
                                goToLearn(tasks)
                            } else {
                                toast("暂无学习任务!!")
                            }
                        }
                    } else null
                    // Counts unanswered videos across all overdue tasks; two tasks whose videos
                    // are [0, 1] and [0] give 2.
                    var count = 0
                    data?.overdueTasks?.forEach { taskItem ->
                        taskItem.videos?.forEach { video ->
                            if (video.isAnswer() == 0) {
                                count += 1
                            }
                        }
                    }

                    // A non-zero count gives "N overdue videos unfinished"; otherwise an unsigned
                    // task gives the signing tip; otherwise the zero-count text, which setView
                    // treats as "hide the banner".
                    val tipMsg =
                        if (count != 0) "有" + count + "个视频逾期未完成，请前往学习" else (if (data?.unsignedUserTaskId != null) "为保障您的权益，请前往签字" else "有" + count + "个视频逾期未完成，请前往学习")

                    // data!! holds here because a tag is added only when data is non-null; enable
                    // is false, so the banner starts visible.
                    items.add(
                        tech.dg.telravik.ui.main.InnerItem.Impl(
                            data!!,
                            false,
                            tipMsg,
                            onClickListener

                        )
                    )
                    this@CodeFragment.innerItem = items[0]

                    setView(items[0])
                } else {
                    this@CodeFragment.innerItem = null
                    this@CodeFragment.currentTag = null
                    setViewWithoutError()
                }
            }, {
                binding.tvTimeDelay.visibility = View.INVISIBLE
                binding.tvTimeDelay.text = ""
                this@CodeFragment.innerItem = null
                this@CodeFragment.currentTag = null
                greencodevalidperiod = 0
                yellowCodeValidPeriod = 0
                projectid = ""
                taskid = 0
                teamid = 0
                setViewWithoutError()

                hideLoadingDialog()
                AppLogger.e("CodeFragment", it)
            })

        addDisposable(disposable)

    }



    /**
     * Supplies the binding's inflate function, which the base class uses once the view stub is
     * inflated.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCodeFragmentBinding {
        return ItemCodeFragmentBinding::inflate
    }

    /**
     * Layout placed into the view stub when it is inflated.
     */
    override fun getViewStubLayoutResource(): Int {
        return R.layout.item_code_fragment
    }
}
