/*
 * Drives a two-sided ID card scan through an OCR SDK and hands the collected card data to
 * ConfirmInfoActivity. Tapping the front or back image starts a scan. A success stores the
 * captured image path in SpHelper under frontUrl or backUrl, shows it in the tapped view, bumps
 * step and rechecks the finish button. A failure clears that key and then either toasts or opens a
 * dialog that offers a retry or a jump to the confirmation screen. Only a front success keeps
 * parsed data, in idInfo; SetConfirmEvent brings edited data back into exidCardResult and idInfo,
 * FinishEvent closes the screen, and the static flag set by start goes with every launch of
 * ConfirmInfoActivity.
 */
package tech.dg.telravik.ui.account

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telravik.server.data.rx.account.AccountRepository
import com.solvario.sdk.FinishEvent
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import com.braneria.util.GsonHelper
import com.tencent.bugly.idasc.crashreport.CrashReport
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import cn.telravik.libauthsdk.FaceInputData
import cn.telravik.libauthsdk.IIdCardInterface
import net.belrerix.facesdk.sdk.http.IDInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelectIdcardBinding
import tech.dg.telravik.event.SetConfirmEvent
import tech.dg.telravik.ui.main.ConfirmInfoActivity
import tech.dg.telravik.widget.dialog.CommonCenterTipsDialog

/**
 * Every path to ConfirmInfoActivity sends the same two extras: ser, a Gson JSON string of a
 * FaceInputData, and flag, taken from the companion object.
 */
class SelectIdCardActivity : BaseViewBindingActivity<ActivitySelectIdcardBinding>() {
    /**
     * Counts successful scans of either side since creation and is never reset or decremented.
     * Front then back gives 1 then 2, and a second front scan also adds 1, because the counter
     * does not track which side succeeded; checkFinishButtonState reads it.
     */
    private var step = 0

    /**
     * 是否不是测试版本
     */
    private fun isNotTestVersion(): Boolean {
        // Any resource value other than the string "1" counts as not a test build. The failure
        // dialogs use this to choose between a fixed message for the user and the raw code and SDK
        // message.
        return "1" != resources.getString(R.string.is_sdk_test)
    }

    /**
     * Card data edited on the confirmation screen, set only by getConfirmInfo; the finish button
     * reads it only while idInfo is null.
     */
    var exidCardResult: EXIDCardResult? = null
    /**
     * Parsed front-side result, set only by a successful front scan and never cleared. While it is
     * non-null it is the source of every FaceInputData built here, and getConfirmInfo writes
     * edited fields back into it.
     */
    internal var idInfo: IDInfo? = null
    lateinit var result: IDInfo

    /**
     * Returns a function reference, so each read yields ActivitySelectIdcardBinding::inflate
     * rather than an already inflated binding.
     */
    override val bindingInflater: (LayoutInflater) -> ActivitySelectIdcardBinding get() {
        return ActivitySelectIdcardBinding::inflate
    }

    /**
     * Clears both stored paths, so a new instance never starts with image paths left by this one;
     * FinishEvent clears them the same way before calling finish().
     */
    override fun onDestroy() {
        super.onDestroy()
        SpHelper.saveData("frontUrl", "")
        SpHelper.saveData("backUrl", "")
        // Pairs with the register call in onCreate. EventBus holds registered subscribers, so
        // leaving this out would keep the destroyed activity reachable and still receiving events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only wires the three click handlers and the event registration; no scan starts until one of
     * the images is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // greenrobot EventBus throws if the same object registers twice, so this must stay the
        // single register call, matched by onDestroy.
        EventBus.getDefault().register(this)
        // Tags Bugly crash reports with the current user as JSON, its id and its phone; the ?.
        // calls leave id and phone null when no user is stored.
        CrashReport.putUserData(this, "user", GsonHelper.toJson(AccountRepository.getUser()))
        CrashReport.putUserData(this, "userid", AccountRepository.getUser()?.id?.toString())
        CrashReport.putUserData(this, "userPhone", AccountRepository.getUser()?.phone)
        // Front scan entry point. The user tags are set again on every tap, so a crash during the
        // scan carries the user who is stored at that moment.
        binding.ivFront.setOnClickListener {
            CrashReport.putUserData(
                this@SelectIdCardActivity,
                "user",
                GsonHelper.toJson(AccountRepository.getUser())
            )
            CrashReport.putUserData(
                this@SelectIdCardActivity,
                "userid",
                AccountRepository.getUser()?.id?.toString()
            )
            CrashReport.putUserData(
                this@SelectIdCardActivity,
                "userPhone",
                AccountRepository.getUser()?.phone
            )
            // The try covers getting the SDK interface and starting the scan; an exception there
            // is logged and shown as a generic failure toast. retryFront and retryBack make the
            // same call without this guard.
            try {
                // The callback receives code, message, status and result; status is never read,
                // and every getIdCardInterface call here passes the same second argument.
                IIdCardInterface.getIdCardInterface(this@SelectIdCardActivity, 1)
                    .startFrontOcr(this@SelectIdCardActivity) { code, message, status, result ->
                        AppLogger.e(
                            "onSdkComplete51",
                            "code =" + code + ",message=" + message +
                                    "result = " + GsonHelper.toJson((result))
                        )
                        // Success needs both code 1 and a non-null result. Code 1 with a null
                        // result falls to the failure branch and, since it is not -1, opens the
                        // dialog.
                        if (code == 1 && result != null) {
                            // Overwrites any earlier front result, so a rescan replaces the data
                            // that the finish button will send.
                            idInfo = result!!
                            // The path comes from a fresh interface lookup after success and is
                            // saved under frontUrl, which getConfirmInfo later reads to redraw the
                            // preview.
                            val frontImagePath = IIdCardInterface.getIdCardInterface(
                                this@SelectIdCardActivity, 1
                            ).getFrontImagePath(this@SelectIdCardActivity)
                            SpHelper.saveData("frontUrl", frontImagePath)
                            // Both Glide caches are skipped, so each load decodes the file at that
                            // path again instead of reusing an earlier decode of the same path.
                            GlideApp.with(this)
                                .load(frontImagePath)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(binding.ivFront)
                            // Each success adds one: front then back moves step from 0 to 1 to 2,
                            // and the check enables the button only at 2.
                            step++
                            checkFinishButtonState()
                        } else {
                            // Code -1 only clears the stored path and toasts the SDK message;
                            // every other failing code clears the path and opens the retry dialog.
                            if (code == -1) {
                                SpHelper.saveData("frontUrl", "")
                                toast(this, message)
                            } else {
                                SpHelper.saveData("frontUrl", "")
                                // Confirm retries the same side through retryFront; cancel skips
                                // scanning and opens ConfirmInfoActivity with whatever idInfo
                                // holds at that moment.
                                val dialog =
                                    CommonCenterTipsDialog(this@SelectIdCardActivity).apply {
                                        setConfirmTv("重新识别")
                                        setCancelTv("手动输入")
                                        if (isNotTestVersion()) {
                                            setMsg("请检查您的身份证照片是否清晰 或再上传一次")
                                        } else {
                                            setMsg("$code--$message")
                                        }
                                        setTitle("身份证识别失败")
                                        setOnClickListener(object :
                                            CommonCenterTipsDialog.OnClickListener {
                                            override fun onSure() {
                                                retryFront()
                                            }

                                            override fun onCancel() {
                                                // The cancel branches build the same payload as the
                                                // finish button when idInfo is set. Without idInfo
                                                // they send empty name and number and a blank
                                                // EXIDCardResult, ignoring exidCardResult, which the
                                                // finish button would use.
                                                val intent = Intent(
                                                    this@SelectIdCardActivity,
                                                    ConfirmInfoActivity::class.java
                                                )
                                                if (idInfo != null) {
                                                    // Requires a stored user: if getUser() returns null,
                                                    // the !! throws here.
                                                    val userId = AccountRepository.getUser()!!.id.toString()
                                                    // Copies address, name, number, birth, sex and
                                                    // nation from idInfo into a fresh EXIDCardResult
                                                    // that travels inside the JSON.
                                                    val cardResult = EXIDCardResult()
                                                    cardResult.address = idInfo!!.Address
                                                    cardResult.name = idInfo!!.name
                                                    cardResult.cardNum = idInfo!!.IdNum
                                                    cardResult.birth = idInfo!!.Birth
                                                    cardResult.sex = idInfo!!.Sex
                                                    cardResult.nation = idInfo!!.Nation
                                                    // Only four positions carry data: the user id, the
                                                    // name, the ID number and the card result. The
                                                    // others get the same fixed nulls and empty strings
                                                    // in every FaceInputData built here.
                                                    var fd = FaceInputData(
                                                        null,
                                                        "",
                                                        "",
                                                        null,
                                                        "",
                                                        userId,
                                                        "",
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        idInfo!!.name,
                                                        idInfo!!.IdNum,
                                                        cardResult
                                                    )
                                                    // The object crosses to ConfirmInfoActivity as a
                                                    // Gson JSON string under ser, so that screen has to
                                                    // parse the same shape.
                                                    intent.putExtra(
                                                        "ser",
                                                        Gson().toJson(fd)
                                                    )
                                                    // flag is the companion's static value, the last one
                                                    // passed to start.
                                                    intent.putExtra("flag", flag)
                                                    startActivity(intent)
                                                } else {
                                                    var fd = FaceInputData(
                                                        null,
                                                        "",
                                                        "",
                                                        null,
                                                        "",
                                                        AccountRepository.getUser()!!.id.toString(),
                                                        "",
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        "",
                                                        "",
                                                        EXIDCardResult()
                                                    )
                                                    intent.putExtra(
                                                        "ser",
                                                        Gson().toJson(fd)
                                                    )
                                                    intent.putExtra("flag", flag)
                                                    startActivity(intent)
                                                }
                                            }
                                        })
                                    }
                                // Touches outside the popup do not dismiss it.
                                XPopup.Builder(this@SelectIdCardActivity).dismissOnTouchOutside(false)
                                    .asCustom(dialog).show()
                            }
                        }
                    }
            } catch (e: Exception) {
                // Uses the same log tag as the scan callback, so start failures and SDK results
                // appear together in the log.
                AppLogger.e("onSdkComplete51", e.toString())
                toast(this@SelectIdCardActivity, "身份证识别失败")
            }
        }

        // Back scan entry point, built like the front handler, except that the user tags are set
        // inside the try and a success stores only the image path: the back result is logged and
        // null-checked but never kept.
        binding.ivBack.setOnClickListener {
            try {
                CrashReport.putUserData(
                    this@SelectIdCardActivity,
                    "user",
                    GsonHelper.toJson(AccountRepository.getUser())
                )
                CrashReport.putUserData(
                    this@SelectIdCardActivity,
                    "userid",
                    AccountRepository.getUser()?.id?.toString()
                )
                CrashReport.putUserData(
                    this@SelectIdCardActivity,
                    "userPhone",
                    AccountRepository.getUser()?.phone
                )
                IIdCardInterface.getIdCardInterface(this, 1)
                    .startBackOcr(this@SelectIdCardActivity) { code, message, status, result ->
                        AppLogger.e(
                            "onSdkComplete79",
                            "code =" + code + ",message=" + message +
                                    "result = " + GsonHelper.toJson((result))
                        )
                        // Same success rule as the front side: code 1 together with a non-null
                        // result.
                        if (code == 1 && result != null) {
                            val backImagePath = IIdCardInterface.getIdCardInterface(
                                this@SelectIdCardActivity, 1
                            ).getBackImagePath(this@SelectIdCardActivity)
                            // Stored under backUrl; the two log lines print the path and then read
                            // it straight back from SpHelper.
                            SpHelper.saveData("backUrl", backImagePath)
                            LogUtils.e(backImagePath)
                            LogUtils.e(SpHelper.getString("backUrl"))
                            GlideApp.with(this)
                                .load(backImagePath)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(binding.ivBack)
                            // Adds to the same counter as front scans, so front then back reaches
                            // 2 and enables finish.
                            step++
                            checkFinishButtonState()
                        } else {
                            if (code == -1) {
                                SpHelper.saveData("backUrl", "")
                                toast(this, message)
                            } else {
                                SpHelper.saveData("backUrl", "")
                                val dialog =
                                    CommonCenterTipsDialog(this@SelectIdCardActivity).apply {
                                        setConfirmTv("重新识别")
                                        setCancelTv("手动输入")
                                        if (isNotTestVersion()) {
                                            setMsg("请检查您的身份证照片是否清晰 或再上传一次")
                                        } else {
                                            setMsg("$code--$message")
                                        }
                                        setTitle("身份证识别失败")
                                        setOnClickListener(object :
                                            CommonCenterTipsDialog.OnClickListener {
                                            override fun onSure() {
                                                // Retries only the back side. The cancel branch
                                                // below still builds its payload from idInfo, which
                                                // only a front scan sets.
                                                retryBack()
                                            }

                                            override fun onCancel() {
                                                val intent = Intent(
                                                    this@SelectIdCardActivity,
                                                    ConfirmInfoActivity::class.java
                                                )
                                                if (idInfo != null) {
                                                    val userId = AccountRepository.getUser()!!.id.toString()
                                                    val cardResult = EXIDCardResult()
                                                    cardResult.address = idInfo!!.Address
                                                    cardResult.name = idInfo!!.name
                                                    cardResult.cardNum = idInfo!!.IdNum
                                                    cardResult.birth = idInfo!!.Birth
                                                    cardResult.sex = idInfo!!.Sex
                                                    cardResult.nation = idInfo!!.Nation
                                                    var fd = FaceInputData(
                                                        null,
                                                        "",
                                                        "",
                                                        null,
                                                        "",
                                                        userId,
                                                        "",
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        idInfo!!.name,
                                                        idInfo!!.IdNum,
                                                        cardResult
                                                    )
                                                    intent.putExtra(
                                                        "ser",
                                                        Gson().toJson(fd)
                                                    )
                                                    intent.putExtra("flag", flag)
                                                    startActivity(intent)
                                                } else {
                                                    var fd = FaceInputData(
                                                        null,
                                                        "",
                                                        "",
                                                        null,
                                                        "",
                                                        AccountRepository.getUser()!!.id.toString(),
                                                        "",
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        "",
                                                        "",
                                                        EXIDCardResult()
                                                    )
                                                    intent.putExtra(
                                                        "ser",
                                                        Gson().toJson(fd)
                                                    )
                                                    intent.putExtra("flag", flag)
                                                    startActivity(intent)
                                                }
                                            }
                                        })
                                    }
                                XPopup.Builder(this@SelectIdCardActivity).dismissOnTouchOutside(false)
                                    .asCustom(dialog).show()
                            }
                        }
                    }
            } catch (e: Exception) {
                AppLogger.e("onSdkComplete79", e.toString())
                toast(this@SelectIdCardActivity, "身份证识别失败")
            }
        }
        // Finish always leads to ConfirmInfoActivity. It prefers data from a front scan and falls
        // back to edited data delivered by SetConfirmEvent.
        binding.btnFinish.setOnClickListener {
            // idInfo wins when both exist; getConfirmInfo copies edits into idInfo, so edits are
            // still sent through this branch.
            if (idInfo != null) {
                val userId = AccountRepository.getUser()!!.id.toString()
                val cardResult = EXIDCardResult()
                cardResult.address = idInfo!!.Address
                cardResult.name = idInfo!!.name
                cardResult.cardNum = idInfo!!.IdNum
                cardResult.birth = idInfo!!.Birth
                cardResult.sex = idInfo!!.Sex
                cardResult.nation = idInfo!!.Nation
                // Same layout as in the dialog's onCancel: the user id, name, number and card
                // result are filled and the other positions are fixed.
                var fd = FaceInputData(
                    null,
                    "",
                    "",
                    null,
                    "",
                    userId,
                    "",
                    null,
                    null,
                    null,
                    null,
                    idInfo!!.name,
                    idInfo!!.IdNum,
                    cardResult
                )
                val intent = Intent(
                    this@SelectIdCardActivity,
                    ConfirmInfoActivity::class.java
                )
                intent.putExtra("ser", Gson().toJson(fd))
                intent.putExtra("flag", flag)
                startActivity(intent)
            } else {
                // With no front scan, exidCardResult can still be null. Name and number then fall
                // back to empty strings, and the card result is null, which a default Gson leaves
                // out of the JSON.
                var fd = FaceInputData(
                    null,
                    "",
                    "",
                    null,
                    "",
                    AccountRepository.getUser()!!.id.toString(),
                    "",
                    null,
                    null,
                    null,
                    null,
                    exidCardResult?.name ?: "",
                    exidCardResult?.cardNum ?: "",
                    exidCardResult
                )
                val intent = Intent(
                    this@SelectIdCardActivity,
                    ConfirmInfoActivity::class.java
                )
                intent.putExtra("ser", Gson().toJson(fd))
                intent.putExtra("flag", flag)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs the front scan again from the failure dialog. It repeats the front click callback but
     * sets no crash-reporter tags and has no try block, and its own failure dialog calls
     * retryFront again, so retries chain for as long as the user keeps confirming.
     */
    internal fun retryFront() {
        IIdCardInterface.getIdCardInterface(this@SelectIdCardActivity, 1)
            .startFrontOcr(this@SelectIdCardActivity) { code, message, status, result ->
                AppLogger.e(
                    "onSdkComplete51",
                    "code =" + code + ",message=" + message +
                            "result = " + GsonHelper.toJson((result))
                )
                // Success is handled exactly as in the first front scan: idInfo, the stored path
                // and the preview are updated, and step is incremented.
                if (code == 1 && result != null) {
                    idInfo = result!!
                    val frontImagePath = IIdCardInterface.getIdCardInterface(
                        this@SelectIdCardActivity, 1
                    ).getFrontImagePath(this@SelectIdCardActivity)
                    SpHelper.saveData("frontUrl", frontImagePath)
                    GlideApp.with(this)
                        .load(frontImagePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivFront)
                    step++
                    checkFinishButtonState()
                } else {
                    // Code -1 toasts the message; any other failure code opens another dialog just
                    // like the one that led here.
                    if (code == -1) {
                        SpHelper.saveData("frontUrl", "")
                        toast(this, message)
                    } else {
                        SpHelper.saveData("frontUrl", "")
                        val dialog =
                            CommonCenterTipsDialog(this@SelectIdCardActivity).apply {
                                setConfirmTv("重新识别")
                                setCancelTv("手动输入")
                                if (isNotTestVersion()) {
                                    setMsg("请检查您的身份证照片是否清晰 或再上传一次")
                                } else {
                                    setMsg("$code--$message")
                                }
                                setTitle("身份证识别失败")
                                setOnClickListener(object :
                                    CommonCenterTipsDialog.OnClickListener {
                                    override fun onSure() {
                                        retryFront()
                                    }

                                    override fun onCancel() {
                                        val intent = Intent(
                                            this@SelectIdCardActivity,
                                            ConfirmInfoActivity::class.java
                                        )
                                        if (idInfo != null) {
                                            val userId = AccountRepository.getUser()!!.id.toString()
                                            val cardResult = EXIDCardResult()
                                            cardResult.address = idInfo!!.Address
                                            cardResult.name = idInfo!!.name
                                            cardResult.cardNum = idInfo!!.IdNum
                                            cardResult.birth = idInfo!!.Birth
                                            cardResult.sex = idInfo!!.Sex
                                            cardResult.nation = idInfo!!.Nation
                                            var fd = FaceInputData(
                                                null,
                                                "",
                                                "",
                                                null,
                                                "",
                                                userId,
                                                "",
                                                null,
                                                null,
                                                null,
                                                null,
                                                idInfo!!.name,
                                                idInfo!!.IdNum,
                                                cardResult
                                            )
                                            intent.putExtra(
                                                "ser",
                                                Gson().toJson(fd)
                                            )
                                            intent.putExtra("flag", flag)
                                            startActivity(intent)
                                        } else {
                                            var fd = FaceInputData(
                                                null,
                                                "",
                                                "",
                                                null,
                                                "",
                                                AccountRepository.getUser()!!.id.toString(),
                                                "",
                                                null,
                                                null,
                                                null,
                                                null,
                                                "",
                                                "",
                                                EXIDCardResult()
                                            )
                                            intent.putExtra(
                                                "ser",
                                                Gson().toJson(fd)
                                            )
                                            intent.putExtra("flag", flag)
                                            startActivity(intent)
                                        }
                                    }
                                })
                            }
                        XPopup.Builder(this@SelectIdCardActivity).dismissOnTouchOutside(false)
                            .asCustom(dialog).show()
                    }
                }
            }
    }

    /**
     * Runs the back scan again from the failure dialog. It matches the back click handler apart
     * from the missing try block, the missing log lines and the extra crash reports on failure.
     */
    internal fun retryBack() {
        IIdCardInterface.getIdCardInterface(this@SelectIdCardActivity, 1)
            .startBackOcr(this@SelectIdCardActivity) { code, message, status, result ->
                AppLogger.e(
                    "onSdkComplete79",
                    "code =" + code + ",message=" + message +
                            "result = " + GsonHelper.toJson((result))
                )
                if (code == 1 && result != null) {
                    val backImagePath = IIdCardInterface.getIdCardInterface(
                        this@SelectIdCardActivity, 1
                    ).getBackImagePath(this@SelectIdCardActivity)
                    // Stores and shows the path in the same way as the back click handler, without
                    // its two log lines.
                    SpHelper.saveData("backUrl", backImagePath)
                    GlideApp.with(this)
                        .load(backImagePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivBack)
                    step++
                    checkFinishButtonState()
                } else {
                    if (code == -1) {
                        // Each failure, code -1 included, is sent to Bugly as a caught Throwable
                        // carrying the code, the message and the result JSON; the front paths do
                        // not do this.
                        CrashReport.postCatchedException(Throwable("code =" + code + ",message=" + message +
                                "result = " + GsonHelper.toJson((result))))
                        SpHelper.saveData("backUrl", "")
                        toast(this, message)
                    } else {
                        CrashReport.postCatchedException(Throwable("code =" + code + ",message=" + message +
                                "result = " + GsonHelper.toJson((result))))
                        SpHelper.saveData("backUrl", "")
                        val dialog =
                            CommonCenterTipsDialog(this@SelectIdCardActivity).apply {
                                setConfirmTv("重新识别")
                                setCancelTv("手动输入")
                                if (isNotTestVersion()) {
                                    setMsg("请检查您的身份证照片是否清晰 或再上传一次")
                                } else {
                                    setMsg("$code--$message")
                                }
                                setTitle("身份证识别失败")
                                setOnClickListener(object :
                                    CommonCenterTipsDialog.OnClickListener {
                                    override fun onSure() {
                                        // Confirm chains into another retryBack, which opens a new
                                        // dialog if that attempt fails too.
                                        retryBack()
                                    }

                                    override fun onCancel() {
                                        val intent = Intent(
                                            this@SelectIdCardActivity,
                                            ConfirmInfoActivity::class.java
                                        )
                                        if (idInfo != null) {
                                            val userId = AccountRepository.getUser()!!.id.toString()
                                            val cardResult = EXIDCardResult()
                                            cardResult.address = idInfo!!.Address
                                            cardResult.name = idInfo!!.name
                                            cardResult.cardNum = idInfo!!.IdNum
                                            cardResult.birth = idInfo!!.Birth
                                            cardResult.sex = idInfo!!.Sex
                                            cardResult.nation = idInfo!!.Nation
                                            var fd = FaceInputData(
                                                null,
                                                "",
                                                "",
                                                null,
                                                "",
                                                userId,
                                                "",
                                                null,
                                                null,
                                                null,
                                                null,
                                                idInfo!!.name,
                                                idInfo!!.IdNum,
                                                cardResult
                                            )
                                            intent.putExtra(
                                                "ser",
                                                Gson().toJson(fd)
                                            )
                                            intent.putExtra("flag", flag)
                                            startActivity(intent)
                                        } else {
                                            var fd = FaceInputData(
                                                null,
                                                "",
                                                "",
                                                null,
                                                "",
                                                AccountRepository.getUser()!!.id.toString(),
                                                "",
                                                null,
                                                null,
                                                null,
                                                null,
                                                "",
                                                "",
                                                EXIDCardResult()
                                            )
                                            intent.putExtra(
                                                "ser",
                                                Gson().toJson(fd)
                                            )
                                            intent.putExtra("flag", flag)
                                            startActivity(intent)
                                        }
                                    }
                                })
                            }
                        XPopup.Builder(this@SelectIdCardActivity).dismissOnTouchOutside(false)
                            .asCustom(dialog).show()
                    }
                }
            }
    }

    /**
     * Delivered on the main thread, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishThis(event: FinishEvent) {
        // Only events with isFinish true close the screen, after clearing both stored paths as
        // onDestroy also does.
        if (event.isFinish) {
            SpHelper.saveData("frontUrl", "")
            SpHelper.saveData("backUrl", "")
            finish()
        }
    }

    /**
     * Receives edited card data on the main thread. Null data leaves everything untouched,
     * including the finish button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConfirmInfo(event: SetConfirmEvent) {
        if (event.data != null) {
            // Kept for the finish button's fallback branch, which is used only when no front scan
            // has set idInfo.
            exidCardResult = event.data
            // Redraws both previews from the stored paths, not from the views' current state, with
            // both caches skipped as in the scan callbacks.
            GlideApp.with(this)
                .load(SpHelper.getString("frontUrl"))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivFront)
            GlideApp.with(this)
                .load(SpHelper.getString("backUrl"))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivBack)
            // idInfo stays null when the data was entered by hand
            idInfo?.setAddress(exidCardResult?.address)
            if (idInfo?.name != exidCardResult?.name) {
                idInfo?.name = exidCardResult?.name
            }
            // Each write goes through ?., so with idInfo null every one is skipped and only
            // exidCardResult carries the edits.
            idInfo?.setIdNum(exidCardResult?.cardNum)
            idInfo?.setBirth(exidCardResult?.birth)
            idInfo?.setSex(exidCardResult?.sex)

            idInfo?.setNation(exidCardResult?.nation)
            idInfo?.setValidDate(exidCardResult?.validDate)
            // Enables finish and paints it blue, as onResume and checkFinishButtonState do. The
            // cast needs the button background to be a QMUIRoundButtonDrawable and throws
            // ClassCastException otherwise.
            binding.btnFinish.isEnabled = true
            (binding.btnFinish.background as QMUIRoundButtonDrawable).setBgData(
                ColorStateList.valueOf(
                    Color.BLUE
                )
            )
        }
    }

    /**
     * Runs after onCreate and after each return from another screen.
     */
    override fun onResume() {
        super.onResume()
        // Enables finish on every resume, including the first one, whatever step holds at that
        // point.
        binding.btnFinish.isEnabled = true
        (binding.btnFinish.background as QMUIRoundButtonDrawable).setBgData(
            ColorStateList.valueOf(
                Color.BLUE
            )
        )
    }

    /**
     * Supplies the title bar for this screen with a fixed title.
     */
    override fun getTopBar(): TopBar {
        return titleTopBar(this, "身份证识别")
    }

    /**
     * Enables finish only when step is a nonzero even number: 0 and 1 leave the button unchanged,
     * 2 and 4 enable it. It never disables the button, so an odd count after an even one keeps the
     * state it already had.
     */
    private fun checkFinishButtonState() {
        if (step != 0) {
            if (step % 2 == 0) {
                binding.btnFinish.isEnabled = true
                (binding.btnFinish.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(
                        Color.BLUE
                    )
                )
            }
        }
    }

    /**
     * flag is one static value shared by every instance; each start call overwrites it, and it is
     * read only when building intents for ConfirmInfoActivity.
     */
    companion object {
        var flag = 0
        /**
         * Launches the screen without extras; the flag travels through the companion field instead
         * of the intent.
         */
        fun start(activity: Activity, flag: Int) {
            activity.startActivity(Intent(activity, SelectIdCardActivity::class.java))
            // Assigned after startActivity returns. When start runs on the main thread, the new
            // instance cannot reach a click handler, where flag is read, before this assignment.
            this.flag = flag
        }
    }
}
