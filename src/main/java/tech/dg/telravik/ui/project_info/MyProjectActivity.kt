/*
 * Shows the signed-in user's projects in a list. A view model builds the request parameters, calls
 * the repository and posts either the items or the error into LiveData that the activity observes.
 * The launch type (manager, or manager and leader) is read from the intent extra, or from
 * getActivityType() when there is none, and is passed to the view model before the first load.
 * Item clicks go through the overridable onItemClick, so subclasses can change where a click leads
 * and which type is the default.
 */
package tech.dg.telravik.ui.project_info

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.IEmptyController
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import io.reactivex.disposables.CompositeDisposable
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityMyProjectBinding
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.adapter.ClassIProjectItemWrapper
import tech.dg.telravik.ui.adapter.ProjectListAdapter

open class MyProjectActivity : BaseViewBindingActivity<ActivityMyProjectBinding>() {

    companion object {
        private const val TYPE_MANAGER = 1
        private const val TYPE_MANAGER_AND_LEADER = 2
        private const val INIT_PAGE = 1
        private const val KEY_TYPE = "key.type"
        private const val REQUEST_CODE = 108

        fun startByManager(context: BaseActivity) {
            start(context, TYPE_MANAGER)
        }

        fun startByLeader(context: BaseActivity) {
            start(context, TYPE_MANAGER_AND_LEADER)
        }

        /**
         * Starts the screen for a result with REQUEST_CODE, so the calling BaseActivity can match
         * the reply in its own result handling.
         */
        private fun start(context: BaseActivity, type: Int) {
            val intent = Intent(context, MyProjectActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * This initial value is always replaced in onCreate before any load.
     */
    private var type = TYPE_MANAGER_AND_LEADER

    private lateinit var mViewModel: ProjectViewModel

    override val bindingInflater: (LayoutInflater) -> ActivityMyProjectBinding
        get() = ActivityMyProjectBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An explicit extra wins; otherwise the subclass hook decides, and the base hook returns
        // the manager type.
        type = intent.getIntExtra(KEY_TYPE, getActivityType())

        val adapter = ProjectListAdapter()
        binding.rvProjects.adapter = adapter

        mViewModel = ViewModelProviders.of(this).get(ProjectViewModel::class.java)
        // Must run before loadProject, because the type is read while the request parameters are
        // built.
        mViewModel.setType(type)

        showSpinner()
        mViewModel.loadProject(INIT_PAGE)

        // Observers are registered after the load starts; LiveData still delivers a value posted
        // earlier once the activity is started.
        mViewModel.failureLiveData.observe(this){
            hideSpinner()
            hideEmpty()
            toast(it.message)
            // Only throwables that ApiException.isError accepts get the empty view with a retry
            // button; others only show the toast.
            if(ApiException.isError(it)){
                showEmpty(model = IEmptyController.Model(it.message,R.drawable.empty_home,null,"刷新重试"){
                    mViewModel.loadProject(INIT_PAGE)
                })
            }
        }

        mViewModel.projectLiveData.observe(this){
            hideEmpty()
            hideSpinner()
            adapter.setItems(it)
        }

        adapter.setOnItemClickListener{v,item,position->
            onItemClick(item)
        }
    }

    protected open fun onItemClick(t: IProjectItem) {
        ProjectDetailActivity.start(this, t.wrapper())
    }

    /**
     * Subclasses override this to choose the type when the starter passes no extra.
     */
    open fun getActivityType(): Int {
        return ACTIVITY_TYPE_MANAGER
    }

    /**
     * Protected copies of the private constants, so subclasses can return them from
     * getActivityType.
     */
    protected val ACTIVITY_TYPE_MANAGER = TYPE_MANAGER
    protected val ACTIVITY_TYPE_MANAGER_AND_LEADER = TYPE_MANAGER_AND_LEADER

    override fun getTopBar(): TopBar {
        return leftBackTopBar("我的项目")
    }

    class ProjectViewModel(application: Application) : AndroidViewModel(application) {

        private val internalProjectLiveData = MutableLiveData<List<IProjectItem>>()

        val projectLiveData: LiveData<List<IProjectItem>> = internalProjectLiveData

        private val internalFailureLiveData = MutableLiveData<Throwable>()

        val failureLiveData: LiveData<Throwable> = internalFailureLiveData

        private val disposables = CompositeDisposable()

        private var type = TYPE_MANAGER_AND_LEADER

        fun loadProject(page: Int) {
            val params = HashMap<String, Any>()
            // With no user, an empty phone string is sent.
            params["phone"] = AccountRepository.getUser()?.phone ?: ""
            // Only the manager type adds the project-check flag.
            if (type == TYPE_MANAGER) {
                params["is_project_check"] = "1"
            }
            // A missing or empty cached corp id becomes 0; any other value is parsed with toInt,
            // so it must be numeric text.
            if (TextUtils.isEmpty(SpHelper.getString("key_crop_id"))) {
                params["corpId"] = 0
            } else {
                params["corpId"] = SpHelper.getString("key_crop_id").toInt()
            }
            val disposable = UserRepository.listProjects(params).subscribe({ response ->
                val projectItems: MutableList<IProjectItem> = ArrayList()
                // Null data still posts an empty list, so the spinner is hidden and the list is
                // cleared.
                val list = response.data
                list?.let{
                    for (project in list) {
                        projectItems.add(ClassIProjectItemWrapper(project))
                    }
                }
                // postValue can be called from any thread, whichever scheduler the repository
                // uses.
                internalProjectLiveData.postValue(projectItems)
            }, {
                internalFailureLiveData.postValue(it)
            })
            // Keeping the subscription lets onCleared dispose of a request that is still running.
            disposables.add(disposable)
        }

        override fun onCleared() {
            // Disposing here stops callbacks from posting to LiveData after the view model is
            // gone.
            disposables.clear()
            super.onCleared()
        }

        fun setType(type: Int) {
            this.type = type
        }
    }
}
