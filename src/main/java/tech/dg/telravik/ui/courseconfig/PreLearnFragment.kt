/*
 * Lists task templates for the project id held in SpHelper, filtered by the search box, and opens
 * a detail screen when an item is tapped. Setup waits until the view stub is inflated. It then
 * restores the query, wires the adapter and the watcher, and loads data. Every text change and
 * every resume calls `loadData` again. `requestSeq` numbers the requests so that only the newest
 * response changes the list. The query survives recreation through `onSaveInstanceState`.
 */
package tech.dg.telravik.ui.courseconfig

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravik.server.data.rx.account.TaskConfigModel
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.braneria.base.BaseViewStubFragment
import com.braneria.kv_cache.SpHelper
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityCurseConfigBinding

class PreLearnFragment : BaseViewStubFragment<ActivityCurseConfigBinding>() {

    private lateinit var adapter: TemplateAdapter
    /**
     * Current search text shared by the watcher, `loadData` and saved state; blank means no
     * filter.
     */
    private var query = ""
    /**
     * Incremented once per request; a response carrying a different number is stale.
     */
    private var requestSeq = 0
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ActivityCurseConfigBinding =
        { inflater, parent, attachToParent ->
            ActivityCurseConfigBinding.inflate(inflater, parent, attachToParent)
        }

    companion object {
        fun newInstance(): PreLearnFragment {
            val bundle = Bundle()
            val fragment = PreLearnFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Uses the same key that `onSaveInstanceState` writes; with no saved state the query
        // starts empty.
        query = savedInstanceState?.getString("onSaveInstanceState") ?: ""
        if (!TextUtils.isEmpty(query)) {
            // The text is restored before the TextWatcher is added, so restoring it does not start
            // an extra load.
            binding.etSearch.setText(query)
        }
        adapter = TemplateAdapter()
        binding.rvDropDown.adapter = adapter
        adapter.setOnItemClickListener { view, item, i ->
            TaskConfigDetailActivity.start(requireActivity(), item.wrapper())
        }
        // Only this first load shows the loading dialog; later loads refresh quietly.
        loadData(true)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                query = s.toString()
                // Each edit starts a new request; earlier requests still complete, but the
                // sequence check drops their results.
                loadData(false)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("onSaveInstanceState", query)
    }

    override fun onResume() {
        super.onResume()
        // `onResume` can run before the stub is inflated, when `adapter` and `binding` are not yet
        // set.
        if (hasInflated()){
            loadData(false)
        }
    }

    private fun loadData(isShowLoadingDialog: Boolean = true) {
        if (isShowLoadingDialog) {
            showLoadingDialog("加载中...")
        }
        val projectId = SpHelper.getString("key.fix.project.id")
        val param = HashMap<String, Any>()
        param["projectId"] = projectId
        // Only page 1 of size 1000 is fetched, so at most 1000 templates are ever listed.
        param["pageNo"] = 1
        param["pageSize"] = 1000
        param["type"] = 14
        if (query.isNotBlank()) {
            param["query"] = query
        }
        // Example: two quick edits produce requests 1 and 2; if reply 1 arrives after request 2
        // started, `requestSeq` is 2 and reply 1 is ignored.
        val seq = ++requestSeq
        val disposable = UserRepository.templateTaskConfig(param)
            .subscribe({ resp: ApiResponseBean<ArrayList<TaskConfigModel>> ->
                if (isShowLoadingDialog) {
                    // The dialog is hidden before the stale check, so a stale reply still closes
                    // the dialog its own request opened.
                    hideLoadingDialog()
                }
                if (seq != requestSeq) {
                    return@subscribe
                }
                val handleTasks = arrayListOf<TemplateItem>()
                // Null data gives an empty list, which shows the empty hint.
                resp.data?.forEach {
                    handleTasks.add(TemplateItem.Impl(it))
                }
                adapter.items = handleTasks
                if (handleTasks.isEmpty()) {
                    binding.tvConfigEmpty.visibility = View.VISIBLE
                } else {
                    binding.tvConfigEmpty.visibility = View.GONE
                }
            }) {
                if (isShowLoadingDialog) {
                    hideLoadingDialog()
                }
                if (seq != requestSeq) {
                    // Stale errors are dropped the same way, so an old failure cannot cover newer
                    // results.
                    return@subscribe
                }
                showEmpty(it.message)
            }

        addDisposable(disposable)
    }

    override fun getPageTitle(): CharSequence {
        return "岗前培训"
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_curse_config
    }

}
