/*
 * Lists signing projects in two tabs of a pager and lets the user authorize a pending one. One
 * tab's fragment reports isAuth 1 and shows plain rows; the other reports 0 and gives each row an
 * action button. That button opens a PDF preview of the row's authorization files. Accepting the
 * preview calls back through AcceptedAdapter's listener into AcceptingFragment, which may first
 * run a cloud face check and then uploads the project's sign file. Afterwards it hides the loading
 * dialog and reloads its list, or shows errors as a toast.
 */
package tech.dg.telravik.ui.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentStatePagerAdapter

import cn.telravik.libauthsdk.IIdCardInterface

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.github.gcacace.signaturepad.PdfPreviewActivity
import com.google.android.material.tabs.TabLayout
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.AbsListAdapter
import com.braneria.base.AdapterDelegate
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySignProjectBinding
import tech.dg.telravik.ui.sign.InternalFragment.ItemView

class SignProjectActivity : BaseViewBindingActivity<ActivitySignProjectBinding>() {

    companion object {
        fun start(activity: Activity) {
            val i = Intent(activity, SignProjectActivity::class.java)
            activity.startActivity(i)
        }
    }

    /**
     * Open so AcceptedAdapter can reuse this row layout and title binding. Used alone by
     * AcceptedFragment, it only fills the title and subtitle of each row.
     */
    private open class InternalAdapter : AbsListAdapter<ItemView>() {
        override fun getLayoutRes(): Int {
            return R.layout.item_sign_project
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: ItemView, position: Int) {
            holder.findViewById<TextView>(R.id.tv_title).text = t.name()
            holder.findViewById<TextView>(R.id.tv_sub_title).text = t.subName()
        }
    }

    /**
     * Tab for projects still to be authorized. Its adapter's accept callback is routed to
     * onAuthAction for the accepted row.
     */
    class AcceptingFragment : InternalFragment() {
        override fun adapter(): AbsListAdapter<ItemView> {
            return AcceptedAdapter().apply {
                setOnActionListener(object : AcceptedAdapter.ActionListener {
                    override fun onAction(t: ItemView) {
                        onAuthAction(t)
                    }
                })
            }
        }

        override fun isAuth(): Int = 0

        /**
         * A loading dialog is shown first. Every branch that reaches a subscriber hides it again.
         */
        private fun onAuthAction(t: ItemView) {
            showLoadingDialog()

            val user = AccountRepository.getUser()
            // Test builds and users whose isSpecialPhone is 1 skip the face check and fall through
            // to the direct upload further down. All others return from inside this block.
            if (!AppStarter.instance.isTestVersion) {
                val user1 = AccountRepository.getUser()
                if (user1 == null || user1.isSpecialPhone != 1) {
                    // Face verification runs against the stored ID card number and real name. The
                    // rest of the chain only continues once it emits a result.
                    val disposable = IIdCardInterface.getIdCardInterface(requireActivity(), 1).openCloudFaceService(
                        requireActivity(),
                        user!!.idCard!!,
                        user.realname,
                        false
                    )
                        .flatMap {

                            // Throwing here ends the chain in the error callback, which hides the
                            // dialog and toasts this message.
                            if (!it.isSuccess) {
                                throw IllegalStateException("实名验证失败!")
                            } else {
                                val faceImage = AccountRepository.getUser()?.faceImage
                                if (!TextUtils.isEmpty(faceImage) && null != faceImage) {

                                    // With a stored face image, the avatar is re-uploaded only
                                    // when this flag is set. The flag is cleared before the upload
                                    // starts. Without a face image the avatar is always uploaded.
                                    // Either upload runs separately and ignores its outcome.
                                    val isUpdate = SpHelper.getBoolean("isUpdate", false)
                                    if (isUpdate) {
                                        SpHelper.saveData("isUpdate", false)
                                        UserRepository.updateAvatar(
                                            IIdCardInterface.getIdCardInterface(requireActivity(), 1).getBase64Image()
                                        )
                                            .subscribe({

                                            }, {

                                            })
                                    }
                                } else {
                                    //如果头像URL为空,代表没有上传成功过
                                    UserRepository.updateAvatar(
                                        IIdCardInterface.getIdCardInterface(requireActivity(), 1).getBase64Image()
                                    )
                                        .subscribe({

                                        }, {

                                        })
                                }
                                val params = HashMap<String, Any>()
                                params["projectId"] = t.projectId()
                                val phone = user.phone ?: ""
                                params["phone"] = phone
                                params["isAuth"] = 1
                                // materialize wraps the upload's outcome in notifications. An
                                // upload failure therefore reaches the success callback below as
                                // an item rather than the error callback.
                                UserRepository.uploadSignFile(t.projectId().toString())
                                    .materialize()
                            }

                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            hideLoadingDialog()
                            loadData()
                        }, {
                            hideLoadingDialog()
                            toast(it.message)
                        })
                    // Registering the subscription lets the fragment dispose of it with its other
                    // work. The return keeps the direct upload below from also running.
                    addDisposable(disposable)
                    return
                }
            }

            // Direct path for test builds and special-phone users. It uploads without a face check
            // and adds no scheduler switching of its own.
            val params = HashMap<String, Any>()
            params["projectId"] = t.projectId()
            params["phone"] = user?.phone ?: ""
            params["isAuth"] = 1
            val disposable = UserRepository.uploadSignFile(t.projectId().toString())
                .subscribe({
                    hideLoadingDialog()
                    loadData()
                }, {
                    hideLoadingDialog()
                    toast(it.message)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Adds the visible action button to each created row.
     */
    private class AcceptedAdapter : InternalAdapter() {
        override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder?) {
            super.onViewCreated(parent, holder)
            val actionView = holder?.findViewById<TextView>(R.id.sign_btn_action)
            actionView?.visibility = View.VISIBLE
            actionView?.setOnClickListener {
                // layoutPosition is read when the button is tapped, not when the row is created,
                // so the files belong to the row's current position.
                val layoutPosition = holder!!.layoutPosition
                PdfPreviewActivity.start(
                    actionView.context,
                    items[layoutPosition].authorizationFiles(),
                    object : PdfPreviewActivity.Callback {
                        override fun onAccept() {
                            // The accepted item is looked up by the holder's tag rather than by
                            // position. It is passed on only if a listener has been set.
                            listener?.onAction(AdapterDelegate.getItemByTag(holder))
                        }
                    }
                )
            }
        }

        interface ActionListener {
            fun onAction(t: ItemView)
        }

        /**
         * Set by AcceptingFragment. While it is null, accepting a preview does nothing.
         */
        private var listener: ActionListener? = null

        fun setOnActionListener(listener: ActionListener) {
            this.listener = listener
        }
    }

    /**
     * Tab for already authorized projects. It uses the plain adapter, so its rows have no action.
     */
    class AcceptedFragment : InternalFragment() {
        override fun adapter(): AbsListAdapter<ItemView> {
            return InternalAdapter()
        }

        override fun isAuth(): Int {
            return 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this behavior only the visible fragment is resumed. The titles come from each
        // fragment, and an empty title is used while data is null.
        val fragmentPagerAdapter =
            object : BaseFragmentPagerAdapter<InternalFragment>(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getPageTitle(position: Int): CharSequence {
                    return data?.get(position)?.getPageTitle() ?: ""
                }
            }

        // Swiping is disabled, so pages change only through the tabs.
        binding.vpSignProject.setPagingEnabled(false)
        binding.vpSignProject.adapter = fragmentPagerAdapter
        val fragments = ArrayList<InternalFragment>()
        fragments.add(InternalFragment.startByAccepted("已授权"))
        fragments.add(InternalFragment.startByAccepting("待授权"))
        // The list order fixes the tab order: the isAuth 1 tab comes first and the pending tab
        // second.
        fragmentPagerAdapter.data = fragments
        val viewGroup = findViewById<ViewGroup>(R.id.ll_action_bar)
        // inflate a TabLayout and bind it to the viewpager.
        val tabLayout = layoutInflater.inflate(R.layout.tab_class_member, viewGroup, false) as TabLayout
        // The tab strip is added to the action bar container. setupWithViewPager then builds its
        // tabs from the adapter's page titles.
        viewGroup.addView(tabLayout)
        //bind viewpager
        tabLayout.setupWithViewPager(binding.vpSignProject)
    }

    override fun getTopBar(): TopBar? {
        return titleTopBar("签字项目")
    }

    /**
     * Supplies the inflater that the base activity uses to create the binding read in onCreate.
     */
    override val bindingInflater: (LayoutInflater) -> ActivitySignProjectBinding get() {
        return ActivitySignProjectBinding::inflate
    }
}
