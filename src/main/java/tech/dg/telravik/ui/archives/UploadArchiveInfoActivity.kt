/*
 * Collects a signature picture and a signing date for a training item and saves them as an archive
 * record, in either a personal or a group mode. The companion's start helpers put the picture
 * path, the TrainItem and the mode into the Intent, and onCreate reads them back. Picking a photo
 * and picking members both return through onActivityResult, which updates picturePath and
 * selectedItems. The top bar's confirm button runs onPersonSure or onGroupSure. Both check their
 * inputs with checkValue, upload the file, and create the archive with the returned path; group
 * mode then edits the new archive to attach the chosen staff ids.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.OnItemClickListener
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityUploadArchiveInfoBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.IViewItem
import tech.dg.telravik.model.ValidException
import tech.dg.telravik.ui.adapter.LabelSelectorAdapter
import tech.dg.telravik.widget.TimeBottomSheetBuilder

class UploadArchiveInfoActivity : BaseViewBindingActivity<ActivityUploadArchiveInfoBinding>() {

    private var trainItem: TrainItem? = null
    /**
     * An empty string means no picture is chosen; updateCloseView and checkValue treat null and
     * empty the same way through TextUtils.isEmpty.
     */
    private var picturePath: String? = ""
    private var selectorAdapter: LabelSelectorAdapter<TrainItem>? = null
    /**
     * Holds the members returned by SelectedSignMemberActivity, and is passed back to that screen
     * each time it opens, so the screen receives the current choice.
     */
    private var selectedItems: ArrayList<SelectedSignMemberActivity.AdapterItem>? = null
    /**
     * Stays empty until a date is picked, so checkValue rejects a submit made before then.
     */
    var dateStr = ""
    private var type = TYPE_GROUP_UPLOAD
    override val bindingInflater: (LayoutInflater) -> ActivityUploadArchiveInfoBinding
        get() = ActivityUploadArchiveInfoBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only TYPE_PERSONAL_UPLOAD is tested for later, so any other value follows the group
        // path; that includes the 0 that Bundle.getInt returns when the key is absent.
        type = intent.extras!!.getInt(KEY_TYPE_UPLOAD)
        picturePath = intent?.extras?.getString(KEY_PICTURE)
        trainItem = intent.extras!!.getSerializable(KEY_TRAIN_ITEM) as TrainItem
        binding.flPhoto.setOnClickListener {
            PhotoPickerHelper.chooseMediaWithoutCrop(this, REQUEST_CODE_AVATAR, 1, PhotoPickerHelper.Mode.SINGLE_IMG)
        }
        // Runs once at start so the clear button shows only if a picture path came in with the
        // Intent.
        updateCloseView()
        GlideApp.with(binding.ivPhoto).load(picturePath).into(binding.ivPhoto)
        binding.ivClose.setOnClickListener {
            // Clearing restores the placeholder and empties the path, so validation fails until a
            // new picture is picked.
            binding.ivPhoto.setImageResource(R.drawable.ic_add_photo)
            picturePath = ""
            updateCloseView()
        }
        binding.tvSignTimeValue.setOnClickListener {
            // Date-only picker: hour and minute are hidden, and only year, month and day are used.
            TimeBottomSheetBuilder(this)
                .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener {
                    override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value,
                        month: TimeBottomSheetBuilder.Value,
                        day: TimeBottomSheetBuilder.Value,
                        hour: TimeBottomSheetBuilder.Value,
                        min: TimeBottomSheetBuilder.Value
                    ) {
                        // Zero-pads month and day so the result is always year-MM-dd; for example
                        // month 3 becomes "03" and month 11 stays "11".
                        val monthStr = if (month.value < 10) "0" + month.value else month.value.toString()
                        val dayStr = if (day.value < 10) "0" + day.value else day.value.toString()
                        dateStr = "${year.value}-${monthStr}-${dayStr}"
                        binding.tvSignTimeValue.text = dateStr
                    }
                }).hourVisibility(false).minVisibility(false).build().show()
        }
        binding.spaceAdd.setOnClickListener {
            // The result comes back in onActivityResult under REQUEST_CODE_SELECTED_ITEM, with the
            // list stored under KEY_TRAIN_SELECTED_ITEM.
            SelectedSignMemberActivity.start(
                this,
                trainItem!!,
                ActivityStarterRequest(REQUEST_CODE_SELECTED_ITEM, KEY_TRAIN_SELECTED_ITEM),
                selectedItems
            )
        }
        selectorAdapter = object : LabelSelectorAdapter<TrainItem>() {
            override fun getLayoutRes(): Int {
                return R.layout.item_sign_member
            }
        }
        selectorAdapter!!.setOnItemClickListener(OnItemClickListener { _, item: IViewItem<TrainItem>, _ ->
            selectorAdapter!!.selectOne(item)
        })
        selectorAdapter!!.setOnSelectedCountChangeListener(object : LabelSelectorAdapter.OnSelectedCountChangeListener {
            override fun onChange(selectedCount: Int) {
            }
        })
        // Personal mode hides the member-selection group, because onPersonSure never reads
        // selectedItems.
        binding.group.visibility = if (type == TYPE_PERSONAL_UPLOAD) View.GONE else View.VISIBLE
        ViewUtils.highLightFirstTextView(binding.tvSignPhotoTitle)
        ViewUtils.highLightFirstTextView(binding.tvSignTimeTitle)
    }

    private fun updateCloseView() {
        binding.ivClose.visibility = if (TextUtils.isEmpty(picturePath))
            View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker was asked for a single image, so only index 0 of the compressed list is used.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            picturePath = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            GlideApp.with(binding.ivPhoto).load(picturePath).into(binding.ivPhoto)
            updateCloseView()
        } else if (requestCode == REQUEST_CODE_SELECTED_ITEM && resultCode == RESULT_OK) {
            selectedItems =
                data?.extras?.getSerializable(KEY_TRAIN_SELECTED_ITEM) as ArrayList<SelectedSignMemberActivity.AdapterItem>
            // Null and empty lists both hide the label; with 3 members the label shows a count of
            // 3.
            val isEmpty = selectedItems == null || selectedItems!!.isEmpty()
            binding.tvChecked.visibility = if (isEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvChecked.text = if (isEmpty) "" else "已选择(${selectedItems!!.size})人"

        }

    }

    override fun getTopBar(): TopBar {
        val rightTopBarItem =
            TopBarItem.Builder().textColor(Color.BLACK).text("确定").listener(View.OnClickListener {
                // checkValue throws before any upload starts, so a missing date or picture only
                // shows its message as a toast and sends no request.
                try {
                    if (type == TYPE_PERSONAL_UPLOAD) {
                        onPersonSure()
                    } else {
                        onGroupSure()
                    }
                } catch (e: Exception) {
                    toast(e.message)
                }

            })
                .build(this, 0)
        return leftBackTopBarBuilder("填写上传信息").right(rightTopBarItem).build(this)
    }

    /**
     * Personal submit: upload the picture, then create one archive record from the upload's path.
     */
    @Throws(ValidException::class)
    private fun onPersonSure() {
        // The date is checked before the picture, so if both are missing only the date message is
        // shown.
        checkValue(dateStr, "请选择签名时间!")
        checkValue(picturePath, "请选择签名图片!")
        // The loading dialog is hidden in both the success callback and the error callback.
        showLoadingDialog()
        // The upload runs on the io scheduler; flatMap starts createArchive only after the upload
        // emits, taking the url from response.data.path.
        addDisposable(
            UserRepository.uploadFile(picturePath!!, "file")
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    return@flatMap ArchiveReposity.createArchive(LinkedHashMap<String, String>().also {
                        it["category_id"] = trainItem!!.id
                        it["method"] = "/api/trainData/save"
                        // Appending the current time in milliseconds gives repeated uploads of the
                        // same item distinct names.
                        it["name"] = trainItem!!.name+ System.currentTimeMillis()
                        // Sends an empty phone when no user is stored, rather than leaving the key
                        // out.
                        it["phone"] = AccountRepository.getUser()?.phone ?: ""
                        it["sign_time"] = dateStr
                        // The remark key is added only when the text is non-empty; personal mode
                        // reads tvViolationRemark, while group mode reads tvTaskDescValue.
                        if (!TextUtils.isEmpty(binding.tvViolationRemark.text.toString())) {
                            it["remark"] = binding.tvViolationRemark.text.toString()
                        }
                        // The type key is added only when the item has a fileType.
                        trainItem!!.fileType?.let { type ->
                            it["type"] = type.value
                        }
                        it["url"] = response.data.path
                        it["vproject_code"] = trainItem!!.vprojectCode
                    })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the screen closes; on error it stays open so the user can try
                    // again.
                    hideLoadingDialog()
                    toast("上传成功!!!")
                    finish()
                }, {
                    hideLoadingDialog()
                    toast(it.message)
                })
        )
    }

    /**
     * Group submit: the same upload and create steps as personal mode, then an edit call that
     * attaches the selected staff to the created record.
     */
    @Throws(ValidException::class)
    private fun onGroupSure() {
        val desc = binding.tvTaskDescValue.text.toString()
        checkValue(dateStr, "请选择签名时间!")
        checkValue(picturePath, "请选择签名图片!")
        // Copies the reference now, so a later reassignment of selectedItems in onActivityResult
        // does not change what this chain sends.
        val selected = selectedItems
        val  count = selected?.size?:0
        showLoadingDialog()
        addDisposable(
            UserRepository.uploadFile(picturePath!!, "file")
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    return@flatMap ArchiveReposity.createArchive(LinkedHashMap<String, String>().also {
                        it["category_id"] = trainItem!!.id
                        it["method"] = "/api/trainData/save"
                        it["name"] = trainItem!!.name+ System.currentTimeMillis()
                        it["phone"] = AccountRepository.getUser()?.phone ?: ""
                        it["sign_time"] = dateStr
                        if (!TextUtils.isEmpty(binding.tvTaskDescValue.text.toString())) {
                            it["remark"] = binding.tvTaskDescValue.text.toString()
                        }
                        trainItem!!.fileType?.let { type ->
                            it["type"] = type.value
                        }
                        it["url"] = response.data.path
                        it["vproject_code"] = trainItem!!.vprojectCode
                    })
                }.flatMap { response ->
                    ArchiveReposity.editArchive(LinkedHashMap<String, String>().also {
                        it["method"] = "/api/trainData/edit"
                        it["id"] = response.data.id
                        // Joins member ids with commas and drops the trailing one; ids 4 and 9
                        // give "4,9," and then "4,9".
                        val builder = StringBuilder()
                        selected?.forEach { item ->
                            builder.append(item.wrapper().id)
                            builder.append(",")
                        }
                        if(builder.isNotEmpty()){
                            builder.deleteCharAt(builder.length-1)
                        }
                        // With no members selected, sign_staff_list is left out, and only the
                        // method, id and sign_time are sent.
                        if(count >0){
                            it["sign_staff_list"] = builder.toString()
                        }
                        it["sign_time"] = dateStr
                    })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoadingDialog()
                    toast("上传成功!!!")
                    finish()
                }, {
                    hideLoadingDialog()
                    toast(it.message)
                })
        )
    }

    companion object {
        private const val TYPE_PERSONAL_UPLOAD = 1
        private const val TYPE_GROUP_UPLOAD = 2
        private const val KEY_PICTURE = "UploadArchiveInfoActivity.picture"
        private const val KEY_TRAIN_ITEM = "UploadArchiveInfoActivity.TrainItem"
        private const val KEY_TYPE_UPLOAD = "UploadArchiveInfoActivity.Upload.Type"
        private const val KEY_TRAIN_SELECTED_ITEM = "UploadArchiveInfoActivity.train.item"
        /**
         * These request codes tell the two onActivityResult branches apart.
         */
        private const val REQUEST_CODE_AVATAR = 122
        private const val REQUEST_CODE_SELECTED_ITEM = 125

        fun startByPersonal(activity: Activity, trainItem: TrainItem, picturePath: String?) {
            start(activity, trainItem, picturePath, TYPE_PERSONAL_UPLOAD)
        }

        fun startByGroup(activity: Activity, trainItem: TrainItem, picturePath: String?) {
            start(activity, trainItem, picturePath, TYPE_GROUP_UPLOAD)
        }

        /**
         * Both public starters go through this method, so every launch carries all three extras
         * that onCreate reads.
         */
        private fun start(activity: Activity, trainItem: TrainItem, picturePath: String?, type: Int) {
            val intent = Intent(activity, UploadArchiveInfoActivity::class.java)
            intent.putExtra(KEY_PICTURE, picturePath)
            intent.putExtra(KEY_TRAIN_ITEM, trainItem)
            intent.putExtra(KEY_TYPE_UPLOAD, type)
            activity.startActivity(intent)
        }
    }

    @Throws(ValidException::class)
    private fun checkValue(value: String?, errorMsg: String) {
        if (TextUtils.isEmpty(value)) {
            throw ValidException(errorMsg)
        }
    }
}
