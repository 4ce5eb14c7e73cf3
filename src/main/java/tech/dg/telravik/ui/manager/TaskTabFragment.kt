/*
 * Base for the project task tabs. The companion factories put the project and a status code (0, 1
 * or 2, one per subclass) into the arguments, and onCreate hands both to a ProjectViewModel.
 * onViewCreated observes the ViewModel's project and failure LiveData before asking it to load.
 * Each result hides the spinner and passes the list to the subclass through setItems, showing the
 * subclass's empty text when the list is empty. Subclasses supply the title, the empty text, the
 * item handling and an optional click listener, and every resume after the first reloads the data.
 */
package tech.dg.telravik.ui.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.account.ProjectItem
import com.braneria.base.BaseFragment
import com.braneria.base.OnItemClickListener
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentTaskChildBinding
import tech.dg.telravik.ui.project_info.ProjectDetailActivity

abstract class TaskTabFragment : BaseFragment() {
    /**
     * Assigned in onBaseCreateView; reading it earlier throws because it is lateinit.
     */
    protected lateinit var binding: FragmentTaskChildBinding

    protected var viewModel: ProjectDetailActivity.ProjectViewModel? = null

    var projectItem: ProjectItem? =null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so each tab gets its
        // own instance.
        viewModel = ViewModelProviders.of(this).get(ProjectDetailActivity.ProjectViewModel::class.java)

        // requireArguments throws if the fragment has no arguments, so tabs are created through
        // the companion factories.
        projectItem = requireArguments().getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        val status = requireArguments().getInt(KEY_STATUS)
        viewModel?.attach(projectItem, status)
    }

    /**
     * 不是第一次进行时 强制重载
     */
    private var isFirstly = true
    override fun onResume() {
        super.onResume()
        // The first resume is skipped because onViewCreated already calls loadProjects; the flag
        // is cleared after this check.
        if(!isFirstly) {
            reloadProjects()
        }
        isFirstly = false
    }

    fun reloadProjects() {
        viewModel?.loadProjects()
    }

    override fun onBaseCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTaskChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.srfTaskLayout.setEnableLoadMore(false)
        binding.srfTaskLayout.setEnableRefresh(false)
        // Showing the spinner also hides the empty view. After a failure both stay hidden, because
        // that observer only hides the spinner.
        showSpinner()

        viewModel?.failureLiveData?.observe(viewLifecycleOwner, Observer {
            hideSpinner()
        })

        viewModel?.projectLiveData?.observe(viewLifecycleOwner, Observer { projects ->
            hideSpinner()
            // setItems runs before the empty check, so subclasses receive empty lists as well as
            // filled ones.
            setItems(projects)
            if(projects.isEmpty()) {
                showEmptyPage(getEmptyString())
            } else {
                hideEmptyPage()
            }
        })

        viewModel?.loadProjects()
    }

    private fun showEmptyPage(content: String) {
        binding.baseEmptyView.visibility = View.VISIBLE
        binding.baseEmptyView.showEmptyView(R.drawable.ic_empty, content)
    }

    private fun hideEmptyPage() {
        binding.baseEmptyView.visibility = View.GONE
    }

    private fun hideSpinner() {
        binding.cslLoading.visibility = View.GONE
        binding.baseEmptyView.visibility = View.GONE
    }

    private fun showSpinner() {
        binding.cslLoading.visibility = View.VISIBLE
        binding.baseEmptyView.visibility = View.GONE
    }

    abstract fun getEmptyString(): String

    /**
     * 获取Tab标题
     */
    abstract fun getPageTitle(): CharSequence

    /**
     * 显示内容
     */
    abstract fun setItems(items: List<IProjectViewItem>)

    /**
     * Null by default; subclasses override it to give their adapters a row click listener.
     */
    open fun getOnItemClickListener(): OnItemClickListener<IProjectViewItem>? = null

    companion object {
        private const val KEY_PROJECT_ITEM = "TaskTabFragment.item"
        private const val KEY_STATUS = "TaskTabFragment.status"

        /**
         * The three factories differ only in the fragment class and the status they store: 0 here,
         * 1 for UnFinishedFragment and 2 for FinishedFragment.
         */
        fun getByUnStartedFragment(projectItem: ProjectItem?): UnStartedFragment {
            val fragment = UnStartedFragment()
            val args = Bundle()
            args.putSerializable(KEY_PROJECT_ITEM, projectItem)
            args.putInt(KEY_STATUS, 0)
            fragment.arguments = args
            return fragment
        }

        fun getByUnFinishedFragment(projectItem: ProjectItem?): UnFinishedFragment {
            val fragment = UnFinishedFragment()
            val args = Bundle()
            args.putSerializable(KEY_PROJECT_ITEM, projectItem)
            args.putInt(KEY_STATUS, 1)
            fragment.arguments = args
            return fragment
        }

        fun getByFinishedFragment(projectItem: ProjectItem?): FinishedFragment {
            val fragment = FinishedFragment()
            val args = Bundle()
            args.putSerializable(KEY_PROJECT_ITEM, projectItem)
            args.putInt(KEY_STATUS, 2)
            fragment.arguments = args
            return fragment
        }
    }

}
