/*
 * Runs the home screen: a side drawer with the user's name, avatar and verification rows, a header
 * with counts and an attendance ring, a grid of shortcut tiles, and a to-do list of counts.
 * onResume and pull-to-refresh call loadUser; its success starts loadEnterprise and loadProject,
 * and loadEnterprise reaches loadTodoData, which fires three requests and rebuilds the grid and
 * the to-do list through setRvTodoData. The methods share state through SpHelper keys such as
 * "key.fix.project.id", "has_absence", "has_security", "insuranceOpened", "HAS_MOBILE_ATTENDANCE"
 * and "certSwitch", so a key must be written before a method that reads it runs. A SetConfirmEvent
 * on the EventBus starts face verification and uploads the identity fields.
 */
package tech.dg.telravik.ui.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telravik.libauthsdk.IIdCardInterface
import cn.braneria.web.WebConfig
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.CertSwitchStatus
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.RoleType
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.createGetCropRequestParam
import com.telravik.server.data.rx.message.MessageRepository
import com.telravik.server.data.rx.video.AttendanceItem
import com.telravik.server.data.rx.video.CropItem
import com.telravik.server.data.rx.video.HomeStatisticsItem
import com.telravik.server.data.rx.video.ManagerProjectsItem
import com.telravik.server.data.rx.video.TodoItem
import com.solvario.sdk.FinishEvent
import com.google.common.base.Strings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.BottomTab
import com.braneria.extension.toast
import com.braneria.guideline.AppGuideLineHelper
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.util.GsonHelper
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.dg.telravik.AppStarter
import tech.dg.telravik.AppWebActivity
import tech.dg.telravik.R
import tech.dg.telravik.databinding.HomeFragment2Binding
import tech.dg.telravik.event.SetConfirmEvent
import tech.dg.telravik.loadAvatar
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.ui.MyCertInfoActivity
import tech.dg.telravik.ui.account.SelectIdCardActivity
import tech.dg.telravik.ui.adapter.FastItem
import tech.dg.telravik.ui.adapter.HomeFastAdapter
import tech.dg.telravik.ui.adapter.HomeTodoListAdapter
import tech.dg.telravik.ui.attendance.AttendanceClassGroupActivity
import tech.dg.telravik.ui.attendance.AttendancePdfActivity
import tech.dg.telravik.ui.contact.NewContactsActivity
import tech.dg.telravik.ui.courseconfig.CurseConfigActivity
import tech.dg.telravik.ui.home.files.FilesActivity
import tech.dg.telravik.ui.info.UserInfoActivity
import tech.dg.telravik.ui.main.message.MessageActivity
import tech.dg.telravik.ui.project_info.ProjectDetailActivity
import tech.dg.telravik.ui.safe.SafeActivity
import tech.dg.telravik.ui.setting.UserSettingActivity
import tech.dg.telravik.ui.sign.MySignActivity
import tech.dg.telravik.ui.todo.AttendanceStatisticsActivity
import tech.dg.telravik.ui.todo.AuditActivity
import tech.dg.telravik.ui.todo.ClassGroupManagerActivity
import tech.dg.telravik.ui.todo.NewAttendanceActivity
import tech.dg.telravik.ui.todo.TodoDetailActivity
import tech.dg.telravik.ui.todo.bean.TodoBean
import tech.dg.telravik.ui.video.VideoCurseActivity2
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The view is reached through the binding property of BaseViewStubFragment. The class acts as
 * click listener for the four views that initListener hands to onClick.
 */
class HomeFragment2 : BaseViewStubFragment<HomeFragment2Binding>(), View.OnClickListener {
    /**
     * Counts from the to-do statistics response. Each stays null until the first successful
     * response, and setRvTodoData shows "-" for a null count. A failed request sets the first six
     * to 0, but insuranceWarnNum and unreviewedReplenishmentNum keep their last value.
     */
    private var greenCodeNum: Int? = null
    private var redCodeNum: Int? = null
    private var yellowCodeNum: Int? = null
    private var unauthenticatedNum: Int? = null
    private var absenteeismNum: Int? = null
    private var stdUnfinishedNum: Int? = null
    private var insuranceWarnNum: Int? = null
    /**
     * Follow-up flags copied from the statistics response. They are persisted under the
     * "*_is_follow" keys and decide each to-do row's follow state.
     */
    private var absenteeismFollowUpStatus = false
    private var redCodeFollowUpStatus = false
    private var unauthenticatedFollowUpStatus = false
    private var yellowCodeFollowUpStatus = false
    private var stdFollowUpStatus = false
    private var insuranceWarnFollowUpStatus = false
    private var unreviewedReplenishmentNum: Int? = null
    /**
     * Receives the latest company list through setEnterprises, from the network or from the cached
     * copy.
     */
    private var enterprises: List<CropItem>? = null
    private var enterprises2: List<CropItem>? = null
    /**
     * Holds the last profile: the getUserInfo result, or AccountRepository's user when that
     * request fails.
     */
    private var users: User? = null
    /**
     * Gradient applied to circleProgressBar2 each time initProgressBar runs.
     */
    private val COLORS = intArrayOf(
        Color.parseColor("#FF00C8FF"),
        Color.parseColor("#FF52E5C7"),
        Color.parseColor("#FF52E5C7")
    )
    /**
     * The to-do adapter is built on this same list object. setRvTodoData clears it and refills it
     * in place, so rows always match the latest counts and flags.
     */
    private var personList: MutableList<TodoBean> = ArrayList()
    /**
     * loadUser runs before the listeners are set. The refresh listener reruns it, and both its
     * success and error handlers call finishRefresh, so the pull-to-refresh spinner stops whatever
     * the outcome.
     */
    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // Registered here and unregistered in onDestroy. A later view inflation skips the
        // register while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 解锁侧滑栏
        binding.dl2.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        loadUser()
        initListener()
        binding.smartRefresh2.setOnRefreshListener {
            loadUser()
        }
    }

    /**
     * Fragment-level views are routed to onClick, and drawer header items get their own lambdas.
     * Each drawer lambda launches its screen first and closes the drawer afterwards.
     */
    private fun initListener() {
        binding.tvMore2.setOnClickListener(this)
        binding.tvCurrentProject2.setOnClickListener(this)
        binding.rlFollowRecord2.setOnClickListener(this)
        binding.mImgHead2.setOnClickListener(this)
        // Every drawer lookup goes through the first header view of navigationView2. An id missing
        // from that header layout gives a null view, and the failure shows up when
        // setOnClickListener is called on it.
        val tvUserInfo = binding.navigationView2.getHeaderView(0).findViewById<TextView>(
            R.id.tvItemUser2
        )
        val tvAuth = binding.navigationView2.getHeaderView(0).findViewById<TextView>(R.id.tvItemAuth2)
        val tvSetting = binding.navigationView2.getHeaderView(0).findViewById<TextView>(
            R.id.tvItemSetting2
        )
        val tvCert =
            binding.navigationView2.getHeaderView(0).findViewById<TextView>(R.id.tvItemCert)
        tvUserInfo.setOnClickListener {
            startActivityForResult(
                Intent(requireActivity(), UserInfoActivity::class.java),
                106
            )
            binding.dl2.closeDrawer(GravityCompat.START)
        }
        tvCert.setOnClickListener {
            MyCertInfoActivity.start(requireActivity())
            binding.dl2.closeDrawer(GravityCompat.START)
        }
        tvAuth.setOnClickListener {
            // When the PDF screen fires its callback, loadUser reads the profile again, so the
            // drawer's auth row and cert row take on the current state.
            AttendancePdfActivity.start(
                requireActivity(),
                "http://203.0.113.10:8889/pdf/attendance_regular.pdf",
                "录制人脸时的要求",
                object : AttendancePdfActivity.Callback{
                    override fun onCall() {
                        loadUser()
                    }
                }

            )
            binding.dl2.closeDrawer(GravityCompat.START)
        }
        tvSetting.setOnClickListener {
            // Request code 103 is the one onActivityResult reacts to: a RESULT_OK return from
            // settings switches the host to bottom tab 0.
            UserSettingActivity.start(this, ActivityStarterRequest(103, ""))
            binding.dl2.closeDrawer(GravityCompat.START)
        }
        // Only opens the message list. The unread badge is refreshed by loadMessage on the next
        // onResume.
        binding.flMsgContainer.setOnClickListener {
            MessageActivity.start(requireContext())
        }
    }

    /**
     * Runs on every return to the fragment, so coming back from any screen launched here refreshes
     * the profile, the cert switch and the unread badge. loadCertConfig writes "certSwitch"
     * asynchronously while loadUser reads it in its own callback, so the cert row can show the
     * value stored before this round.
     */
    override fun onResume() {
        super.onResume()
        loadUser()
        loadCertConfig()
        loadMessage()
    }


    private fun syncRosterData() {
        if (AccountRepository.getUser() != null) {
            val projectId: String? = SpHelper.getString("key.fix.project.id")
            val params = HashMap<String, Any?>()
            params["projectId"] = projectId
            UserRepository.syncRosters(
                params
            ).subscribe({
            }, {
            })
        }
    }

    /**
     * The badge is shown for any non-zero totalUnreadNum and hidden at exactly 0. A failed request
     * is only logged and leaves the badge as it was.
     */
    private fun loadMessage() {
        val disposable = MessageRepository.getMessageList().subscribe({
            val wrapper = it.data
            if (wrapper.totalUnreadNum == 0) {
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
     * Needs a logged-in user and a non-empty fixed project id, otherwise nothing is stored. The
     * stored "certSwitch" is false when the response carries no status or the request fails, and
     * loadUser reads it to show or hide tvItemCert.
     */
    private fun loadCertConfig() {
        if (AccountRepository.getUser() != null) {
            val projectId = SpHelper.getString("key.fix.project.id")
            if (Strings.isNullOrEmpty(projectId)) {
                return
            }
            // The !! relies on getUser still returning the user that passed the check above.
            val phone = AccountRepository.getUser()!!.phone
            val cropId = SpHelper.getString("key_crop_id")
            val roleId = SpHelper.getInt("role_id")
            val disposable = UserRepository.sdkCertificateConfigWithProject(
                phone.toString(),
                cropId,
                projectId,
                roleId.toString()
            ).subscribe({
                val statusItem: CertSwitchStatus? = it.data
                val switchStatus: Boolean = statusItem?.switchStatus ?: false
                SpHelper.saveData("certSwitch", switchStatus)
            }, {
                SpHelper.saveData("certSwitch", false)
            })
            addDisposable(disposable)
        }
    }

    /**
     * On success, loadEnterprise and loadProject start before the drawer is filled, and the three
     * run independently. On failure, only the cached user and loadEnterprise are used, so the
     * project name is not refreshed and the drawer texts and avatars keep their old content.
     */
    private fun loadUser() {
        val disposable = UserRepository.getUserInfo().subscribe({
            binding.smartRefresh2.finishRefresh()
            val user = it.data as User
            users = user
            loadEnterprise()
            loadProject()
            // Any isRealName value other than 1 counts as not verified and sets IS_JUMP_AUTH to
            // true.
            if (user.isRealName == 1) {
                SpHelper.saveData("IS_JUMP_AUTH", false)
            } else {
                SpHelper.saveData("IS_JUMP_AUTH", true)
            }
            val name = binding.navigationView2.getHeaderView(0)
                .findViewById<TextView>(R.id.tvName2)
            name.text =
                if (TextUtils.isEmpty(user.realname)) "未设置昵称" else user.realname
            var avatarUrl = ""
            if (!TextUtils.isEmpty(user.faceImage)) {
                avatarUrl = user.faceImage!!
            }
            loadAvatar(binding.mImgHead2, avatarUrl)
            val avatarImageView =
                binding.navigationView2.getHeaderView(0).findViewById<CircleImageView>(R.id.headImage2)
            loadAvatar(avatarImageView, avatarUrl)
            // A verified user gets both the auth guide and the llAuth row hidden. An unverified
            // user sees the row again, even after it was hidden earlier.
            if (user.isRealName == 1) {
                AppGuideLineHelper.getAppGuideLineHelperByAuth().hide()
                binding.navigationView2.getHeaderView(0)
                    .findViewById<View>(R.id.llAuth)
                    .visibility = View.GONE
            } else {
                binding.navigationView2.getHeaderView(0)
                    .findViewById<View>(R.id.llAuth)
                    .visibility = View.VISIBLE
            }
            // Reads the switch that loadCertConfig stored. The default is false, so before any
            // response arrives the cert row stays hidden.
            if (SpHelper.getBoolean("certSwitch", false)) {
                binding.navigationView2.getHeaderView(0)
                    .findViewById<View>(R.id.tvItemCert)
                    .visibility = View.VISIBLE
            } else {
                binding.navigationView2.getHeaderView(0)
                    .findViewById<View>(R.id.tvItemCert)
                    .visibility = View.GONE
            }
        }, {
            binding.smartRefresh2.finishRefresh()
            loadUserWithCache()
            loadEnterprise()
        })
        addDisposable(disposable)
    }

    /**
     * Fallback for a failed profile request. Only the users field is set, and no view is touched.
     */
    private fun loadUserWithCache() {
        users = AccountRepository.getUser()
    }

    /**
     * Company flags are taken from the item whose icorpid, as text, equals the saved
     * "key_crop_id". For example, saved "12" and icorpid 12 give "12" == "12", and the four flags
     * are stored. If nothing matches, the flags keep their earlier values. The flags are saved
     * before updateMemberInfo, because that call leads to initHomeFastData and setRvTodoData,
     * which read them.
     */
    private fun loadEnterprise() {
        if (AccountRepository.getUser() != null) {
            val params = createGetCropRequestParam()
            val disposable = UserRepository.getCropList(params).subscribe({
                val cropItemList = it.data as ArrayList<CropItem>
                val cropIdSaved = SpHelper.getString("key_crop_id")
                // The loop does not stop at a match, so if several items share the saved id, the
                // last one's flags are kept.
                cropItemList.forEachIndexed { _, element ->
                    if (cropIdSaved == element.icorpid.toString() + "") {
                        SpHelper.saveData("has_absence", element.attendanceClosed)
                        SpHelper.saveData("has_security", element.securityOpened)
                        SpHelper.saveData("insuranceOpened", element.insuranceOpened)
                        SpHelper.saveData("HAS_MOBILE_ATTENDANCE", element.mobileAttendanceSwitch)
                    }
                }
                // This cached copy is what updateMemberInfoFromCache reads back when the request
                // fails.
                SpHelper.saveData("Key.enterprises.new", cropItemList)
                updateMemberInfo(setEnterprises(cropItemList))
            }, {
                updateMemberInfoFromCache()
            })
            addDisposable(disposable)
        }
    }

    /**
     * Only request 103 with RESULT_OK is handled. When the host is not a BottomTab, bottomTab is
     * null and nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            bottomTab?.navigateTab(0, false)
        }
    }

    private fun setEnterprises(data: List<CropItem>?): CropItem? {
        enterprises = data
        return null
    }

    /**
     * The cached list goes to setEnterprises, and the stored current enterprise, kept under a key
     * suffixed with the user id, is read back. This requires a logged-in user, which
     * loadEnterprise checks before any request.
     */
    private fun updateMemberInfoFromCache() {
        setEnterprises(
            SpHelper.getData<List<CropItem>>(
                "Key.enterprises.new",
                object : TypeToken<List<CropItem>>() {}.type
            )
        )
        // The key is built by appending the user id with no separator. For example, id 57 gives
        // "Key.current.enterprise.new_257".
        updateMemberInfo(
            SpHelper.getData(
                "Key.current.enterprise.new_2" + AccountRepository.getUser()!!.id,
                CropItem::class.java
            )
        )
    }

    /**
     * Both outcomes of loadEnterprise come through here, so the to-do and statistics requests run
     * after either a fresh or a cached company list.
     */
    private fun updateMemberInfo(data: CropItem?) {
        loadTodoData()
    }

    /**
     * Fires three independent requests, and each one writes only its own views. The project id is
     * "key_project_id" when present, otherwise "key.fix.project.id". All three requests are
     * skipped while no user is logged in.
     */
    private fun loadTodoData() {
        if (AccountRepository.getUser() != null) {
            val phone = AccountRepository.getUser()!!.phone
            val cropId = SpHelper.getString("key_crop_id")
            val projectId = SpHelper.getString("key_project_id") ?: SpHelper.getString("key.fix.project.id")
            val roleId = SpHelper.getInt("role_id")
            val disposable = UserRepository.getTodoStatistics(
                projectId ?: SpHelper.getString("key.fix.project.id")
            ).subscribe({
                // A success without data changes no view and does not rebuild the shortcut grid or
                // the to-do list.
                if (it.data != null) {
                    val todoItem = it.data
                    greenCodeNum = todoItem.greenCodeNum
                    redCodeNum = todoItem.redCodeNum
                    yellowCodeNum = todoItem.yellowCodeNum
                    unauthenticatedNum = todoItem.unauthenticatedNum
                    absenteeismNum = todoItem.absenteeismNum
                    stdUnfinishedNum = todoItem.stdUnfinishedNum
                    insuranceWarnNum = todoItem.insuranceWarnNum
                    absenteeismFollowUpStatus = todoItem.absenteeismFollowUpStatus
                    redCodeFollowUpStatus = todoItem.redCodeFollowUpStatus
                    unauthenticatedFollowUpStatus = todoItem.unauthenticatedFollowUpStatus
                    yellowCodeFollowUpStatus = todoItem.yellowCodeFollowUpStatus
                    stdFollowUpStatus = todoItem.stdFollowUpStatus
                    insuranceWarnFollowUpStatus = todoItem.insuranceWarnFollowUpStatus
                    unreviewedReplenishmentNum = todoItem.unreviewedReplenishmentNum
                    // These flags are persisted under the keys below. Nothing in this class reads
                    // them back.
                    SpHelper.saveData("red_is_follow", redCodeFollowUpStatus)
                    SpHelper.saveData("yellow_is_follow", yellowCodeFollowUpStatus)
                    SpHelper.saveData("no_work_is_follow", absenteeismFollowUpStatus)
                    SpHelper.saveData("no_name_is_follow", unauthenticatedFollowUpStatus)
                    SpHelper.saveData("no_std_is_follow", stdFollowUpStatus)
                    SpHelper.saveData("no_insurance_is_follow", insuranceWarnFollowUpStatus)
                    // Only the three code counts appear in the header. The other counts reach the
                    // user only as to-do rows.
                    binding.tvGreen2.text = greenCodeNum.toString()
                    binding.tvYellow2.text = yellowCodeNum.toString()
                    binding.tvRed2.text = redCodeNum.toString()
                    setRvTodoData(
                        phone.toString(),
                        cropId,
                        projectId,
                        roleId,
                        redCodeFollowUpStatus,
                        yellowCodeFollowUpStatus,
                        absenteeismFollowUpStatus,
                        unauthenticatedFollowUpStatus,
                        insuranceWarnFollowUpStatus
                    )
                }
            }, {
                // The chained assignments set six counts to 0 through redCodeNum, and four follow
                // flags are cleared. stdFollowUpStatus and insuranceWarnFollowUpStatus keep their
                // values. The grid and the list are still rebuilt, so both appear even when the
                // request fails.
                redCodeNum = 0
                greenCodeNum = redCodeNum
                yellowCodeNum = redCodeNum
                unauthenticatedNum = redCodeNum
                absenteeismNum = redCodeNum
                stdUnfinishedNum = redCodeNum
                absenteeismFollowUpStatus = false
                redCodeFollowUpStatus = false
                unauthenticatedFollowUpStatus = false
                yellowCodeFollowUpStatus = false
                binding.tvGreen2.text = greenCodeNum.toString()
                binding.tvYellow2.text = yellowCodeNum.toString()
                binding.tvRed2.text = redCodeNum.toString()
                setRvTodoData(
                    phone.toString(),
                    cropId,
                    projectId,
                    roleId,
                    redCodeFollowUpStatus,
                    yellowCodeFollowUpStatus,
                    absenteeismFollowUpStatus,
                    unauthenticatedFollowUpStatus,
                    insuranceWarnFollowUpStatus
                )
            })
            addDisposable(disposable)
            // Each argument is turned into text with toString, so a null id is sent as the text
            // "null".
            val disposable2 = UserRepository.getHomeStatisticsItem(
                phone.toString(),
                cropId.toString(),
                roleId.toString(),
                projectId.toString()
            ).subscribe({
                if (it.data != null) {
                    val homeStatisticsItem = it.data
                    val dutyItemNum = homeStatisticsItem.dutyItemNum
                    val newItemNum = homeStatisticsItem.newItemNum
                    val totalItemNum = homeStatisticsItem.totalItemNum
                    // dutyItemNum fills two views: the today online count and the training count.
                    binding.tvTotalNum2.text = totalItemNum.toString()
                    binding.tvTodayOnLineNum2.text = dutyItemNum.toString()
                    binding.tvTodayOnLineTotalNum2.text = newItemNum.toString()
                    binding.tvTrainingNum2.text = dutyItemNum.toString()
                }
            }, {
                binding.tvTotalNum2.text = "0"
                binding.tvTodayOnLineNum2.text = "0"
                binding.tvTodayOnLineTotalNum2.text = "0"
                binding.tvTrainingNum2.text = "0"
            })
            addDisposable(disposable2)
            // With supposedAccessNum 40 and actualAccessNum 25, the ring gets max 40f and value
            // 25. With supposedAccessNum 0, the max becomes 0.1f instead of 0, so actual 3 gives
            // max 0.1f and value 3. On failure the ring gets max 0.1f and value 0.
            val disposable3 = UserRepository.homeNew(projectId).subscribe({
                val attendanceItem = it.data as AttendanceItem
                val actualAccessNum: Int = attendanceItem.actualAccessNum
                val supposedAccessNum: Int = attendanceItem.supposedAccessNum
                if (supposedAccessNum == 0) {
                    initProgressBar(0.1f, actualAccessNum)
                } else {
                    initProgressBar(supposedAccessNum.toFloat(), actualAccessNum)
                }
            }, {
                initProgressBar(0.1f, 0)
            })
            addDisposable(disposable3)
        }
    }

    /**
     * The colors are set again on every call, then max and value from the caller.
     */
    private fun initProgressBar(max: Float, value: Int) {
        binding.circleProgressBar2.setGradientColors(COLORS)
        binding.circleProgressBar2.maxValue = max
        binding.circleProgressBar2.value = value
    }

    /**
     * Builds the tile list from the stored flags. There are always the first four and the last
     * five, so the grid holds between 9 and 14 tiles. For example, has_absence 1 with mobile
     * attendance off drops the statistics, face and device tiles and hides rlToday2. has_absence 0
     * with has_security 1 gives all 14. The click handler dispatches on the label text, so a label
     * must be identical here and in its when branch.
     */
    private fun initHomeFastData() {
        val list: MutableList<FastItem> = ArrayList()
        list.add(FastItem(R.mipmap.shortcut_team_training, "班组管理"))
        list.add(FastItem(R.mipmap.shortcut_syllabus, "课程大纲"))
        list.add(FastItem(R.mipmap.shortcut_address_list, "劳务花名册"))
        list.add(FastItem(R.mipmap.shortcut_sign, "签字授权"))
        if (SpHelper.getInt("has_absence") != 1 || SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
            list.add(FastItem(R.mipmap.shortcut_attendance_statistics, "考勤统计"))
        }
        if (SpHelper.getInt("has_absence") != 1) {
            binding.rlToday2.visibility = View.VISIBLE
            list.add(FastItem(R.mipmap.shortcut_face, "考勤人脸管理"))
            list.add(FastItem(R.mipmap.shortcut_equipment, "考勤设备"))
        } else {
            binding.rlToday2.visibility = View.GONE
        }
        if (SpHelper.getInt("has_security") == 1) {
            list.add(FastItem(R.mipmap.shortcut_quality_changes, "质安整改"))
            list.add(FastItem(R.mipmap.shortcut_changes_ticket, "整改罚单"))
        }
        list.add(FastItem(R.drawable.icon_archive, "岗前档案库"))
        list.add(FastItem(R.mipmap.ic_safe_task_e, "安全技术交底"))
        list.add(FastItem(R.drawable.ic_safe_arc, "交底档案库"))
        list.add(FastItem(R.drawable.ic_task, "专题培训"))
        list.add(FastItem(R.drawable.ic_course_config, "微课配置"))
        // Four columns, so 14 tiles lay out as rows of 4, 4, 4 and 2.
        binding.rvFast2.layoutManager = GridLayoutManager(requireActivity(), 4)
        val adapter = HomeFastAdapter(list)
        adapter.setOnItemClickListener { _, _, position ->
            when (list[position].name) {
                "班组管理" -> {
                    val intent: Intent =
                        Intent(requireActivity(), ClassGroupManagerActivity::class.java)
                    startActivity(intent)
                }
                "课程大纲" -> VideoCurseActivity2.start(requireActivity() as BaseActivity)
                "岗前档案库" -> {
                    val filesIntent: Intent =
                        Intent(requireActivity(), FilesActivity::class.java)
                    filesIntent.putExtra("FilesActivity.type", 0)
                    startActivity(filesIntent)
                }
                "劳务花名册" -> NewContactsActivity.start(requireActivity())
                "考勤人脸管理" -> {
                    val projectFixId = SpHelper.getString("key.fix.project.id")
                    val projectFixIntId: Int = if (!TextUtils.isEmpty(projectFixId)) {
                        projectFixId.toInt()
                    } else {
                        0
                    }
                    AttendanceClassGroupActivity.start(requireActivity(), ProjectItem(id = projectFixIntId))
                }
                "考勤统计" -> if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
                    val todayIntent: Intent =
                        Intent(requireActivity(), NewAttendanceActivity::class.java)
                    todayIntent.putExtra("isHome", true)
                    startActivity(todayIntent)
                } else if (SpHelper.getInt("has_absence") != 1) {
                    val statisticsIntent: Intent =
                        Intent(requireActivity(), AttendanceStatisticsActivity::class.java)
                    statisticsIntent.putExtra("isHome", true)
                    startActivity(statisticsIntent)
                } else if (!(SpHelper.getInt("has_absence") == 1 && !SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false))) {
                    val mobileIntent: Intent =
                        Intent(requireActivity(), NewAttendanceActivity::class.java)
                    mobileIntent.putExtra("isHome", true)
                    startActivity(mobileIntent)
                }
                "考勤设备" -> Toast.makeText(requireActivity(), "暂未开放，敬请期待！", Toast.LENGTH_SHORT).show()
                "质安整改" -> {
                    // getUser()!! throws when no user is logged in.
                    val user: User = AccountRepository.getUser()!!
                    val urlHead: String = getString(R.string.app_security_url)
                    //项目id
                    val projectId = SpHelper.getString("key.fix.project.id")
                    //用户id
                    val userId = user.id
                    //角色id
                    var roleId = 0
                    val roleIdSaved = SpHelper.getString("dg_key")
                    if (roleIdSaved == RoleType.WORKER.value) {
                        roleId = 4
                    } else if (roleIdSaved == RoleType.TEAM.value) {
                        roleId = 3
                    } else if (roleIdSaved == RoleType.PROJECT.value) {
                        roleId = 2
                    } else if (roleIdSaved == RoleType.CORP.value) {
                        roleId = 1
                    }
                    val webUrl = "$urlHead?projectId=$projectId&userId=$userId&roleId=$roleId&where=1"
                    val webConfig =
                        WebConfig(url = webUrl)
                    AppWebActivity.start(this@HomeFragment2, webConfig)
                }
                "整改罚单" -> {
                    val user: User = AccountRepository.getUser()!!
                    val urlHead: String = getString(R.string.app_security_url)
                    //项目id
                    val projectId = SpHelper.getString("key.fix.project.id")
                    //用户id
                    val userId = user.id
                    //角色id
                    var roleId = 0
                    val roleIdSaved = SpHelper.getString("dg_key")
                    if (roleIdSaved == RoleType.WORKER.value) {
                        roleId = 4
                    } else if (roleIdSaved == RoleType.TEAM.value) {
                        roleId = 3
                    } else if (roleIdSaved == RoleType.PROJECT.value) {
                        roleId = 2
                    } else if (roleIdSaved == RoleType.CORP.value) {
                        roleId = 1
                    }
                    val webUrl =
                        "$urlHead?projectId=$projectId&userId=$userId&roleId=$roleId&where=2"
                    val webConfig =
                        WebConfig(url = webUrl)
                    AppWebActivity.start(this@HomeFragment2, webConfig)
                }
                "签字授权" -> MySignActivity.start(requireActivity())
                "安全技术交底" -> SafeActivity.start(requireContext())
                "交底档案库" -> {
                    val filesIntent =
                        Intent(requireActivity(), FilesActivity::class.java)
                    filesIntent.putExtra("FilesActivity.type", 1)
                    startActivity(filesIntent)
                }
                "微课配置" -> CurseConfigActivity.start(requireActivity())
                "专题培训" -> {
                    val projectId = SpHelper.getString("key.fix.project.id")
                    val projectIntId: Int = if (!TextUtils.isEmpty(projectId)) {
                        projectId.toInt()
                    } else {
                        0
                    }
                    val projectItem = ProjectItem(id = projectIntId)
                    ProjectDetailActivity.start(requireActivity(), projectItem = projectItem)
                }
            }
        }
        binding.rvFast2.adapter = adapter
    }

    /**
     * Returns the live list object, which setRvTodoData clears and refills.
     */
    fun getPersonList(): MutableList<TodoBean> {
        return personList
    }

    /**
     * Swaps the list object. The current adapter keeps the old list until the next setRvTodoData
     * builds a new adapter on this one.
     */
    fun setPersonList(personList: MutableList<TodoBean>) {
        this.personList = personList
    }

    /**
     * Rebuilds the shortcut grid first, then the to-do rows. The rows come in a fixed order: red,
     * yellow, absence if has_absence is not 1, unverified, disclosure if has_security is 1,
     * insurance if insuranceOpened is 1, audit if mobile attendance is on. That makes 3 to 7 rows.
     * Each row's type number, 0 to 6, is later passed to the detail screen as "itemType". A count
     * of 5 is shown as "5", and a null count as "-".
     */
    private fun setRvTodoData(
        phone: String,
        cropId: String,
        projectId: String,
        roleId: Int,
        redCodeFollowUpStatus: Boolean,
        yellowCodeFollowUpStatus: Boolean,
        absenteeismFollowUpStatus: Boolean,
        codeFollowUpStatus: Boolean,
        insuranceWarnFollowUpStatus: Boolean
    ) {
        initHomeFastData()
        personList.clear()
        this.personList.add(
            TodoBean(
                "红码",
                if (redCodeNum != null) redCodeNum.toString() + "" else "-",
                R.mipmap.icon_redcode,
                redCodeFollowUpStatus,
                0
            )
        )
        this.personList.add(
            TodoBean(
                "黄码",
                if (yellowCodeNum != null) yellowCodeNum.toString() + "" else "-",
                R.mipmap.icon_yellowcode,
                yellowCodeFollowUpStatus,
                1
            )
        )
        if (SpHelper.getInt("has_absence") != 1) {
            this.personList.add(
                TodoBean(
                    "未考勤",
                    if (absenteeismNum != null) absenteeismNum.toString() + "" else "-",
                    R.mipmap.icon_work2,
                    absenteeismFollowUpStatus,
                    2
                )
            )
        }
        // The unverified row takes its follow state from the codeFollowUpStatus parameter.
        this.personList.add(
            TodoBean(
                "未完成实名",
                if (unauthenticatedNum != null) unauthenticatedNum.toString() + "" else "-",
                R.mipmap.icon_name,
                codeFollowUpStatus,
                3
            )
        )
        if (SpHelper.getInt("has_security") == 1) {
            personList.add(
                TodoBean(
                    "未完成交底",
                    if (stdUnfinishedNum != null) stdUnfinishedNum.toString() + "" else "-",
                    R.mipmap.ic_safe_task_e_max,
                    stdFollowUpStatus,
                    4
                )
            )
        }
        //保险合同跟进
        if (SpHelper.getInt("insuranceOpened") == 1) {
            personList.add(
                TodoBean(
                    "保险合同跟进",
                    if (insuranceWarnNum != null) insuranceWarnNum.toString() + "" else "-",
                    R.mipmap.ic_sec_in,
                    insuranceWarnFollowUpStatus,
                    5
                )
            )
        }
        if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
            personList.add(
                TodoBean(
                    "补卡审批",
                    if (unreviewedReplenishmentNum != null) unreviewedReplenishmentNum.toString() + "" else "-",
                    R.drawable.ic_icon_audit,
                    stdFollowUpStatus,
                    6
                )
            )
        }
        // A new adapter is created on each rebuild, with the current has_absence value passed in.
        val adapter =
            HomeTodoListAdapter(
                personList,
                SpHelper.getInt("has_absence")
            )
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            var intent: Intent? = null
            if (6 == personList[position].type) {
                intent = Intent(requireActivity(), AuditActivity::class.java)
            } else {
                intent = Intent(requireActivity(), TodoDetailActivity::class.java)
            }
            bundle.putInt("itemType", personList[position].type)
            bundle.putBoolean("isHome", true)
            intent.putExtra("todoDetail", bundle)
            startActivity(intent)
        }
        binding.rvTodo2.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvTodo2.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    /**
     * Picks the current project. Worked case: saved id "8" and ids [3, 8]. At i=0 there is no
     * match and the saved id is non-empty, so nothing happens; at i=1 the ids match,
     * "key.fix.project.id" becomes "8", that project's name is shown, and the loop stops. With no
     * saved id, every pass writes the first project's id and name again. With a saved id that
     * matches nothing, the keys and the shown name stay unchanged. An empty list clears the name,
     * and a response without data changes nothing.
     */
    private fun loadProject() {
        if (AccountRepository.getUser() != null) {
            val projectIdSaved = SpHelper.getString("key_project_id")
            val disposable = UserRepository.getProjectList().subscribe({
                if (it.data != null) {
                    val projectData = it.data as ArrayList<ManagerProjectsItem>
                    if (projectData.isEmpty()) {
                        binding.tvCurrentProject2.text = ""
                    } else {
                        var i = 0
                        val lastIndex = projectData.size - 1
                        while (i <= lastIndex) {
                            if (projectIdSaved != null && projectIdSaved == projectData.get(i).projectId
                                    .toString()
                            ) {
                                SpHelper.saveData(
                                    "key.fix.project.id",
                                    projectIdSaved
                                )
                                val projectName = projectData[i].projectName
                                binding.tvCurrentProject2.text = projectName
                                break
                            }
                            if (TextUtils.isEmpty(projectIdSaved) || projectIdSaved == null) {
                                val projectName = projectData[0].projectName
                                val projectId = projectData[0].projectId.toString() + ""
                                SpHelper.saveData("key_project_id", projectId)
                                SpHelper.saveData(
                                    "key.fix.project.id",
                                    projectId
                                )
                                SpHelper.saveData("key_project_name", projectName)
                                binding.tvCurrentProject2.text = projectName
                            }
                            i++
                        }
                    }
                }
            }, {
                // On failure the name last saved under "key_project_name" is shown.
                binding.tvCurrentProject2.text =
                    SpHelper.getString("key_project_name")
            })
            addDisposable(disposable)
        }
    }

    /**
     * Tapping the avatar opens the drawer and reloads the profile and the cert switch, so the
     * drawer rows get refreshed while it is shown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCurrentProject2 -> {
                val projectIntent = Intent(requireActivity(), SelectProjectActivity::class.java)
                startActivityForResult(projectIntent, 10001)
            }
            R.id.tvMore2 -> {
                val intent: Intent =
                    Intent(requireActivity(), AttendanceStatisticsActivity::class.java)
                intent.putExtra("isHome", true)
                startActivity(intent)
            }
            R.id.rlFollowRecord2 -> startActivity(
                Intent(
                    requireActivity(),
                    FollowUpRecordActivity::class.java
                )
            )
            R.id.mImgHead2 -> {
                binding.dl2.openDrawer(GravityCompat.START)
                loadUser()
                loadCertConfig()
            }
            else -> {
            }
        }
    }

    /**
     * Called on the main thread. Only events with data and flag 4 go on, and 4 is also the value
     * executeAuth passes to SelectIdCardActivity.start. The card number and name start face
     * authentication. Only code 1 together with result true leads to the upload of the identity
     * fields through updateFace, and after that upload succeeds the profile is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConfirmInfo(event: SetConfirmEvent) {
        hideLoadingDialog()
        if (event.data != null) {
            if (4 == event.flag) {
                val data = event.data!!
                // Keeps the event's card result, which is also reachable through
                // getExidCardResult.
                exidCardResult = event.data
                showLoadingDialog(requireContext())
                val idInterFace = IIdCardInterface.getIdCardInterface(
                    requireActivity(),
                    1
                )
                idInterFace.startFaceAuth(
                    requireActivity(),
                    data.cardNum,
                    data.name
                ) { code, message, exception, result ->
                    AppLogger.e("onSdkComplete308", "code =$code,message=$message" + "result = " + GsonHelper.toJson(result))
                    hideLoadingDialog()
                    if (code == 1 && result == true) {
                        //将EXIDCardResult对象转换成字典类型
                        val hashMap = LinkedHashMap<String, String>()
                        hashMap["address"] = data.address
                        hashMap["birth"] = data.birth
                        // The face image is read back through getIdCardInterface with the same
                        // arguments once the SDK has reported success.
                        hashMap["faceid_image"] = IIdCardInterface.getIdCardInterface(
                            requireActivity(),
                            1
                        )
                            .getBase64Image()
                        hashMap["id_card"] = data.cardNum
                        hashMap["realname"] = data.name
                        hashMap["sex"] = data.sex
                        // Only the field names are logged, the identity data stays out of the log
                        LogUtils.e(Gson().toJson(hashMap.keys))
                        val disposable = UserRepository.updateFace(hashMap)
                            .subscribe({
                                // The avatar upload is subscribed and its outcome ignored. The
                                // steps below run right after the subscription, without waiting
                                // for it.
                                UserRepository.updateAvatar(
                                    IIdCardInterface.getIdCardInterface(
                                        requireActivity(),
                                        1
                                    )
                                        .getBase64Image()
                                ).subscribe({

                                }, {

                                })

                                hideLoadingDialog()
                                // Closes the ID card selection screen if it is the top activity at
                                // that moment.
                                if (AppStarter.topActivity is SelectIdCardActivity) {
                                    AppStarter.topActivity.finish()
                                }

                                hideLoadingDialog()
                                toast("实名认证成功!")
                                SpHelper.saveData("IS_JUMP_AUTH", false)
                                // Tells other EventBus subscribers that verification finished,
                                // then loadUser updates the drawer's auth row.
                                EventBus.getDefault().post(FinishEvent(true))
                                loadUser()
                            }, { throwable ->
                                hideLoadingDialog()
                                toast(throwable.message)
                            })
                        addDisposable(disposable)
                    } else {
                        hideLoadingDialog()
                        // Release builds show only the SDK message. Builds whose is_sdk_test
                        // resource equals "1" also show the code and the result.
                        if (isNotTestVersion()) {
                            toast(message)
                        } else {
                            toast("code =$code,message=$message" + "result = " + GsonHelper.toJson(result))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the is_sdk_test string resource is exactly "1".
     */
    private fun isNotTestVersion(): Boolean {
        return ("1"
                != resources.getString(R.string.is_sdk_test))
    }

    /**
     * Set in onAttach when the host activity implements BottomTab. Otherwise it stays null and
     * onActivityResult does nothing.
     */
    private var bottomTab: BottomTab? = null
    private var exidCardResult: EXIDCardResult? = null
    /**
     * Runs before the view exists, so bottomTab is known by the time onActivityResult can be
     * called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomTab) {
            bottomTab = context
        }
    }



    /**
     * 释放资源
     */
    override fun onDestroy() {
        // Matches the register in onCreateViewAfterViewStubInflated. Unregistering here, at the
        // fragment's destruction rather than its view's, keeps the subscription across view
        // re-creation.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Plain holders, reachable only through the accessor pairs below. No other method in this
     * class reads or writes them.
     */
    private var confirmOrderNo = ""
    private var confirmAppId = ""
    private var confirmName = ""
    private var confirmId = ""
    private var confirmNonce = ""
    private var confirmUserId = ""
    private var confirmSign = ""

    fun getConfirmOrderNo(): String {
        return confirmOrderNo
    }

    fun setConfirmOrderNo(confirmOrderNo: String) {
        this.confirmOrderNo = confirmOrderNo
    }

    fun getConfirmAppId(): String {
        return confirmAppId
    }

    fun setConfirmAppId(confirmAppId: String) {
        this.confirmAppId = confirmAppId
    }

    fun getConfirmName(): String {
        return confirmName
    }

    fun setConfirmName(confirmName: String) {
        this.confirmName = confirmName
    }

    fun getConfirmId(): String {
        return confirmId
    }

    fun setConfirmId(confirmId: String) {
        this.confirmId = confirmId
    }

    fun getConfirmNonce(): String {
        return confirmNonce
    }

    fun setConfirmNonce(confirmNonce: String) {
        this.confirmNonce = confirmNonce
    }

    fun getConfirmUserId(): String {
        return confirmUserId
    }

    fun setConfirmUserId(confirmUserId: String) {
        this.confirmUserId = confirmUserId
    }

    fun getConfirmSign(): String {
        return confirmSign
    }

    fun setConfirmSign(confirmSign: String) {
        this.confirmSign = confirmSign
    }

    /**
     * Returns the card result stored by getConfirmInfo or by setExidCardResult.
     */
    fun getExidCardResult(): EXIDCardResult? {
        return exidCardResult
    }

    fun setExidCardResult(exidCardResult: EXIDCardResult?) {
        this.exidCardResult = exidCardResult
    }

    /**
     * Asks for camera and microphone together. Only when both are granted does the ID card
     * selection screen open, with flag 4. A denial of either shows a toast and opens nothing.
     */
    fun executeAuth() {
        Permissions.request(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            object : OnPermissionResultListener {
                override fun allGranted(grantedPermissions: ArrayList<PermissionResult>?) {
                    SelectIdCardActivity.start(requireActivity(), 4)
                }

                override fun denied(
                    grantedPermissions: ArrayList<PermissionResult>?,
                    deniedPermissions: ArrayList<PermissionResult>?
                ) {
                    toast("需要授权权限才能使用")
                }
            })
    }

    /**
     * Overrides of BaseViewStubFragment's hooks: the generated binding's inflate reference and the
     * home_fragment2 layout id.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeFragment2Binding
        = HomeFragment2Binding::inflate
    override fun getViewStubLayoutResource(): Int
        = R.layout.home_fragment2
}
