/*
 * Loads a group's tasks for the stored project and exposes them through LiveData, with failures on
 * a separate message stream. loadTasks replaces the cached list with one response, while loadMore
 * appends the next page to it. Both post an AdapterItem wrapping the same finishedTasks list, so
 * observers share that one mutable list. Subscriptions are collected and disposed when the
 * ViewModel is cleared.
 */
package tech.dg.telravik.ui.team_info

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.Gson
import com.braneria.kv_cache.SpHelper
import io.reactivex.disposables.CompositeDisposable

class GroupTaskViewModel(application: Application): AndroidViewModel(application) {

    companion object {
        private const val PAGE_SIZE = 10000
    }

    private val internalTaskDetailLiveData = MutableLiveData<TaskDetailActivity.AdapterItem>()
    val taskDetailLiveData: LiveData<TaskDetailActivity.AdapterItem> = internalTaskDetailLiveData

    private val internalFailureLiveData = MutableLiveData<String>()
    val failureLiveData: LiveData<String> = internalFailureLiveData
    private var mCurrentPage = 1
    private var mLastPage = 1

    private val finishedTasks = arrayListOf<TaskDetailActivity.IViewItem>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun loadTasks(groupItem: GroupItem, groupMember: GroupMember2?, status: Boolean) {
        val params = HashMap<String, Any>()

        // The project id comes from the key-value store; the teamItemId filter is added only when
        // a member is given.
        params["projectId"] = SpHelper.getString("key_project_id")
        groupMember?.let {
            params["teamItemId"] = it.teamItemId
        }
        params["pageNo"] = mCurrentPage.toString()
        params["pageSize"] = PAGE_SIZE.toString()
        params["taskStatus"] = status
        val subscription = UserRepository.itemTasks(params).subscribe({
            LogUtils.e(Gson().toJson(it.data))
            // Clearing first makes the list hold only this response, unlike loadMore, which
            // appends.
            finishedTasks.clear()
            it.data.forEach {
                finishedTasks.add(TaskDetailActivity.ViewItemWrapper(it))
            }
            internalTaskDetailLiveData.postValue(TaskDetailActivity.AdapterItem(finishedTasks))

        },{
            // Failures here are both posted and toasted; loadMore only posts them.
            internalFailureLiveData.postValue(it.message)
            ToastUtils.showShort(it.message)
        })
        disposables.add(subscription)
    }


    fun loadMore(groupItem: GroupItem, groupMember: GroupMember2?, status: Boolean) {

        // No request is made while the page counters match, and the existing list is reposted so
        // observers still get a value. Both counters start at 1, so a call right after creation
        // reposts without fetching.
        if (mCurrentPage == mLastPage) {
            internalTaskDetailLiveData.postValue(TaskDetailActivity.AdapterItem(finishedTasks))
            return
        }
        mCurrentPage += 1

        val params = HashMap<String, Any>()
        params["projectId"] = SpHelper.getString("key_project_id")
        groupMember?.let {
            params["teamItemId"] = it.teamItemId
        }
        params["pageNo"] = mCurrentPage.toString()
        params["pageSize"] = PAGE_SIZE.toString()
        params["taskStatus"] = status
        val subscription = UserRepository.itemTasks(params).subscribe({
            it.data.forEach {
                finishedTasks.add(TaskDetailActivity.ViewItemWrapper(it))
            }
            internalTaskDetailLiveData.postValue(TaskDetailActivity.AdapterItem(finishedTasks))

        },{
            internalFailureLiveData.postValue(it.message)
        })
        disposables.add(subscription)
    }
}
