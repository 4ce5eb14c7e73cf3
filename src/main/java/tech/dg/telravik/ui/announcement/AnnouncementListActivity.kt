/*
 * Shows the announcements for an optional project and lets users with an admin, manager or
 * security officer role open a form to publish a new one. The project item comes in as an intent
 * extra from start and is kept across recreation through onSaveInstanceState. It feeds both the
 * query in loadData and the publish request. loadData wraps each fetched AnnounceItem in a Wrapper
 * so InternalAdapter can bind its title, content and creation time, and tapping a row opens its
 * detail screen. When the publish screen returns RESULT_OK for REQUEST_CODE, the list is fetched
 * again.
 */
package tech.dg.telravik.ui.announcement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.announce.AnnounceItem
import com.telravik.server.data.rx.announce.AnnounceRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityBtnAnnouncementListBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.AnnouncementAdapterItem

class AnnouncementListActivity : BaseViewBindingActivity<ActivityBtnAnnouncementListBinding>() {
    companion object {

        private const val KEY_REQUEST_DATA = "request_key_data"
        private const val REQUEST_CODE = 1111
        private const val KEY_PROJECT_ITEM = "key.project.item"

        /**
         * Passing no item stores a null extra; onCreate reads it back as null, and the query then
         * sends an empty corp_id and no project_id.
         */
        fun start(activity: Activity,
                  item: ProjectItem? = null){
            val intent = Intent(activity, AnnouncementListActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, item)
            activity.startActivity(intent)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityBtnAnnouncementListBinding get() = ActivityBtnAnnouncementListBinding::inflate

    /**
     * Adapts a server AnnounceItem to the row interface; wrapper() returns the underlying item so
     * the click handler can hand it to the detail screen.
     */
    private class Wrapper(private var announceItem: AnnounceItem): AnnouncementAdapterItem{

        override fun wrapper(): AnnounceItem = announceItem

        override fun title(): CharSequence = announceItem.title

        override fun content(): CharSequence = announceItem.description

        override fun createTime(): CharSequence = announceItem.createTime.toString()

    }

    private var projectItem: ProjectItem? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch reads the project from the intent, and a recreated one from the bundle
        // written in onSaveInstanceState; start always puts the extra, so the extras bundle is
        // present.
        projectItem = if(savedInstanceState == null){
            intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }else{
            savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }


        // The adapter must exist before loadData runs, because its success callback dereferences
        // it.
        adapter = InternalAdapter().also {
            it.setOnItemClickListener { _, t, _ ->
                    AnnounceDetailActivity.start(this@AnnouncementListActivity, t.wrapper())
            }
        }
        binding.rvAnnouncement.adapter = adapter

        showSpinner()
        loadData()
        // Publishing stays hidden unless the user holds at least one of the three roles.
        binding.tvPublish.visibility = if(!User.isAdmin()
                && !User.isManager()
                && !User.isSecurityOfficer()) View.GONE else View.VISIBLE
        binding.tvPublish.setOnClickListener {
            NewAnnouncementActivity.start(this,
                ActivityStarterRequest(REQUEST_CODE, KEY_REQUEST_DATA),
                projectItem)
        }
    }

    private var adapter: InternalAdapter? = null

    private fun loadData() {
        // Asks for one page of up to 1000 announcements, and no further pages are ever requested.
        addDisposable(AnnounceRepository.getAnnouncements(
            HashMap<String, String>().also {
                it["pageNumber"] = "1"
                it["pageSize"] = "1000"
                it["corp_id"] = projectItem?.icorpid ?: ""
                projectItem?.let { project ->
                    it["project_id"] = project.id.toString()
                }
            }
        )
            .subscribe({
                hideSpinner()
                val list = arrayListOf<AnnouncementAdapterItem>()
                // A null response, data or list yields an empty list, which clears the rows.
                it?.data?.list?.forEach { item ->
                    list.add(Wrapper(item))
                }
                adapter!!.setItems(list)
            }, {
                // On failure the current rows stay as they are and only the error message is
                // shown.
                hideSpinner()
                toast(it.message)
            })
        )
    }

    private class InternalAdapter : AbsListAdapter<AnnouncementAdapterItem>(){
        override fun getLayoutRes() = R.layout.item_announcement

        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: AnnouncementAdapterItem,
            position: Int
        ) {
            val tvTitle = holder.findViewById<TextView>(R.id.tv_announce_title)
            val tvContent = holder.findViewById<TextView>(R.id.tv_announce_content)
            val tvCreateTime = holder.findViewById<TextView>(R.id.tv_announce_create_time)
            val container = holder.findViewById<ConstraintLayout>(R.id.csl_item_announcement)
            tvTitle.text = t.title()
            tvContent.text = t.content()
            tvCreateTime.text = t.createTime()
        }
    }

    /**
     * Only a successful return from the publish screen triggers a reload; a cancelled return keeps
     * the current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            loadData()
        }
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("公告")
    }

}
