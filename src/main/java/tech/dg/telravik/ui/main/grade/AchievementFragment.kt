/*
 * Shows the current user's achievement stages as a list that can be pulled to refresh, and each
 * stage is drawn with an on or off image. GradeViewModel asks UserRepository for the rules on each
 * resume and on each pull. A non-empty result is cached in SpHelper under a key built from the
 * user id. On failure it shows the error as a toast and reads that cache in a coroutine. Both
 * paths post into one LiveData, which the fragment observes to stop the refresh header, keep the
 * list for RuleActivity and fill the adapter.
 */
package tech.dg.telravik.ui.main.grade

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.Stage
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.BottomTab
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kt.ToastHelper
import com.braneria.kv_cache.SpHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentHomeGradeBinding

class AchievementFragment : BaseViewStubFragment<FragmentHomeGradeBinding>() {

    private lateinit var gradeViewModel: GradeViewModel
    private var bottomTab: BottomTab?=null

    class GradeViewModel(application: Application) : AndroidViewModel(application) {
        fun loadData() {
            UserRepository.achievementRule(AccountRepository.getUser()?.id?.toString() ?: "")
                .subscribe({
                    val data = it.data as ArrayList<Stage>?
                    if (data != null&&data.isNotEmpty()) {
                        val user = AccountRepository.getUser()
                        SpHelper.saveData("achieve-${user?.id}", data)
                        // postValue may be called from any thread, so the list reaches observers
                        // whichever thread runs this callback.
                        internalRuleLiveData.postValue(data)
                    }
                }, {
                    ToastHelper.toast(getApplication(), it.message)
                    // fall back to the cached rules when the request fails
                    GlobalScope.launch {
                        try {
                            val user = AccountRepository.getUser()
                            // The anonymous TypeToken subclass keeps the ArrayList<Stage> type
                            // argument, which a plain class literal would lose to erasure.
                            val type = object : TypeToken<ArrayList<Stage>>() {}.type
                            val data: ArrayList<Stage>? =
                                SpHelper.getData("achieve-${user?.id}", type) as ArrayList<Stage>?
                            if (data != null&&data.isNotEmpty()) {
                                internalRuleLiveData.postValue(data)
                            }
                        }catch (e:Exception){
                            AppLogger.e("GradeViewModel",e)
                        }
                    }
                })
        }

        /**
         * This is the writable source behind rulesLiveData, and both the network path and the
         * cache path post into it.
         */
        internal val internalRuleLiveData = MutableLiveData<ArrayList<Stage>>()
        val rulesLiveData: LiveData<ArrayList<Stage>> = internalRuleLiveData

        private val internalInfoLiveData = MutableLiveData<String>()
        val errorLiveData: LiveData<String> = internalInfoLiveData
    }

    /**
     * Holds the last list received, which is handed to RuleActivity; it stays null until the first
     * emission.
     */
    private var rule: ArrayList<Stage>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = context.applicationContext as Application
        // A new view model is built directly on each attach instead of being taken from a
        // ViewModelProvider.
        gradeViewModel = GradeViewModel(application)
        if (context is BottomTab) {
            bottomTab = context
        }
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View,savedInstanceState: Bundle?) {
        // The rule button is hidden for logged-out users, but the observer below makes it visible
        // again whenever a list arrives.
        if(!AccountRepository.isLogin()){
            binding.tvActionRight.visibility=View.GONE
        }
        binding.tvActionRight.setOnClickListener {
            RuleActivity.start(requireActivity(), rule)
        }
        binding.rvGrade.setHasFixedSize(true)
        binding.rvGrade.setLayoutFrozen(false)
        val adapter = AchievementAdapter()
        binding.rvGrade.adapter = adapter

        binding.tvTitle.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Observing with viewLifecycleOwner stops the updates once the fragment's view is
        // destroyed. The observer also ends the refresh animation started by a pull.
        gradeViewModel.rulesLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                rule = it
                binding.tvActionRight.visibility = View.VISIBLE
                adapter.setItems(it)
            }
        }

        val refreshLayout=binding.refreshLayout
        val header = ClassicsHeader(requireContext())
        // A finish duration of zero makes the header close at once when finishRefresh is called.
        header.setFinishDuration(0)
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener {
            gradeViewModel.loadData()
        }
    }

    override fun getViewStubLayoutResource(): Int
        = R.layout.fragment_home_grade

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentHomeGradeBinding
        = FragmentHomeGradeBinding::inflate

    class AchievementAdapter : AbsListAdapter<Stage>() {
        override fun getLayoutRes(): Int
            = R.layout.item_stage

        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: Stage,
            position: Int
        ) {

            val icon = holder[R.id.iv_icon] as ImageView
            // Only isOn == 1 selects image_on, and any other value shows image_off.
            GlideApp.with(icon).load(if (t.isOn == 1) t.image_on else t.image_off).into(icon)
            val className = holder[R.id.tv_class] as TextView
            className.text = t.name
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last row gets an 18dp bottom margin, for example 54 px at density 3. Other
            // rows are reset to 0 because a recycled holder may still carry the last row's margin.
            if (position == itemCount - 1) {
                layoutParams.bottomMargin = (18 * icon.resources.displayMetrics.density).toInt()
            } else {
                layoutParams.bottomMargin = 0
            }
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the rules each time the screen returns to the
        // foreground.
        gradeViewModel.loadData()
    }


}
