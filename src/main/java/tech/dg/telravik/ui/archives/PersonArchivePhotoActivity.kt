/*
 * Displays the photos of one personal archive entry for a given date and lets the user add a
 * photo, which is uploaded and then saved as an archive record. start passes the TrainItem and
 * date as extras. onCreate reads them, titles the top bar with the file type name and wires the
 * adapter. Tapping the add item opens the single-image picker, and any other item opens
 * HeadImageActivity. onActivityResult chains the file upload into createArchive and shows a
 * loading dialog until either call finishes.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.FileUpload
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.dg.telravik.databinding.ActivityPersonArchivePhotoBinding
import tech.dg.telravik.model.PhotoAdapterItem
import tech.dg.telravik.ui.adapter.PhotoWithDateAdapter
import tech.dg.telravik.ui.main.message.HeadImageActivity

/**
 *  个人档案照片展示
 */
class PersonArchivePhotoActivity : BaseViewBindingActivity<ActivityPersonArchivePhotoBinding>() {

    private var photoWithDateAdapter: PhotoWithDateAdapter? = null

    /**
     * Date passed by the caller; it is sent unchanged as sign_time, and an absent extra becomes an
     * empty string.
     */
    private var dateStr = ""

    /**
     * Nullable here, but the upload chain dereferences it with the double-bang, so it must be
     * present in the launching intent.
     */
    private var trainItem: TrainItem? = null

    override val bindingInflater: (LayoutInflater) -> ActivityPersonArchivePhotoBinding get() {
        return ActivityPersonArchivePhotoBinding::inflate
    }

    override fun getTopBar(): TopBar {
        // The empty title is replaced in onCreate once trainItem is known.
        return leftBackTopBar("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // extras must exist; start always puts both keys.
        dateStr = intent.extras!!.getString(KEY_DATE) ?: ""
        trainItem = intent.extras!!.getSerializable(KEY_TRAIN_ITEM) as TrainItem?
        actionBarView.title(trainItem?.fileType?.name ?: "").update()
        photoWithDateAdapter = PhotoWithDateAdapter()
        binding.rvPhotos.adapter = photoWithDateAdapter
        // The adapter's ADD_PHOTO item is the entry point to the picker, and every other type is
        // treated as a viewable photo URL.
        photoWithDateAdapter!!.setOnItemClickListener { view, item, position ->
            if (item.type() == PhotoAdapterItem.Type.ADD_PHOTO) {
                // Request code 12 links this launch to the check in onActivityResult.
                PhotoPickerHelper.chooseMediaWithoutCrop(
                    activity = this,
                    mediaCount = 1,
                    requestCode = REQUEST_CODE_AVATAR,
                    mode = PhotoPickerHelper.Mode.SINGLE_IMG
                )
            } else {
                HeadImageActivity.start(this, item.photoUrl())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            val photo =
                PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            // Shown before the chain starts and hidden in both the success and error callbacks.
            showLoadingDialog()

             // subscribeOn(io) runs the upload and the flatMap below off the main thread, and
             // observeOn switches back to the main thread before the dialog and toast calls.
             val disposable = UserRepository.uploadFile(
                path = photo,
                type = "file"
            )
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Builds the save request only after the upload succeeds. An exception thrown
                    // inside flatMap, such as a null trainItem or a failed cast, reaches the error
                    // callback.
                    return@flatMap ArchiveReposity.createArchive(trainItem!!.run {
                        // linkedMapOf keeps insertion order, so the fields are sent in the order
                        // written.
                        val map = linkedMapOf<String, String>()
                        map["category"] = id
                        map["method"] = "/api/trainData/save"
                        // Appends the current epoch milliseconds to make the name distinct, for
                        // example name "Safety" becomes "Safety1700000000000".
                        map["name"] = name + System.currentTimeMillis()
                        // A missing user or phone sends an empty string rather than omitting the
                        // key.
                        map["phone"] = AccountRepository.getUser()?.phone ?: ""
                        map["sign_time"] = dateStr
                        // The type key is added only when a file type was chosen; otherwise the
                        // request carries no type.
                        fileType?.run {
                            map["type"] = value
                        }
                        // Uses the server path returned by uploadFile, so the record points at the
                        // uploaded copy, not the local file.
                        map["url"] = (it.data as FileUpload).path
                        map["vproject_code"] = vprojectCode
                        return@run map
                    })

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success only hides the dialog; the response body is not read.
                    hideLoadingDialog()
                }, {
                    hideLoadingDialog()
                    toast(it.message)
                })
            addDisposable(disposable)
        }
    }

    companion object {
        /**
         * Local to this activity; it only has to match the picker launch in onCreate.
         */
        private const val REQUEST_CODE_AVATAR = 12
        private const val KEY_TRAIN_ITEM = "ArchivePhotosActivity.train.item"
        private const val KEY_DATE = "ArchivePhotosActivity.dateStr"

        /**
         * Both the TrainItem and the date are required, and onCreate reads them back under the
         * same keys.
         */
        fun start(activity: Activity, trainItem: TrainItem, dateStr: String) {
            val intent = Intent(activity, PersonArchivePhotoActivity::class.java)
            intent.putExtra(KEY_TRAIN_ITEM, trainItem)
            intent.putExtra(KEY_DATE, dateStr)
            activity.startActivity(intent)
        }
    }
}
