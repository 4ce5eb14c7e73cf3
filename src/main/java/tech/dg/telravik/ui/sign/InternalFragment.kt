/*
 * Shows a list of signing projects in a view-stub fragment. Its two concrete subclasses are built
 * by the companion factories, which store a page title in the arguments. Once the stub inflates,
 * the subclass's adapter is attached, row clicks open a file preview, and loadData requests the
 * project list, filtered by whether isAuth() returns 1. Results are wrapped as ItemView rows, and
 * an empty result or an error shows an empty-state message.
 */
package tech.dg.telravik.ui.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravik.server.data.rx.account.SignFileList
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewStubFragment
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentSignProjectBinding

abstract class InternalFragment : BaseViewStubFragment<FragmentSignProjectBinding>(){
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignProjectBinding {
        return FragmentSignProjectBinding::inflate
    }

    private var adapter: AbsListAdapter<ItemView>? = null

    companion object{
        private const val KEY_TITLE = "InternalFragment.Title"
        /**
         * Returns an AcceptedFragment whose title getPageTitle later reads back under KEY_TITLE.
         */
        fun startByAccepted(title: String): InternalFragment {
            val fragment = SignProjectActivity.AcceptedFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }

        fun startByAccepting(title: String): InternalFragment {
            val fragment = SignProjectActivity.AcceptingFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?)  {
        adapter = adapter()
        binding.rvSignProject.adapter = adapter
        // A click passes only that row's authorization file list to the preview screen.
        adapter?.setOnItemClickListener { _, item, _ ->
            SignFilePreviewActivity.start(requireActivity(), item.authorizationFiles())
        }
        showLoading()
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reloads only after the stub has inflated, because the adapter is assigned in
        // onCreateViewAfterViewStubInflated, which already performs the first load.
        if (hasInflated()){
            loadData()
        }
    }

    protected abstract fun adapter(): AbsListAdapter<ItemView>

    /**
     * loadData treats only the value 1 as true; any other value requests the other list.
     */
    protected abstract fun isAuth(): Int

    fun loadData(){
        val disposable = UserRepository.signProjectList(isAuth() == 1)
            .subscribe({ bean ->
                hideLoading()
                val list = arrayListOf<ItemView>()
                bean.data.forEach {
                    list.add(Wrapper(it))
                }
                // Items are set before the empty check, so an empty response still clears rows
                // shown earlier.
                adapter?.setItems(list)
                if (list.isEmpty()){
                    showEmpty("暂无签字项目!")
                }else{
                    hideEmpty()
                }
            }, {
                hideLoading()
                showEmpty("网络服务异常，请检查网络稍后再试!", R.drawable.empty_home, null)
            })
        addDisposable(disposable)
    }

    /**
     * Adapts a SignFileList to ItemView; projectId exposes authorizationId.
     */
    class Wrapper(var item: SignFileList): ItemView{
        override fun name(): String {
            return item.projectName
        }

        override fun subName(): String {
            return item.detailAddress
        }

        override fun projectId(): Int {
            return item.authorizationId
        }

        override fun authorizationFiles(): ArrayList<String> {
            return item.authorizationFiles
        }
    }

    interface ItemView{
        fun name(): String
        fun subName(): String
        fun projectId(): Int
        fun authorizationFiles(): ArrayList<String>
    }
    override fun getPageTitle(): CharSequence {
        // Falls back to an empty title when there are no arguments or no stored title, as happens
        // when the fragment is not created through the factories.
        return arguments?.getString(KEY_TITLE) ?: ""
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_sign_project
    }
}
