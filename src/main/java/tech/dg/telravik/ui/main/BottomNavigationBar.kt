/*
 * Runs the main screen's bottom tab bar: eight tab views, each tied by a BOTTOM_BAR_* index to one
 * page of a CustomViewPager backed by a fixed list of fragments. onViewCreated must run first. It
 * binds the lateinit tab views, fills tabViews in page order, and installs the adapter plus a page
 * listener. That listener keeps the highlighted tab and the fragments' selected and released
 * callbacks in step. Every click, whether a real tap or performClick from the select and navigate
 * helpers, goes through onClick. onClick updates video-tab tracking and the floating window, then
 * either switches the page and recolours the status bar or, for any tab but home while logged out,
 * runs a login flow first; attendance also needs location and Wi-Fi permissions.
 */
package tech.dg.telravik.ui.main

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.albert.autosystembar.SystemBarHelper
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.widget.view.CustomViewPager
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewStubFragment
import com.braneria.eventtracker.AppEventTracker
import com.braneria.guideline.GuideLineSaveState
import com.braneria.kt.ToastHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import org.greenrobot.eventbus.EventBus
import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.helper.JVerificationHelper
import tech.dg.telravik.model.ILoginCallback
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.home.HomeFragment2
import tech.dg.telravik.ui.main.home.HomePlayVideoListFragment
import tech.dg.telravik.ui.main.home.HomeTaskFragment
import tech.dg.telravik.ui.main.home.HomeVideoFragment
import tech.dg.telravik.ui.main.me.MeTabFragment3
import tech.dg.telravik.ui.newattendance.InitEvent
import tech.dg.telravik.ui.newattendance.NewAttendanceFragment
import tech.dg.telravik.ui.todo.TodoFragment
import tech.dg.telravik.widget.TelravikBottomNavigationView

/**
 * Keeps its three collaborators for its whole lifetime: the helper recolours the status bar for
 * each page, the fragment manager backs the pager adapter, and the pager's current item is the
 * only record of which page is shown.
 */
class BottomNavigationBar(private val systemBarHelper: SystemBarHelper, private val supportFragmentManager: FragmentManager, private val customViewPager: CustomViewPager
) : View.OnClickListener {
    /**
     * Page indexes into both fragments and tabViews; onClick passes them to setCurrentItem and
     * navigateTab uses the same numbers 0 to 7, so renumbering one means reordering the init list
     * and the tabViews fill order too.
     */
    companion object {
        const val BOTTOM_BAR_HOME = 0
        const val BOTTOM_BAR_STUDY = 1
        const val BOTTOM_BAR_TASK = 2
        const val BOTTOM_BAR_PLAY_MOVIE =3
        const val BOTTOM_BAR_ACHIEVEMENT = 4
        const val BOTTOM_BAR_TO_DO = 5
        const val BOTTOM_BAR_ME = 6
        const val BOTTOM_BAR_ATTENDANCE = 7
    }
    /**
     * All eight fragments are built together with the bar, not on first use, and the adapter hands
     * out these same instances rather than new ones.
     */
    private val homeVideoFragment = HomeVideoFragment()
    private val messageFragment = HomeTaskFragment()
    /**
     * Public reference to the fragment shown at BOTTOM_BAR_PLAY_MOVIE, the same instance as
     * fragments[3].
     */
    val homePlayFragment = HomePlayVideoListFragment()
    private val gradeFragment = CodeFragment()
    private val attendanceFragment = NewAttendanceFragment()
    private val todoFragment = TodoFragment()
    private val meFragment = MeTabFragment3()
    private val studyFragment = HomeFragment2()
    /**
     * The index in this list is the pager position, so the order of the add calls in init decides
     * which fragment each tab shows.
     */
    val fragments = arrayListOf<BaseViewStubFragment<*>>()
    private lateinit var tabBg: View
    private lateinit var rdgTab: View

    private lateinit var rabHome: TelravikBottomNavigationView

    private lateinit var rabStudy: TelravikBottomNavigationView

    private lateinit var rabMessage: TelravikBottomNavigationView

    private lateinit var rabVideo: TelravikBottomNavigationView

    private lateinit var rabTodo: TelravikBottomNavigationView

    private lateinit var rabGrade: TelravikBottomNavigationView

    private lateinit var rabAttendance: TelravikBottomNavigationView

    private lateinit var rabMe: TelravikBottomNavigationView

    /**
     * Tab views in page order, so onPageSelected can mark tabViews[position]; empty until
     * onViewCreated fills it.
     */
    private val tabViews = arrayListOf<View>()

    init {
        fragments.add(gradeFragment)
        fragments.add(studyFragment)
        fragments.add(messageFragment)
        fragments.add(homePlayFragment)
        fragments.add(homeVideoFragment)
        fragments.add(todoFragment)
        fragments.add(meFragment)
        fragments.add(attendanceFragment)
    }

    /**
     * True after a handled click on the video tab and false after any other, so the leave event is
     * sent only once, on the first click away from video.
     */
    private var inVideoTab = false

    /**
     * Call once, before any click or navigate call, because every tab field is lateinit. tabViews
     * only grows, so a second call would append eight more views and install another adapter.
     */
    fun onViewCreated(rootView: View){
        tabBg = rootView.findViewById(R.id.tab_bg)
        rdgTab = rootView.findViewById(R.id.rdgTab)

        rabHome = rootView.findViewById(R.id.rabHome)
        rabHome.setOnClickListener(this)
        tabViews.add(rabHome)

        rabStudy = rootView.findViewById(R.id.rabStudy)
        rabStudy.setOnClickListener(this)
        tabViews.add(rabStudy)

        rabMessage = rootView.findViewById(R.id.rabMessage)
        rabMessage.setOnClickListener(this)
        tabViews.add(rabMessage)

        rabVideo = rootView.findViewById(R.id.rabVideo)
        rabVideo.setOnClickListener(this)
        tabViews.add(rabVideo)

        rabGrade = rootView.findViewById(R.id.rabGrade)
        rabGrade.setOnClickListener(this)
        tabViews.add(rabGrade)

        rabTodo = rootView.findViewById(R.id.rabTodo)
        rabTodo.setOnClickListener(this)
        tabViews.add(rabTodo)

        // tabViews is indexed like the pages: BOTTOM_BAR_ME (6) before BOTTOM_BAR_ATTENDANCE (7)
        rabMe = rootView.findViewById(R.id.rabMe)
        rabMe.setOnClickListener(this)
        tabViews.add(rabMe)

        rabAttendance = rootView.findViewById(R.id.rabAttendance)
        rabAttendance.setOnClickListener(this)
        tabViews.add(rabAttendance)


        customViewPager.setPagingEnabled(false)
        // With eight fragments the limit is 7, so every page stays alive and switching tabs never
        // destroys a page's view. The adapter flag still lets only the current page reach RESUMED.
        customViewPager.offscreenPageLimit = fragments.size -1
        customViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // FragmentPagerAdapter calls this only when it has no attached fragment for the
            // position, and it then gets the prebuilt instance at that index.
            override fun getItem(postion: Int): Fragment {
                return fragments[postion]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        customViewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            // Last selected page; it starts at -1, so the first selection has no previous fragment
            // to release.
            private var selectedPos = -1
            // Logs every scroll callback with position, offset and pixel offset.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                AppLogger.i("onPageScrolled",position.toString() +" " +positionOffset +" " +positionOffsetPixels)
            }

            // Order matters for the fragments: the highlight moves first, then the new page is
            // told it is selected, and only then is the old one released. Going from 3 to 6, for
            // example, calls fragments[6].onPageFragmentSelected() before
            // fragments[3].onPageFragmentReleased().
            override fun onPageSelected(position: Int) {
                clearSelected()
                tabViews[position].isSelected = true
                fragments[position].onPageFragmentSelected()
                if(selectedPos != -1){
                    fragments[selectedPos].onPageFragmentReleased()
                }
                selectedPos = position
            }
        })


        rabHome.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                rabHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    /**
     * Handles every tab click, including performClick calls from this class. For every tab it
     * first posts InitEvent and, when the context is a MainActivity, updates video tracking and
     * the floating window; only after that does it check login or switch pages.
     */
    override fun onClick(v: View) {
        val context = v.context

        EventBus.getDefault().post(InitEvent())

        if(context is MainActivity){
            // This step follows the click, not the page shown. A logged-out click on video still
            // sets inVideoTab and hides the window before any login happens.
            if(v.id == rabVideo.id){
                inVideoTab = true
                /**
                 * 记录视频tab显示时长
                 */
                AppEventTracker.getInstance().sendHomeTabVideoTrack()
                context.hideRedPackageFloatingWindow()
            }else {
                context.showRedPackageFloatingWindow()
                if(inVideoTab){
                    /**
                     * 记录离开视频tab的事件
                     */
                    AppEventTracker.getInstance().sendLeaveHomeTabVideoTrack()
                }
                inVideoTab = false
            }
        }
        // Each tab follows one pattern. If logged in, it sets the status bar style and colour,
        // calls setCurrentItem without animation, and highlights the tab. If logged out, it calls
        // JVerificationHelper.login, and only onFailed goes on, opening LoginByPhoneActivity; that
        // activity's success callback does the same switch. onSuccess and onCancel leave page and
        // highlight unchanged here.
        when(v.id){
            // Home is the only tab switched with no login check.
            rabHome.id ->{
                systemBarHelper.statusBarFontStyle(2)
                systemBarHelper.setStatusBarColor(Color.WHITE)
                customViewPager.setCurrentItem(BOTTOM_BAR_HOME,false)
                changeSelectedBackground(v)
            }
            rabVideo.id ->{
                if(AccountRepository.isLogin()) {
                    // The video page alone uses style 1 with a black status bar; every other page
                    // uses style 2 with white.
                    systemBarHelper.statusBarFontStyle(1)
                    systemBarHelper.setStatusBarColor(Color.BLACK)
                    customViewPager.setCurrentItem(BOTTOM_BAR_PLAY_MOVIE,false)
                    changeSelectedBackground(v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                        }

                        override fun onFailed() {
                            // Unlike the other tabs, a phone login started from the video tab does
                            // not call initRankDb.
                            LoginByPhoneActivity.start(v.context,object :ILoginCallback{
                                override fun onLoginSuccess() {
                                    changeSelectedBackground(v)
                                    systemBarHelper.statusBarFontStyle(1)
                                    systemBarHelper.setStatusBarColor(Color.BLACK)
                                    customViewPager.setCurrentItem(BOTTOM_BAR_PLAY_MOVIE,false)
                                }
                            })
                        }
                    })
                }

            }
            rabMessage.id ->{
                if(AccountRepository.isLogin()) {
                    systemBarHelper.statusBarFontStyle(2)
                    systemBarHelper.setStatusBarColor(Color.WHITE)
                    customViewPager.setCurrentItem(BOTTOM_BAR_TASK, false)
                    changeSelectedBackground(v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                        }

                        override fun onFailed() {
                            LoginByPhoneActivity.start(v.context,object :ILoginCallback {
                                override fun onLoginSuccess() {
                                    changeSelectedBackground(v)
                                    systemBarHelper.statusBarFontStyle(2)
                                    systemBarHelper.setStatusBarColor(Color.WHITE)
                                    customViewPager.setCurrentItem(BOTTOM_BAR_TASK, false)
                                    // initRankDb runs only after a fresh phone login, never when
                                    // the user was already logged in.
                                    AppStarter.getInstance().initRankDb()
                                }
                            })
                        }
                    })
                }

            }

            rabGrade.id ->{
                if(AccountRepository.isLogin()) {
                    systemBarHelper.statusBarFontStyle(2)
                    systemBarHelper.setStatusBarColor(Color.WHITE)
                    customViewPager.setCurrentItem(BOTTOM_BAR_ACHIEVEMENT,false)
                    changeSelectedBackground(v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                        }

                        override fun onFailed() {
                            LoginByPhoneActivity.start(v.context,object :ILoginCallback {
                                override fun onLoginSuccess() {
                                    changeSelectedBackground(v)
                                    systemBarHelper.statusBarFontStyle(2)
                                    systemBarHelper.setStatusBarColor(Color.WHITE)
                                    customViewPager.setCurrentItem(BOTTOM_BAR_ACHIEVEMENT,false)
                                    AppStarter.getInstance().initRankDb()
                                }
                            })
                        }
                    })
                }

            }

            // Attendance switches only after the permission request succeeds, so a logged-in user
            // who denies stays on the current page with the old highlight.
            rabAttendance.id ->{
                if(AccountRepository.isLogin()) {
                    requestPermission(context, v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                        }

                        override fun onFailed() {
                            LoginByPhoneActivity.start(v.context,object :ILoginCallback {
                                override fun onLoginSuccess() {
                                    // Passes v.context; requestPermission does nothing unless that
                                    // context is a MainActivity.
                                    requestPermission(v.context, v)
                                    AppStarter.getInstance().initRankDb()
                                }
                            })
                        }
                    })
                }

            }

            rabTodo.id ->{
                if(AccountRepository.isLogin()) {
                    systemBarHelper.statusBarFontStyle(2)
                    systemBarHelper.setStatusBarColor(Color.WHITE)
                    customViewPager.setCurrentItem(BOTTOM_BAR_TO_DO,false)
                    changeSelectedBackground(v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                        }

                        override fun onFailed() {
                            LoginByPhoneActivity.start(v.context,object :ILoginCallback {
                                override fun onLoginSuccess() {
                                    changeSelectedBackground(v)
                                    systemBarHelper.statusBarFontStyle(2)
                                    systemBarHelper.setStatusBarColor(Color.WHITE)
                                    customViewPager.setCurrentItem(BOTTOM_BAR_TO_DO,false)
                                    AppStarter.getInstance().initRankDb()
                                }
                            })
                        }
                    })
                }

            }

            rabStudy.id ->{
                if(AccountRepository.isLogin()) {
                    systemBarHelper.statusBarFontStyle(2)
                    systemBarHelper.setStatusBarColor(Color.WHITE)
                    customViewPager.setCurrentItem(BOTTOM_BAR_STUDY,false)
                    changeSelectedBackground(v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {
                        }

                        override fun onFailed() {
                            LoginByPhoneActivity.start(v.context,object :ILoginCallback {
                                override fun onLoginSuccess() {
                                    changeSelectedBackground(v)
                                    systemBarHelper.statusBarFontStyle(2)
                                    systemBarHelper.setStatusBarColor(Color.WHITE)
                                    customViewPager.setCurrentItem(BOTTOM_BAR_STUDY,false)
                                    AppStarter.getInstance().initRankDb()
                                }
                            })
                        }
                    })
                }

            }


            rabMe.id ->{
                if(AccountRepository.isLogin()) {
                    systemBarHelper.statusBarFontStyle(2)
                    systemBarHelper.setStatusBarColor(Color.WHITE)
                    customViewPager.setCurrentItem(BOTTOM_BAR_ME,false)
                    changeSelectedBackground(v)
                }else{
                    JVerificationHelper.login(context, object : JVerificationHelper.OnLoginListener{
                        override fun onCancel() {
                        }

                        override fun onSuccess() {

                        }

                        override fun onFailed() {
                            // The me tab differs from the others only in handing the phone login
                            // to attemptLoginByMeTab.
                            attemptLoginByMeTab(v)
                        }
                    })
                }

            }
        }
    }

    /**
     * Requests Wi-Fi state and fine and coarse location in one call. Page switch, status bar and
     * highlight happen only in allGranted; any denial just shows a toast. If the context is not a
     * MainActivity, no request is made.
     */
    private fun requestPermission(context : Context,v: View){
        if(context is MainActivity){
            Permissions.request(context,arrayOf("android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                    object : OnPermissionResultListener {
                        override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                            systemBarHelper.statusBarFontStyle(2)
                            systemBarHelper.setStatusBarColor(Color.WHITE)
                            customViewPager.setCurrentItem(BOTTOM_BAR_ATTENDANCE,false)
                            changeSelectedBackground(v)
                        }

                        override fun denied(grantedPermissions: ArrayList<PermissionResult>, deniedPermissions: ArrayList<PermissionResult>) {
                            ToastHelper.toast(context,"需要权限才可以使用")
                        }
                    })
        }
    }

    /**
     * Phone login for the me tab. On success it saves a GuideLineSaveState, then highlights,
     * recolours, switches to BOTTOM_BAR_ME and calls initRankDb.
     */
    private fun attemptLoginByMeTab(v:View) {
        LoginByPhoneActivity.start(v.context, object :ILoginCallback {
            override fun onLoginSuccess() {
                GuideLineSaveState.save(GuideLineSaveState(11,0))
                changeSelectedBackground(v)
                systemBarHelper.statusBarFontStyle(2)
                systemBarHelper.setStatusBarColor(Color.WHITE)
                customViewPager.setCurrentItem(BOTTOM_BAR_ME,false)
                AppStarter.getInstance().initRankDb()
            }
        })
    }

    /**
     * Clearing every tab first keeps exactly one tab selected. Callers run it after
     * setCurrentItem, whose onPageSelected has already marked the same tab when the page changed.
     */
    internal fun changeSelectedBackground(v: View) {
        clearSelected()
        v.isSelected = true
    }

    private fun clearSelected(){
        tabViews.forEach {
            it.isSelected = false
        }
    }

    /**
     * Goes through onClick, so tracking, the login flow and the status bar handling apply just as
     * for a tap.
     */
    fun selectVideoTab(){
        rabVideo.performClick()
    }

    fun selectHomeTab(){
        rabHome.performClick()
    }

    /**
     * Maps 0 to 7 to the tab with the same BOTTOM_BAR index and clicks it; any other value does
     * nothing.
     */
    fun navigateTab(tab: Int){
        when(tab){
            0 -> {
                rabHome.performClick()
            }
            1 -> {
                rabStudy.performClick()
            }
            2 -> {
                rabMessage.performClick()
            }
            3-> {
                rabVideo.performClick()
            }
            4-> {
                rabGrade.performClick()

            }
            5-> {
                rabTodo.performClick()
            }
            6-> {
                rabMe.performClick()
            }
            7 -> {
                rabAttendance.performClick()
            }
        }
    }

    /**
     * Stores the flag as a tag on the tab before clicking it, so the tag is already set when
     * onClick runs. tabViews[tab] is read before the when, so a value outside 0 to 7, or a call
     * before onViewCreated, throws IndexOutOfBoundsException instead of being ignored.
     */
    fun navigateTab(tab: Int, withoutOneKeyLogin : Boolean){
        tabViews[tab].setTag(R.id.without_one_key_login,withoutOneKeyLogin)
        when(tab){
            0 -> {
                rabHome.performClick()
            }
            1 -> {
                rabStudy.performClick()
            }
            2 -> {
                rabMessage.performClick()
            }
            3-> {
                rabVideo.performClick()
            }
            4-> {
                rabGrade.performClick()

            }
            5-> {
                rabTodo.performClick()
            }
            6-> {
                rabMe.performClick()
            }
            7 -> {
                rabAttendance.performClick()
            }
        }
    }

    /**
     * Reads the pager, so it reports the page actually shown: after a logged-out click that only
     * opens a login, it still returns the previous index.
     */
    val currentTab: Int get() {
        return customViewPager.currentItem
    }
}
