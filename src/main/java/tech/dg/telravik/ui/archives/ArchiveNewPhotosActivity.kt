/*
 * Shows the archived photos and PDFs of one TrainItem, grouped by date, in either person or group
 * mode. The companion starters put the item and the mode into the intent. onCreate takes them back
 * from the intent, or from the saved bundle after recreation, and wires the adapter's click and
 * action listeners. onStart then loads the list from ArchiveReposity, building header rows
 * followed by Wrapper rows. Deleting reloads the list, and looking opens a member bottom sheet. A
 * picked photo goes on to UploadArchiveInfoActivity in the same mode, and every subscription is
 * registered through addDisposable.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.TrainPhoto
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar

import java.util.LinkedHashMap

import tech.dg.telravik.databinding.ActivityArchiveNewPhotosBinding
import tech.dg.telravik.model.PhotoAdapterItem
import tech.dg.telravik.ui.adapter.PhotoWithDateAdapter
import tech.dg.telravik.ui.main.message.HeadImageActivity
import tech.dg.telravik.widget.LookSignMemberBottomSheetBuilder

class ArchiveNewPhotosActivity : BaseViewBindingActivity<ActivityArchiveNewPhotosBinding>() {

    companion object {
        /**
         * The mode value picks the button label, the header row type and which
         * UploadArchiveInfoActivity starter runs.
         */
        private const val TYPE_PERSON = 0
        private const val TYPE_GROUP = 1

        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val REQUEST_CODE_AVATAR = 12
        /**
         * The same keys serve both the intent extras and the saved-state bundle.
         */
        private const val KEY_TRAIN_ITEM =
            "ArchivePhotosActivity.train.item"

        private const val KEY_TYPE =
            "ArchivePhotosActivity.Type"

        fun startByPerson(activity: Activity, trainItem: TrainItem) {
            start(activity, trainItem, TYPE_PERSON)
        }

        fun startByGroup(activity: Activity, trainItem: TrainItem) {
            start(activity, trainItem, TYPE_GROUP)
        }

        /**
         * The item is written as an extra and read back with getSerializable, so TrainItem must be
         * Serializable.
         */
        private fun start(activity: Activity, trainItem: TrainItem, type: Int) {
            Intent(activity, ArchiveNewPhotosActivity::class.java).apply {
                putExtra(KEY_TRAIN_ITEM, trainItem)
                putExtra(KEY_TYPE, type)
            }.let {
                activity.startActivity(it)
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityArchiveNewPhotosBinding
            by lazy { ActivityArchiveNewPhotosBinding::inflate }

    /**
     * Defaults to TYPE_PERSON until onCreate reads the real mode.
     */
    private var type = 0
    private var photoWithDateAdapter: PhotoWithDateAdapter? = null
    private var trainItem: TrainItem? = null


    /**
     * Persisting both values lets onCreate restore them without reading the intent again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TRAIN_ITEM, trainItem)
        outState.putInt(KEY_TYPE, type)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            trainItem = (intent!!.extras!!.getSerializable(KEY_TRAIN_ITEM) as TrainItem?)
            type = intent!!.extras!!.getInt(KEY_TYPE)
        } else {
            trainItem = (savedInstanceState.getSerializable(KEY_TRAIN_ITEM) as TrainItem?)
            type = savedInstanceState.getInt(KEY_TYPE)
        }

        // With no item or file type the title is an empty string.
        actionBarView.title(trainItem?.fileType?.name ?: "").update()

        // Removed items can no longer receive uploads
        binding.tvTakePicture.visibility = if (trainItem?.isRemoved == 1) View.GONE else View.VISIBLE
        binding.tvTakePicture.text =  if (type == TYPE_PERSON) "拍照上传签名资料" else "拍照上传班组签名表"
        binding.tvTakePicture.setOnClickListener {
            // Picks a single image without cropping; the result comes back through
            // onActivityResult under REQUEST_CODE_AVATAR.
            PhotoPickerHelper.chooseMediaWithoutCrop(
                this@ArchiveNewPhotosActivity,
                REQUEST_CODE_AVATAR, 1,
                PhotoPickerHelper.Mode.SINGLE_IMG)
        }

        photoWithDateAdapter = PhotoWithDateAdapter()
        binding.rvArchivePhotos.adapter = photoWithDateAdapter

        // Header rows of other types do nothing when clicked.
        photoWithDateAdapter!!.setOnItemClickListener { _, item, _ ->
            if (item.type() == PhotoAdapterItem.Type.PHOTO) {
                HeadImageActivity.start(this@ArchiveNewPhotosActivity, item.photoUrl())
            } else if (item.type() == PhotoAdapterItem.Type.PDF) {
                PDFActivity.startByQbsdk(this@ArchiveNewPhotosActivity, item.photoUrl())
            }
        }
        
        photoWithDateAdapter!!.setOnActionListener(object : PhotoWithDateAdapter.OnActionListener {

            override fun onDelete(item: PhotoAdapterItem) {
                showLoadingDialog()
                // Only Wrapper rows carry a TrainPhoto id to delete.
                if (item is Wrapper) {
                    ArchiveReposity.deleteArchive(item.trainPhoto.id)
                        .subscribe(
                            {
                                hideLoadingDialog()
                                // Reloading rebuilds the whole list from the server after the
                                // deletion.
                                loadData()
                            },
                            {
                                toast(it.message)
                                hideLoadingDialog()
                            }
                        ).let { addDisposable(it) }
                }
            }

            override fun onLook(item: PhotoAdapterItem) {
                showLoadingDialog()
                // Looks up members by the train id and the signTime of the clicked row.
                ArchiveReposity.listArchiveMember(trainItem?.id?:"", item.signTime())
                    .subscribe(
                        {
                            hideLoadingDialog()
                            // A null payload hides the loading dialog but shows no sheet.
                            it?.data?.let { members ->
                                LookSignMemberBottomSheetBuilder(
                                    this@ArchiveNewPhotosActivity, members)
                                    .build()
                                    .show()
                            }
                        },
                        {
                            hideLoadingDialog()
                            toast(it.message)
                        }
                    ).let { addDisposable(it) }
            }
        })

        // The spinner stays until loadData hides it on either success or error.
        showSpinner()
    }


    override fun onStart() {
        super.onStart()

        // Runs each time the screen becomes visible, including on return from the upload screen.
        loadData()
    }

    private fun loadData() {
        ArchiveReposity.listArchive(trainItem?.id ?: "", trainItem?.fileType?.value ?: "").subscribe(
            {
                hideSpinner()
                val list = mutableListOf<PhotoAdapterItem>()
                (it?.data as? LinkedHashMap<String, List<TrainPhoto>>)?.run {
                    entries.forEach { entry ->
                        if (entry.value.isNotEmpty()) {
                            list.add(
                                PhotoAdapterItem.Impl(
                                    if (type == TYPE_GROUP) PhotoAdapterItem.Type.DATE_WITH_LOOK else PhotoAdapterItem.Type.DATE, "", entry.key
                                )
                            )
                        }
                        entry.value.forEach { trainPhoto -> list.add(Wrapper(trainPhoto)) }
                    }
                }
                // Replaces the adapter's items wholesale rather than merging.
                photoWithDateAdapter!!.items = list
            },
            {
                hideSpinner()
            }
        ).let(this::addDisposable)
    }

    /**
     * Adapts a TrainPhoto to the PhotoAdapterItem contract that the adapter and the listeners use.
     */
    private class Wrapper(var trainPhoto: TrainPhoto)
        : PhotoAdapterItem {

        override fun signTime(): String {
            return trainPhoto.signTime
        }

        override fun type(): PhotoAdapterItem.Type {
            // Only an exact, lower-case "pdf" ext opens in the PDF viewer; any other value is
            // treated as an image.
            return if ("pdf" == trainPhoto.ext) PhotoAdapterItem.Type.PDF else PhotoAdapterItem.Type.PHOTO
        }

        override fun photoUrl(): String {
            return trainPhoto.url
        }

        /**
         * The date line is the sign time with a fixed label prefix.
         */
        override fun date(): String {
            return "签名时间: ${trainPhoto.signTime}"
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {

                // The picker was limited to one image, so only element 0 is used.
                data!!.let {

                    PhotoPickerHelper.getCompressImgForList(this, it)[0].let {
                        if (type == TYPE_PERSON) {
                            UploadArchiveInfoActivity.startByPersonal(this, trainItem!!, it)
                        } else {
                            UploadArchiveInfoActivity.startByGroup(this, trainItem!!, it)
                        }
                    }
                }
            }
        }
    }

    override fun getTopBar(): TopBar {
        // The bar starts with an empty title, which onCreate replaces with the file type name.
        return leftBackTopBar("")
    }

}
