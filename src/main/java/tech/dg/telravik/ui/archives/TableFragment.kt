/*
 * Shows the file types of a training item, loaded from the archive repository, and opens the photo
 * screen for the type the user taps. The factory stores the mode and two items in the fragment
 * arguments, and onAttach reads them back into lateinit fields. onAttach must run before
 * onViewCreated and onStart, which both use those fields.
 */
package tech.dg.telravik.ui.archives

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.braneria.base.BaseFragment
import com.braneria.extension.toast
import androidx.recyclerview.widget.RecyclerView
import tech.dg.telravik.R
import tech.dg.telravik.model.FileTypeView
import tech.dg.telravik.ui.adapter.FileTypeAdapter

class TableFragment : BaseFragment() {

    private lateinit var trainItem: TrainItem

    private var type:Int = TYPE_PERSON

    private lateinit var parentTrainItem: TrainItem

    private lateinit var adapter: FileTypeAdapter

    companion object {
        private const val KEY_TRAIN_ITEM = "key.type.trainItem"
        private const val KEY_TYPE = "key.type.TableFragment"
        private const val KEY_PARENT_CATEGORY_ID = "key.type.trainItem.category.id"
        // 个人实训报告
        private const val TYPE_PERSON = 0
        // 小组实训报告
        private const val TYPE_GROUP = 1

        /**
         * Always builds a fragment in TYPE_PERSON mode.
         */
        fun getByPerson(trainItem: TrainItem, parentTrainItem: TrainItem): TableFragment {
            return getByType(TYPE_PERSON, trainItem, parentTrainItem)
        }

        private fun getByType(type: Int, trainItem: TrainItem, parentTrainItem: TrainItem): TableFragment {
            val trainingReportFragment = TableFragment()
            // Arguments are kept when the system recreates the fragment, so the three values
            // survive re-creation.
            trainingReportFragment.arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putSerializable(KEY_TRAIN_ITEM, trainItem)
                putSerializable(KEY_PARENT_CATEGORY_ID, parentTrainItem)

            }
            return trainingReportFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The casts throw if the fragment was built without these arguments.
        trainItem = requireArguments().getSerializable(KEY_TRAIN_ITEM) as TrainItem
        type = requireArguments().getInt(KEY_TYPE)
        parentTrainItem = requireArguments().getSerializable(KEY_PARENT_CATEGORY_ID) as TrainItem
    }

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_table, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FileTypeAdapter()
        adapter.setOnItemClickListener { _, fileType, _ ->
            trainItem.fileType = fileType.wrapper()
            if (type == TYPE_PERSON) {
                trainItem.isRemoved = parentTrainItem.isRemoved
                ArchiveNewPhotosActivity.startByPerson(requireActivity(), trainItem)
            } else {
                parentTrainItem.fileType = fileType.wrapper()
                ArchiveNewPhotosActivity.startByGroup(requireActivity(), parentTrainItem)
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_file_type).adapter = adapter

    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart refetches the list each time the fragment becomes visible again.
        loadData()
    }

    private fun loadData() {
        // This local shadows the field: person mode queries by the item's id, group mode by the
        // parent's id.
        val trainItem = if (type == TYPE_PERSON) trainItem else parentTrainItem
        val disposable = ArchiveReposity.trainType(trainItem.id, if (type == TYPE_PERSON) "534" else "533")
            .subscribe({
                val list = ArrayList<FileTypeView>()
                // A null response, data or list gives an empty list, which clears the adapter.
                it?.data?.list?.forEach { type ->
                    list.add(FileTypeView.FileTypeViewImpl(type))
                }
                adapter.items = list
            }, {
                toast(it.message)
            })
        addDisposable(disposable)
    }
}
