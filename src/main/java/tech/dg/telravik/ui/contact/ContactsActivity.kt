/*
 * Shows the signed-in user's contacts grouped by project, with a drop-down to switch between
 * projects. loadData fetches a map of projects, teams and workers and turns it into
 * ContactProjectModel trees kept in projectItems. It selects the first project, and changeProject
 * then builds one project-wide page plus one page per team in the tabbed pager. In parallel, a
 * GlobalScope coroutine replaces the local contact table with a flat, de-duplicated list of
 * workers. Wrapper and InternalAdapter turn worker models into list rows showing avatar, name,
 * position label and phone.
 */
package tech.dg.telravik.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.ContactPersonItem
import com.telravik.server.data.rx.account.EnterpriseContact
import com.telravik.server.data.rx.account.UserRepository
import com.example.zhouwei.library.CustomPopWindow
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.github.promeg.pinyinhelper.Pinyin
import com.braneria.IEmptyController
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseFragment
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import de.hdodenhof.circleimageview.CircleImageView
import cn.evmerix.base.db.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityContactsBinding
import tech.dg.telravik.model.ContactProjectModel
import tech.dg.telravik.model.ContactTeamModel
import tech.dg.telravik.model.ContactWorkerModel
import tech.dg.telravik.model.IContactViewItem
import tech.dg.telravik.ui.main.message.HeadImageActivity

class ContactsActivity : BaseViewBindingActivity<ActivityContactsBinding>() {

    /**
     * Set on each successful load. The popup list shows it, and its first entry becomes the
     * initial selection.
     */
    private var projectItems: List<ContactProjectModel>? = null
    /**
     * The project whose pages are shown. It is replaced on load and by popup clicks, and
     * changeProject reads it.
     */
    private var currentProjectItem: ContactProjectModel? = null
    /**
     * Kept so that a click in the popup list can dismiss the popup.
     */
    private var customPopWindow: CustomPopWindow? = null
    /**
     * Rebuilt on every changeProject call, so pages from the previous project are not reused.
     */
    private var fragmentPagerAdapter: BaseFragmentPagerAdapter<AbTabFragment>? = null
    override val bindingInflater: (LayoutInflater) -> ActivityContactsBinding get() = ActivityContactsBinding::inflate

    override fun getTopBar() = TopBar.NO_ACTION_BAR

    /**
     * The tab strip is linked to the pager before any adapter exists. Tabs appear only once
     * changeProject sets an adapter after data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvSearch.setOnClickListener { EnterpriseContactActivity.start(this) }
        binding.ibLeft.setOnClickListener { finish() }
        binding.tvEnterpriseTitle.setOnClickListener { showPopListView(it) }
        binding.vpContact.setPagingEnabled(true)
        binding.tabLayout.setupWithViewPager(binding.vpContact)
        loadData()
    }

    /**
     * The request is keyed by the stored crop id and the account phone, each falling back to an
     * empty string when absent. Errors accepted by ApiException.isError show a retry screen that
     * calls loadData again. Any other error leaves the screen unchanged.
     */
    protected fun loadData() {
        val cropId = SpHelper.getString("key_crop_id") ?: ""
        val phone = AccountRepository.getUser()?.phone ?: ""
        val disposable = UserRepository.achieveContacts2(phone, cropId).subscribe({ bean ->
            hideEmpty()
            // The payload is cast to a map whose values are projects. Keys are ignored, and
            // projects keep the map's iteration order.
            val data = bean?.data as LinkedTreeMap<String, ContactPersonItem?>?
            val list = arrayListOf<ContactProjectModel>()
            if (data != null && data.isNotEmpty()) {
                data.values.forEach { contactPersonItem ->
                    contactPersonItem?.run {
                        // Each non-null project becomes one model; a null project id becomes an
                        // empty string.
                        val mProject = ContactProjectModel(
                            projectId?.toString() ?: "", projectName, arrayListOf())
                        list.add(mProject)
                        teams?.values?.forEach { team ->
                            val contactTeam = ContactTeamModel(
                                team.teamId?.toString() ?: "", team.teamName, arrayListOf())
                            mProject.team?.add(contactTeam)
                            // Workers are copied only when the team's workers value is an
                            // ArrayList. Otherwise the team is kept with no workers.
                            if (team.workers is ArrayList<*>) {
                                team.workers?.forEach { worker ->
                                    val contactWorker = ContactWorkerModel(
                                        worker.dgKey?.toString() ?: "", worker.faceidImage,
                                        worker.iprojectid?.toString() ?: "", worker.iteamId?.toString()
                                            ?: "", worker.phone, worker.projectName, worker.teamName,
                                        worker.vname)
                                    contactTeam.workers?.add(contactWorker)
                                }
                            }
                        }
                    }
                }
            }

            // GlobalScope ties this work to no lifecycle, so it can still run after the screen
            // closes. The UI updates below do not wait for it.
            GlobalScope.launch {
                //先存入数据库
                try {
                    // A failed delete is only logged, and the insert below still runs.
                    AppDatabase.getInstance(application).contactDao().deleteAll()
                } catch (e: Exception) {
                    AppLogger.e(TAG, e)
                }
                val enterpriseContactList = arrayListOf<EnterpriseContact>()
                list.forEach { project ->
                    project.team?.forEach { team ->
                        team.workers?.forEach { worker ->
                            var userId = 0
                            // userId stays 0 when the phone is null, not digits, or outside Int
                            // range. For example, "12345" gives 12345, while "3000000000" is above
                            // Int.MAX_VALUE and gives 0.
                            try {
                                userId = (worker.phone ?: "").toInt()
                            } catch (e: Exception) {
                            }

                            // an unparsable key falls through to the default position
                            val dgKeyValue = try {
                                worker.dgKey?.toFloat()
                            } catch (e: Exception) {
                                0
                            }
                            // A parse failure yields the Int 0, which equals none of the Float
                            // branches. For example, "3" becomes 3.0f and gets the second label,
                            // while "4" or a null key gets the same label as the else branch.
                            val post = when (dgKeyValue) {
                                null -> "施工员"
                                3.0f -> "班组长"
                                2.0f -> "项目经理"
                                6.0f -> "安全员"
                                else -> "施工员"
                            }
                            val contact = EnterpriseContact(post, worker.phone, worker.name, Pinyin.toPinyin(
                                worker.name, ""), worker.faceIdImageUrl, userId)
                            // The check relies on EnterpriseContact's equals, so a worker listed
                            // under several teams with equal values is stored once. Each check
                            // scans the whole list so far.
                            if (!enterpriseContactList.contains(contact)) {
                                enterpriseContactList.add(contact)
                            }
                        }
                    }
                }

                try {
                    // The insert is skipped when nothing was collected, so an empty response just
                    // clears the table.
                    if (enterpriseContactList.isNotEmpty()) {
                        AppDatabase.getInstance(application).contactDao().insert(
                            enterpriseContactList)
                    }
                } catch (e: Exception) {
                    AppLogger.e(TAG, e)
                }

            }

            // Assigned without waiting for the database work above, which may still be running.
            projectItems = list
            Log.e("ContactsActivity", "loadData: " + Gson().toJson(projectItems))
            // Null when no project was built, in which case the pager keeps whatever it had.
            currentProjectItem = projectItems?.getOrNull(0)
            currentProjectItem?.let {
                changeProject()
            }

            // This test uses the raw map, so a map holding only null projects hides the empty view
            // even though no pages are built.
            if (data == null || data.isEmpty()) {
                showEmpty("当前没有通讯录数据", R.drawable.empty_bg)
            } else {
                hideEmpty()
            }
        }) { throwable: Throwable ->
            if (ApiException.isError(throwable)) {
                toast(throwable.message)
                // The retry button re-runs the whole request, including the database refresh.
                showEmpty(model = IEmptyController.Model(
                    title = throwable.message, icon = R.drawable.empty_home, btnText = "刷新重试", listener = object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        loadData()
                    }
                }))
            }
        }
        // The subscription is handed to addDisposable from the base activity.
        addDisposable(disposable)
    }

    /**
     * The first page covers the whole project and each team adds one page after it, in team order.
     * For example, a project with two teams gives three tabs.
     */
    private fun changeProject() {
        binding.tvEnterpriseTitle.text = currentProjectItem?.projectName
        val list = arrayListOf<AbTabFragment>()
        list.add(OneTabFragment.getBy(currentProjectItem))
        currentProjectItem?.team?.forEach {
            list.add(TwoTabFragment.getBy(currentProjectItem, it))
        }

        // A fresh adapter is created each time. A position with no fragment gets an empty title.
        fragmentPagerAdapter = object : BaseFragmentPagerAdapter<AbTabFragment>(
            supportFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence {
                return data?.get(position)?.getPageTitle() ?: ""
            }
        }
        fragmentPagerAdapter?.data = list
        binding.vpContact.adapter = fragmentPagerAdapter
        // Tab texts are set again from the fragment list. The loop indexes list by tab position,
        // so it relies on the strip having one tab per page.
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.text = list[i].getPageTitle()
        }
    }

    /**
     * The popup is 290dp tall and shifted 60dp left of the anchor. At density 3.0 that is 870px
     * high and -180px across.
     */
    private fun showPopListView(anchorView: View) {
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.pop_list, null)
        //处理popWindow 显示内容
        handleListView(contentView)
        //创建并显示popWindow
        customPopWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT,
                (290 * anchorView.resources.displayMetrics.density).toInt())
            .create()
            .showAsDropDown(anchorView,
                (-60 * anchorView.resources.displayMetrics.density).toInt(),
                0)
    }

    /**
     * The list holds whatever projectItems contains when the popup opens. A click replaces the
     * selection, rebuilds the pages and closes the popup.
     */
    private fun handleListView(contentView: View) {
        val tvName = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        tvName.layoutManager = manager
        val adapter = object : AbsListAdapter<ContactProjectModel>() {
            override fun onBindView(
                holder: LazyRecyclerViewHolder,
                t: ContactProjectModel?,
                position: Int,
            ) {
                val nameTv = holder.findViewById<TextView>(R.id.tv_title)
                nameTv.text = t?.projectName

            }

            override fun getLayoutRes(): Int = R.layout.item_pop_project_item

        }
        adapter.setItems(projectItems)
        adapter.setOnItemClickListener { view, t, position ->
            currentProjectItem = t
            currentProjectItem?.let {
                changeProject()
            }
            customPopWindow?.dissmiss()
        }
        tvName.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Base for pager pages. Its title is read by the adapter's getPageTitle and again by the tab
     * loop in changeProject.
     */
    abstract class AbTabFragment : BaseFragment() {
        abstract fun getPageTitle(): CharSequence
    }

    /**
     * Adapts a worker model to the contact row interface read by InternalAdapter.
     */
    class Wrapper(var w: ContactWorkerModel) : IContactViewItem<ContactWorkerModel> {
        override fun avatarUrl(): String {
            return w.faceIdImageUrl ?: ""
        }

        override fun name(): CharSequence {
            return w.name ?: ""
        }

        /**
         * A null or empty dgKey gives the default label, and 2, 3 and 6 (also written as "2.0" and
         * so on) get their own labels. Any other number gives an empty label, unlike loadData,
         * which falls back to the default. For example, "6" becomes 6.0f and gets its label, while
         * "7" gives "".
         */
        override fun position(): CharSequence {
            return when (w.dgKey?.run { if (isEmpty()) null else toFloat() }) {
                null -> "施工员"
                3.0f -> "班组长"
                2.0f -> "项目经理"
                6.0f -> "安全员"
                else -> ""
            }
        }

        override fun phone(): CharSequence {
            return w.phone ?: ""
        }

        override fun wrapper(): ContactWorkerModel {
            return w
        }


        /**
         * Equality and hash both delegate to the wrapped model, so two wrappers around equal
         * workers count as the same item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wrapper) return false

            if (w != other.w) return false

            return true
        }

        override fun hashCode(): Int {
            return w.hashCode()
        }
    }

    /**
     * Binds each row of the item_contact layout from the row interface, not from the worker model
     * directly.
     */
    class InternalAdapter : AbsListAdapter<IContactViewItem<ContactWorkerModel>>() {
        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: IContactViewItem<ContactWorkerModel>,
            position: Int,
        ) {
            val avatarImage =
                holder.findViewById<CircleImageView>(R.id.iv_contact_avatar)
            val contactName = holder.findViewById<TextView>(R.id.tv_name)
            val contactPosition =
                holder.findViewById<TextView>(R.id.tv_contact_position)
            val contactPhone = holder.findViewById<TextView>(R.id.tv_contact_phone)
            val lineView = holder.findViewById<View>(R.id.view_line)

            // Both the placeholder and an error, such as an empty URL failing to load, show the
            // default avatar.
            GlideApp.with(avatarImage)
                .load(t.avatarUrl())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(avatarImage)
            // A name that is empty or contains the text "null" anywhere, such as "null" or
            // "Anull", is shown blank.
            if (!TextUtils.isEmpty(t.name()) && !t.name().contains("null")) {
                contactName.text = t.name()
            } else {
                contactName.text = ""
            }
            contactPosition.text = t.position()
            contactPhone.text = t.phone()

            // Tapping the avatar opens HeadImageActivity with the same URL, which may be an empty
            // string.
            avatarImage.setOnClickListener {
                HeadImageActivity.start(it.context, t.avatarUrl())
            }
        }

        override fun getLayoutRes(): Int = R.layout.item_contact
    }

    companion object {
        private const val TAG = "ContactsActivity"
        /**
         * Launches this screen from the given activity with no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ContactsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
