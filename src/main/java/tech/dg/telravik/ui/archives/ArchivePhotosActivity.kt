/*
 * Shows the photos stored under one archive item (a TrainItem) as a list. The user can add a photo
 * through the photo picker and upload it, or delete an existing photo. onCreate reads the
 * TrainItem and title from the intent or the saved state, wires the adapter's click and delete
 * callbacks, and asks ArchivePhotoViewModel to load. The ViewModel posts a list whose first entry
 * is an add-photo placeholder, followed by one Wrapper per returned TrainPhoto, and the activity
 * hands that list to InternalAdapter. Uploads and deletes both go through UserRepository and call
 * loadPhotos again on success, so the list is refetched after every change. Every reload
 * force-unwraps trainItem, so it must be set first.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.TrainPhoto
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.extension.toStringUrl
import com.braneria.imageloader.glide.GlideApp
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityArchivePhotosBinding
import tech.dg.telravik.ui.main.message.HeadImageActivity

class ArchivePhotosActivity : BaseViewBindingActivity<ActivityArchivePhotosBinding>() {

    companion object {
        /**
         * Passed to the picker; onActivityResult acts only on results that carry this code
         * together with RESULT_OK.
         */
        private const val REQUEST_CODE_AVATAR = 12
        private  const val KEY_TRAIN_ITEM = "ArchivePhotosActivity.train.item"
        private  const val KEY_TITLE = "ArchivePhotosActivity.title"

        /**
         * The item's own name becomes the top-bar title.
         */
        fun start(activity: Activity, trainItem: TrainItem) {
            startBySummary(activity, trainItem, trainItem.name)
        }

        private fun startBySummary(activity: Activity, trainItem: TrainItem, title: String) {
            val intent = Intent(activity, ArchivePhotosActivity::class.java)
            // Read back in onCreate with getSerializable and a cast to TrainItem.
            intent.putExtra(KEY_TRAIN_ITEM, trainItem)
            intent.putExtra(KEY_TITLE, title)
            activity.startActivity(intent)
        }
    }

    /**
     * Created in onCreate and force-unwrapped afterwards, so it must not be touched before
     * onCreate runs.
     */
    private var adapter: InternalAdapter? = null

    private var trainItem: TrainItem? = null

    private var viewModel: ArchivePhotoViewModel? = null

    /**
     * Starts as an empty string but becomes null if the intent or bundle has no KEY_TITLE entry.
     */
    private var title: String? = ""

    override val bindingInflater: (LayoutInflater) -> ActivityArchivePhotosBinding get() {
        return ActivityArchivePhotosBinding::inflate
    }

    /**
     * Saving both keys lets onCreate restore from this bundle after recreation instead of going
     * back to the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TRAIN_ITEM, trainItem)
        outState.putSerializable(KEY_TITLE, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh launch, so values come from the intent extras; extras!!
        // throws if the activity was started without extras.
        if (savedInstanceState == null) {
            trainItem = intent.extras!!.getSerializable(KEY_TRAIN_ITEM) as TrainItem?
            title = intent.extras!!.getString(KEY_TITLE)
        } else {
            trainItem = savedInstanceState.getSerializable(KEY_TRAIN_ITEM) as TrainItem?
            title = savedInstanceState.getString(KEY_TITLE)
        }
        // getTopBar builds the bar with an empty title, so the real title is applied here once it
        // is known.
        actionBarView.title(title).update()

        adapter = InternalAdapter()
        binding.rvPhotos.adapter = adapter
        // Tapping the placeholder opens the picker for a single image, with the result arriving in
        // onActivityResult; tapping any other item opens its URL in HeadImageActivity.
        adapter!!.setOnItemClickListener { _, item, _ ->
            if (item.type() == PhotoItem.TYPE_PHOTO_CAMERA) {
                PhotoPickerHelper.chooseMediaWithoutCrop(this, REQUEST_CODE_AVATAR, 1, PhotoPickerHelper.Mode.SINGLE_IMG)
            } else {
                HeadImageActivity.start(this, item.photoUrl())
            }
        }
        adapter!!.setOnActionListener(object : InternalAdapter.OnActionListener {
            override fun onDelete(photoItem: PhotoItem) {
                showLoadingDialog()
                // Deletes by the id of the wrapped TrainPhoto, then reloads the whole list on
                // success. Only real photos reach this point, because the placeholder's close
                // button is hidden.
                val single = UserRepository.deleteTrainItem(photoItem.wrapper().id)
                val disposable = single.subscribe({
                    hideLoadingDialog()
                    viewModel?.loadPhotos(trainItem!!)
                }, {
                    toast(it.message)
                    hideLoadingDialog()
                })
                addDisposable(disposable)
            }
        })

        // ViewModelProviders.of(this) returns the same ViewModel across configuration changes. The
        // observers below are tied to this activity's lifecycle.
        viewModel = ViewModelProviders.of(this)[ArchivePhotoViewModel::class.java]
        viewModel?.successLiveData?.observe(this) {
            adapter!!.setItems(it)
        }
        viewModel?.failureLiveData?.observe(this) {
            toast(it)
        }

        // First load; trainItem!! throws if neither the intent nor the saved state carried the
        // item.
        viewModel?.loadPhotos(trainItem!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            // data!! assumes that RESULT_OK always comes with an intent. Only the first compressed
            // image is used, matching the picker's limit of one.
            val selectList = PhotoPickerHelper.getCompressImgForList(this@ArchivePhotosActivity, data!!)
            val file = selectList[0]
            showLoadingDialog()
            // Runs in two steps: the file upload runs on the io scheduler, then flatMap uses the
            // returned path to create a record under this archive item. Results are observed on
            // the main thread, so hiding the dialog and reloading happen on the UI thread.
            val disposable = UserRepository.uploadFile(file, "file")
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val body = LinkedHashMap<String, String>().apply {
                        this["category_id"] = trainItem!!.id
                        // The name is suffixed with the current millis so repeated uploads differ;
                        // for example, name "A" at millis 1234 gives "A1234".
                        this["name"] = trainItem!!.name + System.currentTimeMillis().toString()
                        this["path"] = it.data.path
                        // "type" is only sent when the item has a fileType, mirroring the two
                        // trainData calls in loadPhotos.
                        trainItem?.fileType?.let {t->
                            this["type"] = t.value
                        }
                        this["vproject_code"] = trainItem!!.vprojectCode
                    }
                    UserRepository.createTrainItem(body)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoadingDialog()
                    viewModel?.loadPhotos(trainItem!!)
                }, { t->
                    hideLoadingDialog()
                    toast(t.message)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Starts with an empty title; onCreate sets the real one.
     */
    override fun getTopBar(): TopBar {
        return leftBackTopBar("")
    }

    /**
     * Lets the adapter hold the placeholder and the real photos in one list; type() decides how an
     * entry is drawn and what a click does.
     */
    interface PhotoItem {
        fun photoUrl(): String
        fun wrapper(): TrainPhoto

        fun type(): Int
        companion object {
            const val TYPE_PHOTO_CAMERA = 11
            const val TYPE_PHOTO = 12
        }

        /**
         * Used by loadPhotos for the add-photo entry. wrapper() builds a blank TrainPhoto on each
         * call and does not stand for any server record.
         */
        class Test(var type: Int, var photoUrl: String): PhotoItem {
            override fun type(): Int {
                return type
            }
            override fun photoUrl(): String {
                return photoUrl
            }

            override fun wrapper(): TrainPhoto {
                return TrainPhoto("", "", "", "", "", "", "", "", "", 0, "", "", "", "")
            }
        }
    }

    /**
     * Adapts a server TrainPhoto to PhotoItem and always reports TYPE_PHOTO, so it gets a close
     * button and opens in HeadImageActivity.
     */
    private class Wrapper(var trainPhoto:TrainPhoto): PhotoItem {
        override fun photoUrl(): String {
            return trainPhoto.url
        }

        override fun wrapper(): TrainPhoto {
            return trainPhoto
        }

        override fun type(): Int {
            return PhotoItem.TYPE_PHOTO
        }
    }

    class ArchivePhotoViewModel(application: Application): AndroidViewModel(application) {
        private val internalSuccessLiveData = MutableLiveData<ArrayList<PhotoItem>>()
        /**
         * Exposes the mutable source as read-only LiveData, so only the ViewModel can post to it.
         */
        var successLiveData: LiveData<ArrayList<PhotoItem>> = internalSuccessLiveData

        private val internalFailureLiveData = MutableLiveData<String>()
        var failureLiveData: LiveData<String> = internalFailureLiveData

        /**
         * Chooses the trainData overload depending on whether the item has a fileType; both
         * branches build the same list. postValue is used, so delivery works whichever thread the
         * callback runs on.
         */
        fun loadPhotos(trainItem: TrainItem) {
            if (trainItem.fileType != null) {
                val single =
                    UserRepository.trainData(trainItem.id, trainItem.fileType!!.value)
                single.subscribe({
                    // The first entry is the "add photo" placeholder
                    val itemList = ArrayList<PhotoItem>().apply {
                        val url =
                            getApplication<Application>().toStringUrl(R.drawable.ic_add_photo)
                        add(PhotoItem.Test(PhotoItem.TYPE_PHOTO_CAMERA, url))
                        // If the response, its data or its list is null, the posted list holds
                        // only the placeholder.
                        it?.data?.list?.forEach { photo ->
                            add(Wrapper(photo))
                        }
                    }
                    internalSuccessLiveData.postValue(itemList)
                },{
                    // The message is posted to failureLiveData, and the activity shows it as a
                    // toast.
                    internalFailureLiveData.postValue(it.message)
                })
            } else {
                val single =
                    UserRepository.trainData(trainItem.id)
                single.subscribe({
                    val itemList = ArrayList<PhotoItem>().apply {
                        val url =
                            getApplication<Application>().toStringUrl(R.drawable.ic_add_photo)
                        add(PhotoItem.Test(PhotoItem.TYPE_PHOTO_CAMERA, url))
                        it?.data?.list?.forEach { photo ->
                            add(Wrapper(photo))
                        }
                    }
                    internalSuccessLiveData.postValue(itemList)
                },{
                    internalFailureLiveData.postValue(it.message)
                })
            }
        }
    }

    /**
     * Binds PhotoItems to R.layout.item_photo and reports delete taps to an OnActionListener.
     */
    class InternalAdapter: AbsListAdapter<PhotoItem>() {

        private var listener: OnActionListener? = null

        fun setOnActionListener(listener: OnActionListener) {
            this.listener = listener
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: PhotoItem, position: Int) {
            val ivPhoto: ImageView = holder.findViewById<ImageView>(R.id.iv_photo)
            if (t.type() == PhotoItem.TYPE_PHOTO_CAMERA) {
                // The placeholder icon uses fitCenter so it is not cropped, while real photos use
                // centerCrop to fill the cell.
                GlideApp.with(ivPhoto).load(t.photoUrl()).fitCenter().into(ivPhoto)
            } else {
                GlideApp.with(ivPhoto).load(t.photoUrl()).centerCrop().into(ivPhoto)
            }
            val ivClose: ImageView = holder.findViewById<ImageView>(R.id.iv_close)
            // The listener is set on every bind and captures the item currently bound, so a
            // recycled holder deletes its latest item.
            ivClose.setOnClickListener {
                listener?.onDelete(t)
            }
            // Hidden for the placeholder, so delete can only be triggered for Wrapper items.
            ivClose.visibility = if (t.type() == PhotoItem.TYPE_PHOTO_CAMERA) View.GONE else View.VISIBLE
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_photo
        }

        interface OnActionListener {
            fun onDelete(photoItem: PhotoItem)
        }
    }

}
