/*
 * Lists the train categories of one project and opens a follow-up screen when a row is tapped.
 * onCreate restores the project, wires pull-to-refresh and starts a load in ListViewModel. The
 * view model reports back through two LiveData streams: a success fills the adapter, and a failure
 * shows a toast and may show an empty view with a retry button.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.TrainProject
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.braneria.IEmptyController
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import java.io.Serializable
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityArchiveListBinding

class ArchiveListActivity : BaseViewBindingActivity<ActivityArchiveListBinding>() {

    companion object {
        fun start(activity: Activity, projectItem: TrainProject?) {
            val intent = Intent(activity, ArchiveListActivity::class.java)
            intent.putExtra("ArchiveListActivity.item", projectItem)
            activity.startActivity(intent)
        }
    }

    private var projectItem: TrainProject? = null
    private var mViewModel: ListViewModel? = null

    override val bindingInflater: (LayoutInflater) -> ActivityArchiveListBinding get() {
        return ActivityArchiveListBinding::inflate
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ArchiveListActivity.item", projectItem)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectItem = if(savedInstanceState == null){
            // Both casts are non-null, so a missing project throws here instead of failing later.
            intent?.extras?.getSerializable("ArchiveListActivity.item") as TrainProject
        }else{
            savedInstanceState!!.getSerializable("ArchiveListActivity.item") as TrainProject
        }

        val header = ClassicsHeader(this@ArchiveListActivity).apply {
            // A finish duration of zero closes the header as soon as finishRefresh is called.
            setFinishDuration(0)
        }
        binding.srfLayout.setRefreshHeader(header)
        binding.srfLayout.setEnableRefresh(true)
        binding.srfLayout.setOnRefreshListener { mViewModel?.loadProject(projectItem!!, 1) }

        val adapter = InternalAdapter()
        binding.rvLists.setAdapter(adapter)
        // The view model is built directly rather than through a ViewModelProvider, so each
        // recreation gets a new instance and starts a new load.
        mViewModel = ListViewModel(application)


        showSpinner()
        mViewModel?.loadProject(projectItem!!, 1)
        // These observers are attached after the load starts, but they still get the result, since
        // LiveData hands its latest value to an observer once it becomes active. Every failure
        // ends the refresh, hides the spinner and shows a toast. Only errors that
        // ApiException.isError accepts also show the empty view, whose button reloads page 1.
        mViewModel?.failureLiveData?.observe(this) {
            binding.srfLayout?.finishRefresh()
            hideSpinner()
            toast(it.message)
            if (ApiException.isError(it)){
                showEmpty(
                    model = IEmptyController.Model(
                        title = it.message,
                        icon = R.drawable.empty_home,
                        btnText = "刷新重试"
                    ){
                        mViewModel?.loadProject(projectItem!!, 1)
                    }
                )
            }
        }
        mViewModel?.projectLiveData?.observe(this) {
            binding.srfLayout?.finishRefresh()
            hideSpinner()
            adapter.setItems(it)
        }

        // Only the first row opens the class screen, passing that row's train item; every other
        // row opens the count-type screen with just the project.
        adapter.setOnItemClickListener { view, item, position -> if (position == 0) {
            ArchiveClassActivity.start(this@ArchiveListActivity, projectItem!!, item.wrapper())
        }else{
            ArchiveCountTypeActivity.start(this@ArchiveListActivity, projectItem!!)
        }}
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("档案目录")
    }

    /**
     * Rows reach the adapter through this interface; it extends Serializable, so any
     * implementation can be stored in a Bundle.
     */
    interface IListItem: Serializable {
        fun wrapper(): TrainItem
        fun projectName(): CharSequence
    }

    private class ClassIListItemWrapper(val trainItem: TrainItem) : IListItem {
        override fun wrapper(): TrainItem {
            return trainItem
        }

        override fun projectName(): CharSequence {
            return trainItem.name
        }

    }


    private class InternalAdapter : AbsListAdapter<IListItem>(){
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IListItem, position: Int) {
            holder.findViewById<TextView>(R.id.btn_list_item).let {
                it.text = t.projectName()
            }
        }

        override fun getLayoutRes(): Int = R.layout.item_archive_list

    }

    private class ListViewModel(application: Application) : AndroidViewModel(application) {
        /**
         * Writes go through the private mutable holders, so the Activity only gets read-only
         * LiveData.
         */
        private val internalProjectLiveData = MutableLiveData<List<IListItem>>()
        val projectLiveData: LiveData<List<IListItem>> = internalProjectLiveData

        private val internalFailureLiveData = MutableLiveData<Throwable>()
        val failureLiveData: LiveData<Throwable> = internalFailureLiveData

        fun loadProject(projectItem: TrainProject, page: Int){
            // Categories are requested with "0" and the project's code. Both callbacks use
            // postValue, which can be called from any thread and delivers the value on the main
            // thread.
            UserRepository.trainCategories("0", projectItem.vprojectcode).subscribe( {
                val items = ArrayList<IListItem>()

                // When data or list is null, an empty list is still posted, so the observer still
                // ends the refresh and hides the spinner.
                it.data?.list?.let {
                    for (item in it) {
                        items.add(ClassIListItemWrapper(item))
                    }
                }
                internalProjectLiveData.postValue(items)
            }, { internalFailureLiveData.postValue(it) })
        }

    }

}
