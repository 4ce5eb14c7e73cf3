/*
 * Lets a user replace a group member's face photo for an attendance device. It shows the member's
 * current image, takes one new picture from the photo picker, uploads it, and sends the returned
 * URL together with the member's teamItemId in an update call. The companion start functions pass
 * the member and group as Serializable extras. onCreate reads them from the intent on first launch
 * and from the saved Bundle on recreation. The upload button needs onActivityResult to have set
 * path first.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.video.TeamDetailItem
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.databinding.ActivityChangeAvatarBinding
import tech.dg.telravik.ui.todo.TodoDetailActivity

class ChangeAvatarActivity : BaseViewBindingActivity<ActivityChangeAvatarBinding>() {
    /**
     * Stays null until a picked image comes back in onActivityResult, and the upload button
     * refuses to run while it is null.
     */
    private var path: String? = null
    private var mGroupItem: GroupItem? = null
    private var mGroupMember: GroupMember2? = null

    override val bindingInflater: (inflater: LayoutInflater) -> ActivityChangeAvatarBinding
        get() = ActivityChangeAvatarBinding::inflate

    override fun getTopBar(): TopBar
        = titleTopBar("更换考勤机人脸照片")

    /**
     * Both objects are written here so that onCreate can restore them from the Bundle rather than
     * the intent after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_GROUP_ITEM, mGroupItem)
        outState.putSerializable(KEY_MEMBER_ID, mGroupMember)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null Bundle means first creation, so the extras put in by the start functions are
        // read; otherwise the values from onSaveInstanceState are used.
        if (savedInstanceState == null) {
            mGroupItem = intent?.extras?.getSerializable(KEY_GROUP_ITEM) as GroupItem?
            mGroupMember = intent?.extras?.getSerializable(KEY_MEMBER_ID) as GroupMember2?
        } else {
            mGroupItem = savedInstanceState.getSerializable(KEY_GROUP_ITEM) as GroupItem?
            mGroupMember = savedInstanceState.getSerializable(KEY_MEMBER_ID) as GroupMember2?
        }

        // 加载头像
        GlideApp.with(binding.ivImage).load(mGroupMember?.avatarUrl ?: "")
            .into(binding.ivImage)

        // This picker call is the same as the image click below, with the same request code, so
        // onActivityResult handles a pick from either view.
        binding.tvChangePhoto.setOnClickListener {
           PhotoPickerHelper.chooseMediaWithoutCrop (
                context = this,
                requestCode = REQUEST_CODE_AVATAR,
                maxPickNumber = 1,
                mode = PhotoPickerHelper.Mode.SINGLE_IMG
            )
        }
        binding.ivImage.setOnClickListener { // 直接选图片
            PhotoPickerHelper.chooseMediaWithoutCrop(
                context = this,
                requestCode = REQUEST_CODE_AVATAR,
                maxPickNumber = 1,
                mode = PhotoPickerHelper.Mode.SINGLE_IMG
            )
        }
        // The update call is only made inside the upload's success handler, so the face image is
        // never sent without a URL. Each step hides the loading dialog on its own success or
        // error.
        binding.btnUpload.setOnClickListener { // 先上传图片
            if (path == null) {
                toast("请点击换图片!")
                return@setOnClickListener
            }
            showLoadingDialog()
            // 1. 上传头像
            val uploadDisposable = UserRepository.uploadFile(path!!)
                .subscribe({ bean ->
                    val faceImageUrl = bean.data.url
                    // If mGroupMember is null, only faceImageUrl is sent. A member built by
                    // startByPhone sends teamItemId 0.
                    val params: HashMap<String, Any> = HashMap()
                    params["faceImageUrl"] = faceImageUrl
                    mGroupMember?.run {
                        params["teamItemId"] = teamItemId
                    }
                    // 2. 下发
                    val updateDisposable = UserRepository.updatePersonFaceImageNew(params)
                        .subscribe({
                            hideLoadingDialog()
                            toast("下发成功!")
                        },
                            { e ->
                                hideLoadingDialog()
                                toast(e.message)
                            })
                    // The inner disposable is registered when the upload succeeds, and the outer
                    // one right after subscribing, so both go through addDisposable.
                    addDisposable(updateDisposable)
                },
                    {
                        // 错误处理
                        hideLoadingDialog()
                        toast("上传失败!")
                    })
            addDisposable(uploadDisposable)
        }
        // Opens the face photo requirements PDF in PDFActivity under the given title.
        binding.tvTipNormal.setOnClickListener {
            val url = "http://203.0.113.10:8889/pdf/attendance_regular.pdf"
            PDFActivity.start(this, url, "考勤机人脸照片要求")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks leave path and the shown image unchanged.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            // 取压缩后的图片
            path = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            GlideApp.with(binding.ivImage)
                .load(path)
                .into(binding.ivImage)
        }
    }

    companion object {
        private const val REQUEST_CODE_AVATAR: Int = 12
        private const val KEY_MEMBER_ID: String = "key.group.member.id"
        private const val KEY_GROUP_ITEM: String = "key.group.item"
        private const val TAG: String = "ChangeAvatarActivity"
        /**
         * Both arguments may be null; onCreate then shows an empty image and sends no teamItemId.
         */
        fun startByMember(activity: Activity, groupItem: GroupItem?, groupMember: GroupMember2?) {
            val intent = Intent(activity, ChangeAvatarActivity::class.java)
            intent.putExtra(KEY_GROUP_ITEM, groupItem)
            intent.putExtra(KEY_MEMBER_ID, groupMember)
            activity.startActivity(intent)
        }

        fun startByPhone(activity: Activity, phone: String?) {
            val intent = Intent(activity, ChangeAvatarActivity::class.java)
            val user = AccountRepository.getUser()
            // onCreate reads a GroupMember2: the user's own face image, with no team item (id 0).
            intent.putExtra(
                KEY_MEMBER_ID,
                GroupMember2(
                    user?.faceImage ?: "",
                    "",
                    0,
                    "",
                    "",
                    false,
                    true,
                    0,
                    ""
                )
            )
            activity.startActivity(intent)
        }

        fun startByAvatar(activity: Activity, teamDetailItem: TeamDetailItem) {
            val intent = Intent(activity, ChangeAvatarActivity::class.java)
            val user = AccountRepository.getUser()
            // The current user must exist. isManager is true only when the user's phone equals the
            // item's phoneNumber, and it becomes the seventh GroupMember2 argument.
            val isManager = user!!.phone.equals(teamDetailItem.phoneNumber)
            intent.putExtra(
                KEY_MEMBER_ID,
                GroupMember2(
                    teamDetailItem.avatarUrl,
                    "",
                    0,
                    "",
                    "",
                    teamDetailItem.isTeamLeader,
                    isManager,
                    teamDetailItem.teamItemId,
                    teamDetailItem.realname)
            )
            // Only teamCode carries data in this GroupItem; every other field is an empty string
            // or 0.
            intent.putExtra(
                KEY_GROUP_ITEM, GroupItem(
                    teamDetailItem.teamCode,
                    "", "", "", 0, 0, 0, 0, 0, 0, 0, "", "",
                    "", "", "", "", "", "", "", "", "", "", 0, 0, 0, "", 0, 0, 0, ""
                )
            )
            activity.startActivity(intent)
        }

        fun startByAvatar(activity: TodoDetailActivity) {
        }
    }
}
