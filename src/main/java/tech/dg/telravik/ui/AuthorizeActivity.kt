/*
 * Shows the users authorized on one project and lets the user remove them or open the screen that
 * adds one. The project arrives through start() as an intent extra and is kept across recreation
 * through the saved-instance bundle. onResume calls loadData, which queries UserRepository and
 * wraps each returned user in a ViewWrapper for InternalAdapter. A row's remove button hands its
 * item to the listener set in onCreate, which deletes it on the server and then reloads the list.
 * projectItem must be set in onCreate before loadData or any click runs.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.telravik.server.data.rx.account.MultiUser
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAuthorizeBinding

class AuthorizeActivity : BaseViewBindingActivity<ActivityAuthorizeBinding>() {

    /**
     * Dereferenced with !! in loadData and the bottom-view click, so a launch without this extra
     * crashes there.
     */
    private var projectItem: ProjectItem? = null

    private var adapter: InternalAdapter? = null

    override fun getTopBar(): TopBar {
        return titleTopBar(this, "授权列表")
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAuthorizeBinding get() {
        return ActivityAuthorizeBinding::inflate
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the activity rebuild the same project after recreation, when the original intent
        // may not be reread.
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch reads from the intent, so it expects start() to have put the extra;
        // extras!! throws if none were given.
        if (savedInstanceState == null) {
            projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            projectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }

        // Inflated against the root so the root's layout params type is produced, but attached
        // manually; the bottom rule is applied only when the root is a RelativeLayout.
        val bottomView = layoutInflater.inflate(
            R.layout.layout_authorize_bottom,
            activityRootViewGroup,
            false
        )
        activityRootViewGroup.addView(bottomView)
        if (bottomView.layoutParams is RelativeLayout.LayoutParams) {
            val params = bottomView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        bottomView.setOnClickListener {
            CreateAuthorizationActivity.start(this, projectItem!!)
        }

        adapter = InternalAdapter()
        adapter!!.setOnActionListener(object : InternalAdapter.OnActionListener {
            override fun onRemove(item: IView) {
                showLoadingDialog("加载中...")
                val map: HashMap<String, Any> = hashMapOf()
                // The id is sent as a string, and a null id becomes an empty string.
                map["id"] = item.wrap().id?.toString() ?: ""
                val subscribe = UserRepository.delMultiUsers(map)
                    .subscribe({
                        hideLoadingDialog()
                        // The list is refetched rather than edited locally, so it matches the
                        // server after the delete.
                        loadData()
                        this@AuthorizeActivity.toast("删除成功!")
                    }, {
                        hideLoadingDialog()
                        this@AuthorizeActivity.toast(it.message ?: "")
                    })

                addDisposable(subscribe)

            }
        })
        binding.rvAuthorize.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list when returning from CreateAuthorizationActivity.
        loadData()
    }

    private fun loadData() {
        val map: HashMap<String, Any> = hashMapOf()
        map["icorpid"] = projectItem!!.icorpid
        map["roleId"] = 6
        map["projectId"] = projectItem!!.id

        showLoading()
        val subscribe = UserRepository.getMutliUsers(map)
            .subscribe({
                hideLoading()
                var tempList: MutableList<IView> = mutableListOf()
                // A null response or null data leaves tempList empty, which shows the empty
                // message.
                it?.data?.forEach { user ->
                    tempList.add(ViewWrapper(user, projectItem!!))
                }
                adapter!!.setItems(tempList)
                if (tempList.isEmpty()) {
                    showEmpty("还没添加授权人员!")
                } else {
                    hideEmpty()
                }
                adapter!!.notifyDataSetChanged()
            }, {
                hideLoading()
                // On failure only the empty view changes; rows from an earlier load stay in the
                // adapter.
                showEmpty(it.message, R.drawable.empty_bg)
            })

        addDisposable(subscribe)
    }


    class InternalAdapter : AbsListAdapter<IView>() {
        private var listener: OnActionListener? = null
        fun setOnActionListener(l: OnActionListener) {
            listener = l
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_authorizes
        }

        /**
         * The click listener is attached once per holder, so the item is read from the tag at
         * click time rather than captured, since holders are reused for other rows.
         */
        override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder) {
            holder.findViewById<QMUIRoundButton>(R.id.btn_remove).setOnClickListener {
                // the bound item is stored in the button's tag by onBindView
                val tag = it.getTag(R.id.id_holder_position) as IView
                listener?.onRemove(tag)
            }
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IView, position: Int) {
            val tvTitle: TextView = holder.findViewById(R.id.tv_title)
            val tvSubTitle: TextView = holder.findViewById(R.id.tv_sub_title)
            val btnRemove = holder.findViewById<QMUIRoundButton>(R.id.btn_remove)
            // GONE rather than INVISIBLE, so the button takes no space on rows that cannot be
            // removed.
            btnRemove.visibility = if (t.canRemove()) View.VISIBLE else View.GONE
            // Rebinding overwrites the tag, keeping the click tied to the row currently shown.
            btnRemove.setTag(R.id.id_holder_position, t)

            tvTitle.text = t.title()
            tvSubTitle.text = t.subTitle()
        }

        interface OnActionListener {
            fun onRemove(item: IView)
        }
    }


    interface IView {
        fun title(): String

        fun subTitle(): String

        fun canRemove(): Boolean

        fun wrap(): MultiUser
    }

    class ViewWrapper(var user: MultiUser, var projectItem: ProjectItem) : IView {
        override fun title(): String {
            return user.name ?: ""
        }

        override fun subTitle(): String {
            // Every row shows the same subtitle whatever the user.
            return "项目管理员"
        }

        override fun canRemove(): Boolean {
            // Only when the project's type is the string "2" can rows be removed; any other value,
            // including null, hides the button.
            return projectItem.type == "2"
        }

        override fun wrap(): MultiUser {
            return user
        }

    }

    companion object {
        private const val KEY_PROJECT_ITEM = "key.projectItem"
        /**
         * The project is read back with getSerializable in onCreate under the same key.
         */
        fun start(activity: Activity, projectItem: ProjectItem) {
            val intent = Intent(activity, AuthorizeActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }
    }

}
