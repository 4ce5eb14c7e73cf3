/*
 * Screen for creating a violation record for a team within a project, or for editing one passed
 * in. onCreate reads the team, project and optional existing record from the launching intent and
 * wires pickers for time, severity and member. When a record was passed it prefills the form;
 * otherwise it preselects the team leader. Photos live in the adapter's item list together with a
 * placeholder "add" item, which is kept only while fewer than three entries exist. Saving
 * validates the form, uploads each newly picked photo in parallel and collects the returned
 * attachment ids; only after every upload finishes does it send an edit or create request, and on
 * success the screen closes.
 */
package tech.dg.telravik.ui.violation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.GroupMember
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.violation.PhotoAttachment
import com.telravik.server.data.rx.violation.ViolationRepository
import com.telravik.server.data.rx.violation.ViolationResponseModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import tech.dg.telravik.databinding.ActivityCreateViolationRecordBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.model.Level
import tech.dg.telravik.model.ValidException
import tech.dg.telravik.model.ViolationLevel
import tech.dg.telravik.widget.TimeBottomSheetBuilder

class CreateViolationRecordActivity : BaseViewBindingActivity<ActivityCreateViolationRecordBinding>() {
    private var photoAdapter: InternalPhotoAdapter? = null

    /**
     * Numeric severity code ("1", "2" or "3") sent as "severity"; set from the level sheet's tag
     * or from an edited record's severity.
     */
    private var levelValue: String = ""
    /**
     * Chosen member's teamItemId as a string; when empty the "profile_id" parameter is left out of
     * the request.
     */
    private var profileId: String = ""
    /**
     * Placeholder compared by identity in the item list; assigned later in onCreate, after the
     * save listener is registered but before any click can run.
     */
    private var addPhotoItem: PhotoAdapterItem? = null
    /**
     * Filled by each successful upload and joined with commas for the request; cleared on upload
     * failure and after a successful submit so a retry starts empty.
     */
    private val attachmentIds = arrayListOf<String>()

    private var classGroupItem: ClassGroupItem? = null
    private var groupMember: GroupMember2? = null
    private var projectItem: ProjectItem? = null
    private var model: ViolationResponseModel? = null

    /**
     * Parses the server's record time, which includes seconds.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Minute-precision form, matching the text the time picker writes, so edited and freshly
     * picked times look the same.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Cached member list from the initial load; while it is null or empty, the member field
     * fetches the list on each click instead.
     */
    private var members: ArrayList<GroupInfo>? = null

    override val bindingInflater: (LayoutInflater) -> ActivityCreateViolationRecordBinding get() = ActivityCreateViolationRecordBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras must exist. The group member uses a safe cast and may be null, while the team and
        // project use hard casts and must be present; the record is nullable and decides edit
        // versus create mode.
        this.groupMember = intent.extras!!.getSerializable(KEY_GROUP_MEMBER_ITEM) as? GroupMember2
        this.classGroupItem = intent.extras!!.getSerializable(KEY_CLASS_GROUP_ITEM) as ClassGroupItem
        this.projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem
        this.model = intent.extras!!.getSerializable(KEY_VIOLATION_RESPONSE_MODEL) as ViolationResponseModel?

        binding.tvViolationTimeValue.setOnClickListener {
            TimeBottomSheetBuilder(this)
                .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener {
                    override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value,
                        month: TimeBottomSheetBuilder.Value,
                        day: TimeBottomSheetBuilder.Value,
                        hour: TimeBottomSheetBuilder.Value,
                        min: TimeBottomSheetBuilder.Value
                    ) {
                        // Zero-pads each part below 10, so month 3, day 7, hour 9 and minute 5
                        // give "-03-07 09:05" after the year, the same minute form dateFormat
                        // produces.
                        val time = "${year.value}-${if (month.value < 10) "0${month.value}" else month.value}-${if (day.value < 10) "0${day.value}" else day.value} ${if (hour.value < 10) "0${hour.value}" else hour.value}:${if (min.value < 10) "0${min.value}" else min.value}"
                        binding.tvViolationTimeValue.text = time
                    }
                }).build().show()
        }

        binding.tvViolationLevelValue.setOnClickListener {
            val builder = QMUIBottomSheet.BottomListSheetBuilder(it.context)
            // The tag passed with each item is the level code, later used as the key into
            // mapLevel.
            builder.addItem(SMALL.title, SMALL.value)
            builder.addItem(MEDIUM.title, MEDIUM.value)
            builder.addItem(SERIOUS.title, SERIOUS.value)

            builder.setOnSheetItemClickListener { dialog, _, _, tag ->
                dialog.dismiss()
                // Tags are only the three codes added above, so both lookups find an entry.
                levelValue = mapLevel[tag]!!.value
                binding.tvViolationLevelValue.text = mapLevel[tag]!!.title
            }
            builder.build().show()
        }

        binding.tvViolationClassValue.text = this.classGroupItem!!.wrapper().vteamName
        binding.tvViolationMemberValue.setOnClickListener {
            // Uses the cached list when available; the fetch path below shows the sheet but does
            // not store the result in members.
            if (members != null && members!!.isNotEmpty()) {
                val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
                val list = members
                list?.forEach {
                    val title = if (it.isTeamLeader) "${it.username} (班组长)" else it.username
                    builder.addItem(title)
                }
                builder.setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    profileId = list?.get(index)?.teamItemId.toString()
                    binding.tvViolationMemberValue.text = list?.get(index)?.username ?: ""
                }
                builder.build().show()
            } else {
                addDisposable(UserRepository
                    .getUserDetail(classGroupItem!!.wrapper().id)
                    .subscribe({
                        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
                        val list = it?.data?.list
                        list?.forEach {
                            val title = if (it.isTeamLeader) "${it.username} (班组长)" else it.username

                            builder.addItem(title)
                        }
                        builder.setOnSheetItemClickListener { dialog, _, index, _ ->
                            dialog.dismiss()
                            profileId = list?.get(index)?.teamItemId.toString()
                            binding.tvViolationMemberValue.text = list?.get(index)?.username ?: ""
                        }
                        builder.build().show()
                    }, {
                        toast(it.message)
                    })
                )
            }
        }

        photoAdapter = InternalPhotoAdapter()
        binding.rvPhotos.adapter = photoAdapter

        binding.tvViolationSave.setOnClickListener {
            // Count real photos only, the "add" placeholder is not one
            val images = photoAdapter!!.items?.count { item -> item != addPhotoItem } ?: 0
            val title = binding.tvViolationDescValue.text.toString()
            val severity = binding.tvViolationLevelValue.text.toString()
            val recordTime = binding.tvViolationTimeValue.text.toString()
            val remark = binding.tvViolationRemarkValue.text.toString()

            // Checks run in order and the first failure throws ValidException, caught below and
            // toasted before any loading dialog appears.
            try {
                checkPhoto(images)
                checkText(title, "请输入违规描述!")
                checkText(severity, "请选择严重程度!")
                checkText(recordTime, "请选择违规时间!")
                checkText(remark, "请填写备注!")

                showLoadingDialog()

                // Always true here because checkPhoto has already rejected zero.
                if (images > 0) {
                    val observers = arrayListOf<Single<ApiResponseBean<PhotoAttachment>>>()
                    // Removing the placeholder hides the add button during upload; the error
                    // handler puts it back when there is room.
                    if (photoAdapter!!.items.contains(addPhotoItem)) photoAdapter!!.items.remove(
                        addPhotoItem!!
                    )
                    photoAdapter!!
                        .items
                        .filter {
                            // Only newly picked local photos are uploaded; already-uploaded and
                            // placeholder items are skipped, and they add no ids to attachmentIds.
                            it.type() == PhotoAdapterItem.Type.TYPE_PHOTO
                        }
                        .forEach {
                            observers.add(ViolationRepository.uploadFile(it.pictureUrl()))
                        }

                    addDisposable(
                        Single.merge(observers).subscribe({
                            val res = it?.data as PhotoAttachment?
                            if (res != null) {
                                attachmentIds.add(res.attachmentId)
                            }
                        }, {
                            // Drops ids from uploads that did succeed so the next save does not
                            // send them twice.
                            attachmentIds.clear()
                            hideLoadingDialog()
                            toast(it.message)
                            // Restores the placeholder only if fewer than three items remain,
                            // mirroring the rule used on removal.
                            if (photoAdapter!!.items.size < 3 && !photoAdapter!!.items.contains(addPhotoItem)) {
                                photoAdapter!!.items.add(addPhotoItem!!)
                                photoAdapter!!.notifyDataSetChanged()
                            }
                        }, {
                            // Runs only after every upload succeeded; if no local photos were
                            // queued, the empty merge completes at once and "attachment" is an
                            // empty string.
                            val params = LinkedHashMap<String, String>()
                            params["attachment"] = TextUtils.join(",", attachmentIds)
                            // The id is sent only in edit mode and marks which record the edit
                            // request targets.
                            model?.let {
                                params["id"] = it.id.toString()
                            }
                            if (!TextUtils.isEmpty(profileId)) {
                                params["profile_id"] = profileId
                            }
                            params["project_id"] = projectItem!!.id.toString()
                            params["record_time"] = recordTime
                            params["remark"] = remark
                            params["severity"] = levelValue
                            params["team_id"] = classGroupItem!!.wrapper().id.toString()
                            params["title"] = title
                            // An existing record selects the edit call; otherwise a new record is
                            // created. Both close the screen on success and keep it open with a
                            // toast on failure.
                            if (model != null) {
                                addDisposable(
                                    ViolationRepository.editViolation(params)
                                        .subscribe({
                                            attachmentIds.clear()
                                            hideLoadingDialog()
                                            finish()
                                        }, {
                                            hideLoadingDialog()
                                            toast(it.message)
                                        })
                                )
                            } else {
                                addDisposable(
                                    ViolationRepository
                                        .createViolation(params)
                                        .subscribe({
                                            attachmentIds.clear()
                                            hideLoadingDialog()
                                            finish()
                                        }, {
                                            hideLoadingDialog()
                                            toast(it.message)
                                        })
                                )

                            }
                        })
                    )
                }
            } catch (e: Exception) {
                // Catches the validation messages and any other exception thrown synchronously
                // inside the block, such as from the non-null assertions.
                toast(e.message)
            }
        }

        // Placeholder item that opens the photo picker
        addPhotoItem = object : PhotoAdapterItem {
            override fun type(): PhotoAdapterItem.Type {
                return PhotoAdapterItem.Type.TYPE_ADD
            }

            override fun pictureUrl(): String {
                return ""
            }
        }
        // The list starts with just the placeholder, so the save check counts zero photos until
        // one is picked.
        photoAdapter!!.setItems(arrayListOf(addPhotoItem!!))
        photoAdapter!!.setOnActionListener(object : InternalPhotoAdapter.OnActionListener {
            override fun onRemove(item: PhotoAdapterItem) {
                // After a removal the placeholder returns whenever fewer than three items remain,
                // so the add button never disappears below the limit.
                photoAdapter!!.items.remove(item)
                if (photoAdapter!!.items.size < 3 && !photoAdapter!!.items.contains(
                        addPhotoItem
                    )
                ) {
                    photoAdapter!!.items.add(addPhotoItem!!)
                }
                photoAdapter!!.notifyDataSetChanged()
            }

            override fun onAdd(item: PhotoAdapterItem) {
                // Counts real photos by subtracting the placeholder, e.g. two photos plus the
                // placeholder give 3 − 1 = 2, so the picker allows 3 − 2 = 1 more.
                val count =
                    photoAdapter!!.getItemCount() - if (photoAdapter!!.items.contains(addPhotoItem)) 1 else 0
                PhotoPickerHelper.chooseMediaWithoutCrop(
                    this@CreateViolationRecordActivity,
                    REQUEST_CODE_AVATAR,
                    3 - count,
                    PhotoPickerHelper.Mode.SINGLE_IMG
                )
            }

        })

        // Edit-mode prefill: severity 2 shows "中等", 3 shows "严重", and any other value shows "轻微".
        model?.let {
            binding.tvViolationLevelValue.text = if (it.severity == 2) "中等"
            else if (it.severity == 3) "严重"
            else "轻微"
            binding.tvViolationDescValue.setText(it.title)
            // Reformats the stored "yyyy-MM-dd HH:mm:ss" value into the minute form the picker
            // writes.
            val date = simpleDateFormat.parse(it.recordTime)
            val time = dateFormat.format(date)
            binding.tvViolationRemarkValue.setText(it.remark)
            binding.tvViolationTimeValue.text = time
            // The lookup needs severity to be 1, 2 or 3; for any other value the map has no entry
            // and the assertion throws.
            levelValue = mapLevel[it.severity.toString()]!!.value

            // Stored photos arrive as one comma-separated string; each part becomes an
            // already-uploaded item, with the placeholder appended when fewer than three exist.
            val urls = it.url?.split(",")
            if (!urls.isNullOrEmpty()) {
                val photoItems = arrayListOf<PhotoAdapterItem>()
                urls.forEach {
                    PhotoAdapterItem.PhotoAdapterItemImpl(PhotoAdapterItem.Type.TYPE_PHOTO_UPLOADED, it).apply {
                        photoItems.add(this)
                    }
                }
                if (photoItems.size < 3 && addPhotoItem != null) {
                    photoItems.add(addPhotoItem!!)
                }
                photoAdapter!!.setItems(photoItems)
            }

            // Loads and caches the team's members and preselects the one whose teamItemId matches
            // the record's profileId; load errors are ignored and leave the field empty.
            addDisposable(UserRepository
                .getUserDetail(classGroupItem!!.wrapper().id)
                .subscribe({
                    members = it?.data?.list
                    val find = members?.filter { member ->
                        member.teamItemId.toString() == model!!.profileId.toString()
                    }
                    if (!find.isNullOrEmpty()) {
                        profileId = find[0].teamItemId.toString()
                        binding.tvViolationMemberValue.text = find[0].username
                    }
                }, {

                }))

        } ?: run {
            // New record: caches the members and preselects the first team leader in the list;
            // errors are ignored.
            addDisposable(UserRepository
                .getUserDetail(classGroupItem!!.wrapper().id)
                .subscribe({
                    members = it?.data?.list
                    val find = members?.filter { member -> member.isTeamLeader }
                    if (!find.isNullOrEmpty()) {
                        profileId = find[0].teamItemId.toString()
                        binding.tvViolationMemberValue.text = find[0].username
                    }
                }, {

                }))
        }
    }

    /**
     * Null and empty text both count as missing and throw with the given message.
     */
    private fun checkText(text: String?, errorMsg: String) {
        if (TextUtils.isEmpty(text)) throw ValidException(errorMsg)
    }

    /**
     * Only a count of zero fails.
     */
    private fun checkPhoto(count: Int) {
        if (count == 0) throw ValidException("请上传图片!!!")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            // Takes only the first compressed image from the picker result, falling back to an
            // empty path when it is null.
            val imgUrl = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            // Inserting at index 0 keeps the placeholder last in the list.
            photoAdapter!!.items.add(
                0,
                PhotoAdapterItem.PhotoAdapterItemImpl(PhotoAdapterItem.Type.TYPE_PHOTO, imgUrl ?: "")
            )
            // Two photos plus the placeholder plus the new photo make four items, so the
            // placeholder is dropped, leaving three photos.
            if (photoAdapter!!.items.size > 3) {
                photoAdapter!!.items.remove(addPhotoItem!!)
            }
            photoAdapter!!.notifyDataSetChanged()
        }
    }

    override fun getTopBar(): TopBar {
        // The title stays the same in edit mode.
        return leftBackTopBar("新建违规记录")
    }


    companion object {
        /**
         * Extra keys shared by startWithEdit, which writes them, and onCreate, which reads them.
         */
        private const val KEY_CLASS_GROUP_ITEM = "ViolationRecordsActivity.ClassGroupItem"
        private const val KEY_GROUP_MEMBER_ITEM = "ViolationRecordsActivity.GroupMember"
        private const val KEY_PROJECT_ITEM = "CreateViolationRecordActivity.ProjectItem"
        private const val KEY_VIOLATION_RESPONSE_MODEL =
            "CreateViolationRecordActivity.ViolationResponseModel"

        /**
         * Opens the screen in create mode by passing no record.
         */
        fun start(
            activity: Activity,
            groupMember: GroupMember?,
            classGroupItem: ClassGroupItem,
            projectItem: ProjectItem
        ) {
            startWithEdit(activity, groupMember, classGroupItem, projectItem, null)
        }

        /**
         * A non-null item opens the screen in edit mode and prefills it from that record.
         */
        fun startWithEdit(
            activity: Activity,
            groupMember: GroupMember?,
            classGroupItem: ClassGroupItem,
            projectItem: ProjectItem,
            item: ViolationResponseModel?
        ) {
            val intent = Intent(activity, CreateViolationRecordActivity::class.java)
            intent.putExtra(KEY_GROUP_MEMBER_ITEM, groupMember)
            intent.putExtra(KEY_CLASS_GROUP_ITEM, classGroupItem)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            intent.putExtra(KEY_VIOLATION_RESPONSE_MODEL, item)
            activity.startActivity(intent)
        }

        /**
         * Matches the picker request to its result in onActivityResult.
         */
        private const val REQUEST_CODE_AVATAR = 122

        /**
         * Maps the level code string to its level; used by the severity sheet's tags and by the
         * edit prefill.
         */
        private val mapLevel: MutableMap<String, ViolationLevel> = LinkedHashMap()

        /**
         * Each level holds its display title, the code sent as "severity", and a Level value.
         */
        private val SMALL = ViolationLevel("轻微", "1", Level.SMALL)
        private val MEDIUM = ViolationLevel("中等", "2", Level.MEDIUM)
        private val SERIOUS = ViolationLevel("严重", "3", Level.BIG)

        init {
            mapLevel["1"] = SMALL
            mapLevel["2"] = MEDIUM
            mapLevel["3"] = SERIOUS
        }
    }
}
