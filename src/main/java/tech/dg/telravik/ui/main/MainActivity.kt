/*
 * Hosts the app's tabbed main screen: it builds a bottom navigation bar over a view pager, and on
 * creation and every resume it refreshes location and checks for updates. Login state starts a
 * chain: loadCropId runs saveCrop for the user's phone, which stores company data and then calls
 * saveRole; saveRole reads the company list, fills company and role keys in SpHelper, calls
 * saveProject and picks the visible tabs through showTab. EventBus events re-enter that chain or
 * the tab layout, so the activity registers in onCreate and unregisters in onDestroy. Intents
 * carrying KEY_MOVE_TAB jump straight to a pager page, while other intents may open a
 * browser-supplied code or an announcement dialog.
 */
package tech.dg.telravik.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import cn.telravik.libauthsdk.IIdCardInterface
import cn.braneria.web.WebConfig

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.RoleType
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.createGetCropRequestParam
import com.telravik.server.data.rx.announce.AnnounceRepository
import com.telravik.widget.view.CustomViewPager
import com.github.gcacace.signaturepad.RefreshCodeEvent
import com.google.gson.reflect.TypeToken
import com.braneria.SystemBarConfig
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.BottomTab
import com.braneria.eventtracker.AppEventTracker
import com.braneria.floatingwindow.FloatingWindow
import com.braneria.guideline.AppGuideLineHelper
import com.braneria.guideline.GuideLineSaveState
import com.braneria.kv_cache.SpHelper
import com.braneria.speechsdk.SpeechHelper
import com.braneria.utils.MD5Util
import com.braneria.utils.SystemUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tech.dg.telravik.AppStarter
import tech.dg.telravik.AppWebActivity
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityMainBinding
import tech.dg.telravik.event.DgKeyEvent
import tech.dg.telravik.event.LoginSuccessEvent
import tech.dg.telravik.event.RequestEvent
import tech.dg.telravik.helper.AdDialogController
import tech.dg.telravik.helper.AnnouncementDialogHelper
import tech.dg.telravik.helper.AppBrowserIntent
import tech.dg.telravik.helper.CommonDialogController
import tech.dg.telravik.helper.JVerificationHelper
import tech.dg.telravik.push.NotifyContentModel
import tech.dg.telravik.push.setAlias
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.apply.ApplyForClassActivity
import tech.dg.telravik.version.UpdateController

/**
 * Implements BottomTab by forwarding each call to the bottomTab built in initViews; those forwards
 * use !!, so they must not run before onCreate has called initViews.
 */
class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), BottomTab {

    /**
     * Assigned once in initViews; it is nullable only because that happens after construction.
     */
    private var bottomTab: BottomNavigationBar? = null
    /**
     * Holds the same view as binding.flContent; onNewIntent and onBackPressed read the pager
     * through binding instead.
     */
    private lateinit var customViewPager: CustomViewPager
    /**
     * Stays null until realShowRedPackage creates it, so showRedPackageFloatingWindow and
     * hideRedPackageFloatingWindow do nothing before then.
     */
    private var floatingWindow: FloatingWindow? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; the initial 0 makes
     * the first press always show the toast.
     */
    private var timestamp = 0L
    /**
     * Fetched from UpdateController.getsInstance on the first update check and cached;
     * onBackPressed treats null as not showing.
     */
    private var updateController: UpdateController? = null
    /**
     * Replaced on every getLocation call; the previous client is stopped and destroyed first so
     * only one client is active.
     */
    private var locationClient: AMapLocationClient? = null

    /**
     * Read only by isNeedShowRedPackage, which treats null the same as false.
     */
    private var hasLotteryChance: Boolean? = null

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding get() = ActivityMainBinding::inflate

    /**
     * Asks for dark font on the system bars.
     */
    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true, SystemBarConfig.SystemBarFontStyle.DARK)
    }

    /**
     * EventBus registration comes first so LoginSuccessEvent and DgKeyEvent can reach this
     * activity. initViews must run before saveRole, because saveRole's success path calls showTab,
     * which dereferences bottomTab with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemBarHelper.navigationBarStyle(2)
            systemBarHelper.setNavigationBarColor(ContextCompat.getColor(this, R.color.white))
        }
        // Clears both stored URLs each time the activity is created.
        SpHelper.saveData("frontUrl", "")
        SpHelper.saveData("backUrl", "")
        initViews()
        getLocation()
        // Starts the role lookup straight away, without waiting for login or the company fetch.
        // The company list request is built without the phone, and the phone is passed on only to
        // saveProject.
        saveRole("")
        handleBrowserIntent()
        tryClearCache()
    }

    /**
     * Reloads company and role data only when the event asks for it; loadCropId then returns early
     * if nobody is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetCorp(loginSuccessEvent: LoginSuccessEvent) {
        if (loginSuccessEvent.isReload) {
            loadCropId()
        }
    }

    /**
     * One-time cache clean: the flag defaults to true, so the first launch cleans. The flag is
     * cleared before the work starts, so a failure is logged and never retried.
     */
    private fun tryClearCache() {
        if (SpHelper.getBoolean("firstly_clear_cache_flag", true)) {
            SpHelper.saveData("firstly_clear_cache_flag", false)
            // The clean runs on the io scheduler; any exception it throws reaches the error lambda
            // below and is logged.
            val disposable = Single.create<Any> {
                AppFilePaths.cleanCache()
            }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        AppLogger.e(TAG, it)
                    })
            addDisposable(disposable)
        }
    }

    /**
     * Runs at most once per activity instance because of isFirstlyShowLogin. It tries one-key
     * login through JVerificationHelper and opens the phone login page only on failure; cancel and
     * success do nothing here.
     */
    private fun showLoginPageIfNeed() {
        if (!AccountRepository.isLogin() && isFirstlyShowLogin) {
            isFirstlyShowLogin = false
            JVerificationHelper.login(this, object : JVerificationHelper.OnLoginListener {
                override fun onCancel() {
                }

                override fun onSuccess() {
                }

                override fun onFailed() {
                    openLoginPage()
                }
            })
        }
    }

    /**
     * Defers the launch until the main looper is idle. Returning false removes the idle handler
     * after one run. The page is not started again if LoginByPhoneActivity is already on top, and
     * any exception is swallowed.
     */
    private fun openLoginPage() {
        Looper.myQueue().addIdleHandler {
            try {
                if (!SystemUtils.isOnTop(this@MainActivity, LoginByPhoneActivity::class.java)) {
                    LoginByPhoneActivity.start(this, null)
                }
            } catch (e: Exception) {
            }
            false
        }
    }

    /**
     * Cleared by the first showLoginPageIfNeed call that finds the user logged out.
     */
    private var isFirstlyShowLogin = true

    /**
     * Entry point of the company and role chain; it needs a logged-in user, whose phone picks the
     * per-phone keys.
     */
    private fun loadCropId() {
        if (!AccountRepository.isLogin()) {
            return
        }
        saveCrop(AccountRepository.getUser()?.phone)
    }

    /**
     * Stores company id, company name and project id under keys suffixed with the phone, for
     * example key_crop_id plus the phone. Empty or null values are not written, so earlier values
     * stay. saveRole runs on both success and error, so the role step happens even when the
     * company lookup fails.
     */
    private fun saveCrop(phone: String?) {
        LogUtils.e(phone)
        if (phone != null) {
            val disposable = AnnounceRepository.getCorpId(phone)
                .subscribe({
                    // Each part of the chain is null-safe, so a missing field yields null, and
                    // TextUtils.isEmpty(null) is true, which skips the save.
                    val icorpid: String? = it?.data?.icorpid?.toString()
                    val corpName = it?.data?.vcorpName
                    if (!TextUtils.isEmpty(icorpid)) SpHelper.saveData("key_crop_id" + phone, icorpid)
                    if (!TextUtils.isEmpty(corpName)) SpHelper.saveData("key_crop_name" + phone, corpName)
                    val projectId: String? = it?.data?.iprojectid?.toString()
                    if (!TextUtils.isEmpty(projectId)) SpHelper.saveData("key_project_id" + phone, projectId)
                    LogUtils.e(phone)
                    saveRole(phone)
                }, {
                    LogUtils.e(phone)
                    saveRole(phone)
                })
            addDisposable(disposable)
        }
    }

    /**
     * When key_crop_id is empty, the first iteration copies entry 0's id, name and feature flags
     * into the global keys. Later iterations then take the else branch and refresh flags only from
     * the entry whose id matches the stored one. Example: empty key and ids [7, 9]: i=0 stores 7
     * and entry 0's flags; i=1 compares "7" with "9" and changes nothing. An empty list does
     * nothing, and no tab layout is chosen.
     */
    private fun saveRole(phone: String) {
        val disposable = UserRepository.getCropList(createGetCropRequestParam()).subscribe({
            for (i in it.data.indices) {
                if (TextUtils.isEmpty(SpHelper.getString("key_crop_id"))) {
                    SpHelper.saveData("key_crop_id", it.data[0].icorpid.toString())
                    SpHelper.saveData("has_absence", it.data[0].attendanceClosed)
                    SpHelper.saveData("has_security", it.data[0].securityOpened)
                    SpHelper.saveData("HAS_MOBILE_ATTENDANCE", it.data[0].mobileAttendanceSwitch)
                    SpHelper.saveData("insuranceOpened", it.data[0].insuranceOpened)
                    SpHelper.saveData("key_crop_name", it.data[0].corpName)
                } else {
                    val cropId = SpHelper.getString("key_crop_id")
                    // Both sides are compared as strings; appending "" does not change the value.
                    if (cropId == it.data[i].icorpid.toString() + "") {
                        SpHelper.saveData("has_absence", it.data[i].attendanceClosed)
                        SpHelper.saveData("has_security", it.data[i].securityOpened)
                        SpHelper.saveData("insuranceOpened", it.data[i].insuranceOpened)
                        SpHelper.saveData("HAS_MOBILE_ATTENDANCE", it.data[i].mobileAttendanceSwitch)
                        SpHelper.saveData("key_crop_name", it.data[i].corpName)
                    }
                }
                // Only the first role of each company is used. role_id, roles_name and dg_key are
                // written only while unset, so the first company with roles wins. Each such
                // company still posts RefreshCodeEvent, calls saveProject and re-runs showTab.
                if (it.data[i].roles.isNotEmpty()) {
                    val roleName = it.data[i].roles[0].roleName
                    val roleId = it.data[i].roles[0].roleId
                    val roleType = it.data[i].roles[0].roleType
                    // A stored role_id of 0 is treated as unset.
                    if (0 == SpHelper.getInt("role_id")) SpHelper.saveData("role_id", roleId)
                    if (TextUtils.isEmpty(SpHelper.getString("roles_name"))) SpHelper.saveData("roles_name", roleName)
                    if (TextUtils.isEmpty(SpHelper.getString("dg_key"))) SpHelper.saveData("dg_key", roleType)
                    EventBus.getDefault().post(RefreshCodeEvent(true))
                    saveProject(phone, roleId, SpHelper.getString("key_crop_id"))
                    // An empty dg_key falls back to the worker layout.
                    showTab(if (TextUtils.isEmpty(SpHelper.getString("dg_key"))) RoleType.WORKER.value else SpHelper.getString("dg_key"))
                }
            }
        }, {
            AppLogger.e(TAG, it)
        })
        addDisposable(disposable)
    }

    /**
     * Does the same tab layout as showTab, but matches literal strings rather than RoleType
     * values. A change to one branch needs the same change in the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDgKey(dgKeyEvent: DgKeyEvent) {
        when (dgKeyEvent.dgKey) {
            "CORP", "SUB_CORP", "PROJECT" -> {
                navigateTab(1)
                binding.tabBg.visibility = View.GONE
                binding.rdgTab.visibility = View.GONE
            }
            "TEAM" -> {
                navigateTab(0)
                binding.tabBg.visibility = View.VISIBLE
                binding.rdgTab.visibility = View.VISIBLE
                binding.rabStudy.visibility = View.GONE
                binding.rabTodo.visibility = View.VISIBLE
                binding.rabAttendance.visibility = View.GONE
            }
            else -> {
                navigateTab(0)
                binding.tabBg.visibility = View.VISIBLE
                binding.rdgTab.visibility = View.VISIBLE
                binding.rabStudy.visibility = View.GONE
                binding.rabTodo.visibility = View.GONE
                // The attendance tab appears only when the switch that saveRole stored is true,
                // which also posts RequestEvent. A missing key counts as false.
                if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
                    EventBus.getDefault().post(RequestEvent(true))
                    binding.rabAttendance.visibility = View.VISIBLE
                } else {
                    binding.rabAttendance.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null dgKey falls through to the else layout, like any unknown role.
     */
    private fun showTab(dgKey: String?) {
        when (dgKey) {
            RoleType.CORP.value, RoleType.SUB_CORP.value, RoleType.PROJECT.value -> {
                navigateTab(1)
                binding.tabBg.visibility = View.GONE
                binding.rdgTab.visibility = View.GONE
            }
            RoleType.TEAM.value -> {
                navigateTab(0)
                binding.tabBg.visibility = View.VISIBLE
                binding.rdgTab.visibility = View.VISIBLE
                binding.rabStudy.visibility = View.GONE
                binding.rabTodo.visibility = View.VISIBLE
                binding.rabAttendance.visibility = View.GONE
            }
            else -> {
                navigateTab(0)
                binding.tabBg.visibility = View.VISIBLE
                binding.rdgTab.visibility = View.VISIBLE
                binding.rabStudy.visibility = View.GONE
                binding.rabTodo.visibility = View.GONE
                if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
                    EventBus.getDefault().post(RequestEvent(true))
                    binding.rabAttendance.visibility = View.VISIBLE
                } else {
                    binding.rabAttendance.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fills project name and id from the first project, and only while those keys are unset. A
     * null or empty list leaves them unchanged. These keys are global, unlike the phone-suffixed
     * key_project_id written in saveCrop.
     */
    private fun saveProject(phone: String?, roleId: Int, icorpid: String?) {
        if (5 != roleId) {
            val disposable = UserRepository.getProjectList().subscribe({
                if (null != it.data && it.data.isNotEmpty()) {
                    if (TextUtils.isEmpty(SpHelper.getString("key_project_name"))) SpHelper.saveData("key_project_name", it.data[0].projectName)
                    if (TextUtils.isEmpty(SpHelper.getString("key_project_id"))) SpHelper.saveData("key_project_id", it.data[0].projectId)
                }
            }, {
                AppLogger.e(TAG, it)
            })
            addDisposable(disposable)
        }
    }

    /**
     * Runs from onCreate and onNewIntent. It needs a logged-in user and a valid browser intent
     * with a non-empty "code". Only users who are neither manager nor security officer are sent to
     * ApplyForClassActivity, and only then is the intent cleared, so for other users it stays
     * pending.
     */
    private fun handleBrowserIntent() {
        if (AccountRepository.isLogin() && AppBrowserIntent.getInstance().isValid) {
            val value = AppBrowserIntent.getInstance().getValue("code")
            if (!TextUtils.isEmpty(value)) {
                if (!User.isLeastManager() && !User.isSecurityOfficer()) {
                    ApplyForClassActivity.start(this, value)
                    AppBrowserIntent.getInstance().clearIntent()
                }
            }
        }
    }

    /**
     * Switches to the video tab first, then posts the position to the fragment's LiveData.
     * Observers therefore get it on the main thread.
     */
    override fun navigateVideoTab(positionVideo: Int) {
        bottomTab!!.selectVideoTab()
        bottomTab!!.homePlayFragment.listPosition.postValue(positionVideo)
    }

    override fun navigateHomeTab() {
        bottomTab!!.selectHomeTab()
    }

    /**
     * Both overloads forward to bottomTab; the second passes withoutOneKeyLogin unchanged.
     */
    override fun navigateTab(tab: Int) {
        bottomTab!!.navigateTab(tab)
    }

    override fun navigateTab(tab: Int, withoutOneKeyLogin: Boolean) {
        bottomTab!!.navigateTab(tab, withoutOneKeyLogin)
    }

    override fun getCurrentTab(): Int {
        return bottomTab!!.currentTab
    }

    /**
     * Runs on every onResume. The channel falls back to "official" and a role_id of 0 is sent as
     * null. If the update dialog appears, the login prompt and ad are skipped. If it is not shown,
     * both run. A response without data runs neither, and an error runs the login prompt but not
     * the ad.
     */
    private fun checkUpdate() {

        val roleId = SpHelper.getInt("role_id")
        val roleIdStr =
            if (roleId != 0) {
                roleId.toString()
            } else {
                null
            }
        val disposable = UserRepository.checkUpdate(AppStarter.sChannel ?: "official", roleIdStr)
            .subscribe({ res ->
                res.data?.let {
                    if (updateController == null) {
                        updateController = UpdateController.getsInstance()
                    }
                    // Skips a second dialog when repeated resumes bring a new response while one
                    // is still visible.
                    if (!updateController!!.isShowing) {
                        val show: Boolean = updateController!!.show(window.decorView as ViewGroup, it, null)
                        if (!show) {
                            showLoginPageIfNeed()
                            showAdDialog()
                        }
                    }
                }
                hideLoadingDialog()
            }, { throwable ->
                showLoginPageIfNeed()
                hideLoadingDialog()
            })
        addDisposable(disposable)
    }

    /**
     * Reads the int versionCode field as a Long and returns 0 when the package lookup throws
     * NameNotFoundException.
     */
    private fun getVersionCode(context: Context): Long {
        var versionCode: Long = 0
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            versionCode = pi.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.e(javaClass.simpleName, e)
        }

        return versionCode
    }

    /**
     * Only runs for version code 111. The ad needs a real-named user (isRealName == 1), the
     * showAdDialog flag still true, and at least one of the three guide steps no longer needed.
     * Both actions set the flag to false, so the ad shows at most once per install; onDone also
     * moves to tab 2.
     */
    private fun showAdDialog() {
        val versionCode = getVersionCode(this)
        val showAdDialog = SpHelper.getBoolean("showAdDialog", true)
        if (versionCode == 111L) {
            val user = AccountRepository.getUser()
            if (user != null
                && user.isRealName == 1
                && showAdDialog
                && (!GuideLineSaveState.isNeedShowFirstMeTab2()
                        || !GuideLineSaveState.isNeedShowApplyGroup()
                        || !GuideLineSaveState.isNeedShowTask2())
            ) {
                AdDialogController().show(window.decorView as ViewGroup, object : AdDialogController.OnActionListener {
                    override fun onDone() {
                        AppEventTracker.getInstance().sendAdClick()
                        SpHelper.saveData("showAdDialog", false)
                        this@MainActivity.navigateTab(2)
                    }

                    override fun onDismiss() {
                        AppEventTracker.getInstance().sendAdClose()
                        SpHelper.saveData("showAdDialog", false)
                    }
                })
            }
        }
    }

    /**
     * A KEY_MOVE_TAB extra sets the pager page directly and returns, skipping the browser intent
     * and announcement handling.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey(KEY_MOVE_TAB)) {
                val tab = extras.getInt(KEY_MOVE_TAB)

                binding.flContent.currentItem = tab
                return
            }
        }

        //已登录并在浏览器中打开应用后会回到该页面，并收到意图
        handleBrowserIntent()

        // A missing extra yields null, so no announcement is shown; the let block also stops when
        // there is no user.
        val announcementMode = (intent?.extras?.getSerializable(KEY_NOTIFICATION_ANNOUNCEMENT)) as NotifyContentModel?
        announcementMode?.let { item ->
            val user = AccountRepository.getUser() ?: return@let
            // Read announcement ids are kept per user under the key "<userId>-announce". The
            // TypeToken's rawType is ArrayList, so SpHelper reads it back as a list.
            var ids = SpHelper.getData(
                "${user.id}-announce",
                object : TypeToken<ArrayList<String?>?>() {}.rawType
            ) as ArrayList<String>?
            if (ids == null || !ids!!.contains(item.announcement_id.toString())) {
                // The dialog shows only for ids not yet recorded. Only confirming records the id,
                // so a dismissed announcement shows again next time. Both actions stop
                // text-to-speech.
                AnnouncementDialogHelper.getInstance()
                    .show(window.decorView as ViewGroup,
                        CommonDialogController.DialogItem(
                            item.content,
                            item.announcement_title,
                            "已阅读",
                            object : CommonDialogController.OnActionListener {
                                override fun onDone() {
                                    SpeechHelper.create(this@MainActivity, null).stopSpeaking()

                                    // Created on the first confirmation for this user, when no
                                    // list is stored yet.
                                    if (ids == null) {
                                        ids = ArrayList()
                                    }
                                    ids?.add(item.announcement_id.toString())
                                    SpHelper.saveData("${user.id}-announce", ids)
                                }

                                override fun onDismiss() {
                                    SpeechHelper.create(this@MainActivity, null).stopSpeaking()
                                }
                            }))

            }
        }
    }

    /**
     * Stops the location client, hides the floating window, flushes buffered logs and unregisters
     * from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        hideRedPackageFloatingWindow()
        AppLogger.flush()
        EventBus.getDefault().unregister(this)
    }

    fun hideRedPackageFloatingWindow() {
        floatingWindow?.hidePopupWindow()
    }

    /**
     * Shows the existing window again only while the user is real-named.
     */
    fun showRedPackageFloatingWindow() {
        if (floatingWindow != null) {
            if (checkIfShowRedPackage()) {
                floatingWindow!!.showPopupWindow(this)
            }
        }
    }

    /**
     * Jumps to page 0 without going through bottomTab, then queues the login page for the next
     * idle moment.
     */
    fun navigateToHomePageAndOpenLoginPage() {
        binding.flContent.currentItem = 0
        openLoginPage()
    }

    /**
     * One-shot, battery-saving request with address lookup and GPS not preferred. Latitude,
     * longitude and address are saved only when errorCode is 0; other results are only logged.
     */
    private fun getLocation() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        locationOption.isOnceLocation = true
        locationOption.isGpsFirst = false
        locationOption.isNeedAddress = true
        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener {
            AppLogger.i("getLocation", it)
            if (it != null) {
                if (it.errorCode == 0) {
                    val latitude: Double = it.latitude
                    val longitude: Double = it.longitude
                    val address: String? = it.address
                    SpHelper.saveData("latitude", latitude)
                    SpHelper.saveData("longitude", longitude)
                    SpHelper.saveData("address", address)
                }
            }
        }
        locationClient?.startLocation()
    }

    /**
     * On page 3, the play fragment may consume back; otherwise the home tab is selected. On page
     * 0, an open announcement is hidden first, and an update dialog swallows the press. Anything
     * else needs a double press: press at 0 ms shows the toast, press at 1500 ms ends the process,
     * press at 2500 ms shows the toast again.
     */
    override fun onBackPressed() {
        var flag = false
        if (binding.flContent.currentItem == 3) {
            val consumed = bottomTab!!.homePlayFragment.onKeyBack()
            if (!consumed) {
                bottomTab!!.selectHomeTab()
            }
            flag = true
        } else if (binding.flContent.currentItem == 0) {
            // 公告打开时，先让公告消失
            if (AnnouncementDialogHelper.getInstance().isShowing()) {
                flag = true
                AnnouncementDialogHelper.getInstance().hide()
            } else if (updateController?.isShowing ?: false) {
                flag = true
            }
        }
        if (!flag) {
            if (System.currentTimeMillis() - timestamp < 2000) {
                super.onBackPressed()
                // Kills the whole process after the normal back handling, not just this activity.
                exitProcess(0)
            } else {
                timestamp = System.currentTimeMillis()
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Every resume refreshes location and the update check, starts or cancels the guide timer
     * depending on real-name status, fetches cert info for real-named users and sets the push
     * alias when logged in.
     */
    override fun onResume() {
        super.onResume()
        // Page 3 hosts homePlayFragment, so it gets its own resume call here.
        if (binding.flContent != null && binding.flContent.currentItem == 3) {
            bottomTab!!.homePlayFragment.onResume()
        }
        getLocation()
        checkUpdate()


        val user = AccountRepository.getUser()
        if (user != null && user.isRealName == 0) {
            countDownTimer.start()
        } else {
            countDownTimer.cancel()
        }

        if (AccountRepository.getUser() != null && AccountRepository.getUser()!!.isRealName == 1) {
            UserRepository.getCertInfo().subscribe({ it ->
                SpHelper.saveData("certInfo", it.data)
            }, {
                // A failed fetch stores an empty string in place of earlier cert info.
                SpHelper.saveData("certInfo", "")
            })
        }
        IIdCardInterface.getIdCardInterface(this, 1).loadUserImage()

        if (AccountRepository.isLogin()) {
            setAlias(this)
        }
    }

    /**
     * Stops the guide timer while hidden; onResume starts it again if the user is still not
     * real-named.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer.cancel()
    }

    /**
     * Shows at most one guide per call, in this order: the Me-tab guide for users who are not
     * real-named, the apply-group guide, then the task guide. Each callback saves its own
     * GuideLineSaveState step and hides the helper.
     */
    private fun checkIfNeedShowGuideLine() {
        AppLogger.d(TAG, "guide step: ${GuideLineSaveState.getGuideLineSaveState().step}")

        if (AccountRepository.getUser() != null
            && binding.rabMe != null
            && AccountRepository.getUser() != null
            && AccountRepository.getUser()!!.isRealName == 0
        ) {
            // The guide is not shown while tab 6, the one startToMeTab opens, is current.
            if (bottomTab!!.currentTab != 6) {
                if (GuideLineSaveState.isNeedShowFirstMeTab2()) {
                    AppGuideLineHelper.getAppGuideLineHelperByAuth().showGuildLine(
                        window.decorView as ViewGroup, binding.rabMe,
                        "点击`我的`",
                        {
                            GuideLineSaveState.save(GuideLineSaveState(11, 0))
                            AppGuideLineHelper.getAppGuideLineHelperByAuth().hide()
                        },
                        true
                    )
                    return
                }
            }
        }

        if (bottomTab!!.currentTab != 6
            && AccountRepository.getUser() != null
            && binding.rabMe != null
            && AccountRepository.getUser() != null
            && AccountRepository.getUser()!!.isRealName == 1
            && GuideLineSaveState.isNeedShowApplyGroup()
        ) {
            AppGuideLineHelper.getAppGuideLineHelperByApplyGroupMe()
                .showGuildLine(window.decorView as ViewGroup, binding.rabMe,
                    "点击`我的`",
                    {
                        GuideLineSaveState.save(GuideLineSaveState(12, 0))
                        AppGuideLineHelper.getAppGuideLineHelperByApplyGroupMe().hide()
                    },
                    true
                )
            return
        }

        if (AccountRepository.getUser() != null
            && AccountRepository.getUser()!!.isRealName == 1
            && GuideLineSaveState.isNeedShowTask2()

        ) {
            // Not shown while tab 2, the one startWithMoveToTaskTab opens, is current.
            if (bottomTab!!.currentTab != 2) {
                AppGuideLineHelper.getAppGuideLineHelperByTask()
                    .showGuildLine(window.decorView as ViewGroup, binding.rabGrade,
                        "",
                        {
                            GuideLineSaveState.save(GuideLineSaveState(16, 0))
                            AppGuideLineHelper.getAppGuideLineHelperByTask().hide()
                        },
                        true
                    )
            }
        }
    }

    /**
     * Creates the floating window once, and only for real-named users. Its click opens a web page
     * whose URL carries an MD5 of the user id and the phone; with no user, empty strings are used
     * for both.
     */
    private fun realShowRedPackage() {
        if (floatingWindow == null) {
            if (checkIfShowRedPackage()) {
                floatingWindow = FloatingWindow()
                floatingWindow!!.setOnTouchViewClickListener {
                    val userId = AccountRepository.getUser()?.id ?: ""
                    val md5 = MD5Util.md5(userId.toString())
                    val phone = AccountRepository.getUser()?.phone ?: ""
                    val url =
                        "http://app.example/shaveGame.html?security_token=$md5&phone=$phone&activity_id=1&status=0"
                    val config = WebConfig(false, 0, "刮刮乐", false, true, Color.BLACK, url)
                    AppWebActivity.start(this, config)
                }

                floatingWindow!!.showPopupWindow(this)
            }
        }
    }

    /**
     * Only an explicit true counts; null means not yet known.
     */
    fun isNeedShowRedPackage(): Boolean {
        return hasLotteryChance == true
    }

    /**
     * Shared real-name check used before creating or re-showing the floating window.
     */
    private fun checkIfShowRedPackage(): Boolean {
        val user = AccountRepository.getUser()
        return user != null && user.isRealName == 1
    }

    /**
     * Builds the tab controller on the pager with the support fragment manager; every later
     * navigation call depends on this.
     */
    private fun initViews() {
        customViewPager = binding.flContent
        bottomTab =
            BottomNavigationBar(systemBarHelper, supportFragmentManager, customViewPager)
        bottomTab!!.onViewCreated(binding.flMainActivity)
    }

    /**
     * Runs for 3,600 × 1000 = 3,600,000 ms, ticking every second, so up to 3,600 ticks. Each tick
     * hides the auth guide once the user is real-named, so the guide goes away soon after
     * verification while the screen is visible.
     */
    private val countDownTimer = object : CountDownTimer(3_600 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val user = AccountRepository.getUser()
            if (user != null && user.isRealName == 1) {
                AppGuideLineHelper.getAppGuideLineHelperByAuth().hide()
            }
        }

        override fun onFinish() {
        }
    }

    /**
     * 0 hides the badge, 1 to 99 shows the number, and anything above 99 shows "99+". Exceptions
     * from the view update are logged.
     */
    fun setUnreadCount(ct: Int) {
        try {
            if (ct == 0) {
                binding.tvUnread?.visibility = View.GONE
            } else {
                binding.tvUnread?.visibility = View.VISIBLE
                binding.tvUnread.text = (if (ct > 99) "99+" else ct.toString())
            }
        } catch (e: Exception) {
            AppLogger.e(TAG, e)
        }
    }

    /**
     * The start helpers put pager indices 0 to 6 under KEY_MOVE_TAB, and onNewIntent reads them
     * back. They set no intent flags, so whether an existing instance gets onNewIntent follows the
     * activity's launch mode.
     */
    companion object {
        const val KEY_JPUSH_KEY_CHANGED = "key.jpush.changed"
        const val TAG = "MainActivity"
        const val KEY_MOVE_TAB = "MainActivity.move.tab"
        const val KEY_NOTIFICATION_ANNOUNCEMENT = "MainActivity.notification.announcement"

        fun startWithMoveToTaskTab(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 2)
            activity.startActivity(intent)
        }

        fun startWithMoveToPlayTab(activity: BaseActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 3)
            activity.startActivity(intent)
        }

        fun startWithMoveToAchievement(activity: BaseActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 4)
            activity.startActivity(intent)
        }

        fun startToHomeTab(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 0)
            activity.startActivity(intent)
        }

        fun startToMeTab(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 6)
            activity.startActivity(intent)
        }

        fun startTodoTab(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 5)
            activity.startActivity(intent)
        }

        fun startToStudyTab(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MOVE_TAB, 1)
            activity.startActivity(intent)
        }
    }
}
