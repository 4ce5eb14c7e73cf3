/*
 * Shows the file types of one training item in a RecyclerView and routes a tapped type either to
 * an existing photo list or to a single-image picker whose result goes to the upload screen.
 * getByType writes the arguments, and onAttach reads them back. The list is reloaded from
 * ArchiveReposity.trainType on every onStart, so it refreshes when the user returns from another
 * screen. The tapped file type is stored on trainItem before the picker opens, so onActivityResult
 * forwards the chosen type with the photo.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.braneria.base.BaseFragment
import com.braneria.extension.toast
import com.braneria.photoselector.photo.PhotoPickerHelper
import tech.dg.telravik.R
import tech.dg.telravik.model.FileTypeView
import tech.dg.telravik.ui.adapter.FileTypeAdapter

/**
 * 集体培训类型
 */
class GroupTypeFragment : BaseFragment() {

    /**
     * Set in onAttach and mutated by item clicks; the chosen fileType rides along to the next
     * screen.
     */
    private lateinit var trainItem: TrainItem
    /**
     * TYPE_GROUP or TYPE_PERSON; it only selects the category code sent in loadData.
     */
    private var type: Int = 0
    private lateinit var adapter: FileTypeAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the fragment was built through getByType; without arguments the double-bang
        // throws on attach.
        arguments!!.run {
            trainItem = getSerializable(KEY_TRAIN_ITEM) as TrainItem
            type = getInt(KEY_TYPE)
        }
    }

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.item_table, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FileTypeAdapter()
        // Sets trainItem.fileType first, because both branches read it from trainItem.
        adapter.setOnItemClickListener { v, fileTypeView, position ->
            trainItem.fileType = fileTypeView.wrapper()

            // Status 1 opens ArchiveNewPhotosActivity. Any other status, including 0, asks for a
            // single new image instead.
            if (trainItem.fileType!!.status == 1) {
                ArchiveNewPhotosActivity.startByGroup(requireActivity(), trainItem)
            } else {
                val REQUEST_CODE_AVATAR = 122
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult under the same code 122.
                PhotoPickerHelper.chooseMediaWithoutCrop(
                    fragment = this,
                    mediaCount = 1,
                    requestCode = REQUEST_CODE_AVATAR,
                    mode = PhotoPickerHelper.Mode.SINGLE_IMG
                )
            }
        }
        val rv = view.findViewById<RecyclerView>(R.id.rv_file_type)
        rv.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        loadData()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must equal the code used in the click listener above; the two copies are kept in sync by
        // hand.
        val REQUEST_CODE_AVATAR = 122
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            // Takes the first compressed image; with mediaCount 1 the list is expected to hold
            // exactly one path.
            val photo =
                PhotoPickerHelper.getCompressImgForList(requireContext(), data!!)[0] 
            UploadArchiveInfoActivity.startByGroup(requireActivity(), trainItem, photo)
        }
    }

    private fun loadData() {
        val categoryId = trainItem.id
        // Maps type to the category code the server expects. For a fragment from getByGroup, type
        // is 1, so "533" is sent.
        val categoryType: String = if (type == TYPE_PERSON) "534" else "533"
        val disposable = ArchiveReposity.trainType(categoryId, categoryType)
            .subscribe({ bean ->
               val list =  mutableListOf<FileTypeView>()
                // A null bean, data or list skips the loop, and setItems then receives an empty
                // list, which clears the adapter.
                bean?.data?.list?.forEach {  fileType ->
                    list.add(FileTypeView.FileTypeViewImpl(fileType))
                }
                adapter.setItems(list)
            },{
                toast(it.message)
            })
        // Registered with the base fragment so the request is tied to its lifecycle.
        addDisposable(disposable)
    }

    companion object {

        private const val KEY_TYPE = "key.type.TableFragment"
        private const val KEY_TRAIN_ITEM = "key.type.trainItem"

        private const val TYPE_GROUP = 1
        private const val TYPE_PERSON = 0

        /**
         * 集训
         */
        fun getByGroup(trainItem: TrainItem): GroupTypeFragment {
            // getByType is the only builder of arguments, so onAttach can rely on both keys being
            // present.
            return getByType(TYPE_GROUP, trainItem)
        }

        private fun getByType(type: Int, trainItem: TrainItem): GroupTypeFragment {
            val fragment = GroupTypeFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putSerializable(KEY_TRAIN_ITEM, trainItem)
            fragment.arguments = bundle
            return fragment
        }
    }
}
