/*
 * Lists the members of one team and lets the user open a document or confirm with the top-bar
 * button. start puts the team id into the launching Intent, and onCreate reads it back into
 * teamId. That id is sent, together with the stored phone, corp, role and project values, in an
 * arcItems request with archive type TEAM_ITEM. Each returned team item with a non-empty realname
 * becomes a PersonItem.Impl, which also keeps the raw SafeTeamItem for wrapper(). The confirm
 * button calls SafeSelectPersonActivity.goBack with a new ItemList.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.SafeTeamItem
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.kv_cache.SpHelper
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelectSafePersonArcBinding

class SelectSafeArcPersonActivity : BaseViewBindingActivity<ActivitySelectSafePersonArcBinding>() {

    /**
     * Like the team row model, but it also carries the server's SafeTeamItem, so a caller can
     * reach fields beyond id and name through wrapper().
     */
    private interface PersonItem {
        fun id(): String
        fun name(): String
        fun selected(): Boolean
        fun setSelected(selected:Boolean)
        fun wrapper(): SafeTeamItem

        class Impl(
            var id:String,
            var name:String,
            private var selected: Boolean,
            var item: SafeTeamItem
        ): PersonItem {
            override fun id() = id
            override fun name() = name
            override fun selected() = selected

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }

            override fun wrapper() = item
        }
    }

    /**
     * Unlike the team screen, the check box stays visible here and shows the checked or unchecked
     * drawable according to selected().
     */
    private class PersonAdapter: AbsListAdapter<PersonItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, item: PersonItem, position: Int) {
            (holder.get<TextView>(R.id.tv_name)).text = item.name()
            (holder.get<ImageView>(R.id.iv_check_box)).apply {
                if (item.selected()) {
                    setImageResource(R.drawable.ic_checkbox_checked)
                } else {
                    setImageResource(R.drawable.ic_checkbox_unchecked)
                }
            }
        }

        override fun getLayoutRes(): Int = R.layout.item_person_safe_2
    }


    companion object {
        /**
         * start and onCreate share this key, and both must use it for the team id to arrive.
         */
        private const val KEY_TEAM_ID = "SelectSafePersonActivity.TeamId"

        @JvmStatic
        fun start(context: Context, teamId: String) {
            val starter =
                Intent(context, SelectSafeArcPersonActivity::class.java).also {
                    it.putExtra(KEY_TEAM_ID, teamId)
                }
            context.startActivity(starter)
        }
    }

    /**
     * Empty until onCreate runs. It stays empty if the Intent carried no team id, and is then sent
     * to the server as an empty teamId.
     */
    private var teamId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamId = intent.getStringExtra(KEY_TEAM_ID) ?: ""
        val personAdapter = PersonAdapter()
        // Every row opens the same document address held in pdfUrl through
        // PdfArcActivity.startByQbsdk. The listener does not read the adapter, item or position it
        // receives.
        personAdapter.setOnItemClickListener { _, _, _ ->
            val pdfUrl = "https://files.example/%E5%9B%9E%E5%A1%AB%E5%9C%9F%E5%B7%A5%E7%A8%8B%E5%AE%89%E5%85%A8%E6%8A%80%E6%9C%AF%E4%BA%A4%E5%BA%95GDAQ330102.doc"
            PdfArcActivity.startByQbsdk(
                this,
                pdfUrl
            )
        }
        // A null user throws here through !!, before any request is sent.
        val user = AccountRepository.getUser()!!
        addDisposable(
            UserRepository.arcItems(
                HashMap<String, Any?>().also {
                    // A null phone and a null corp id are sent as empty strings, but projectId is
                    // passed exactly as read. roleId goes in as an Int, not as the string the team
                    // screen sends.
                    it["phoneNumber"] = user.phone ?: ""
                    it["corpId"] = SpHelper.getString("key_crop_id") ?: ""
                    it["roleId"] = SpHelper.getInt("role_id")
                    it["projectId"] = SpHelper.getString("key.fix.project.id")
                    it["archiveType"] = "TEAM_ITEM"
                    it["teamId"] = teamId
                }
            ).subscribe({ res ->
                val list:MutableList<PersonItem> = ArrayList()
                // A missing data or teamItems leaves the list empty. For example, items whose
                // realname is "A", "" and null give one row for "A", because TextUtils.isEmpty is
                // true for both an empty string and null.
                res.data?.teamItems?.forEach {
                    if (!TextUtils.isEmpty(it.realname)) {
                        // A null teamItemId becomes an empty id, and the raw item is kept as the
                        // wrapper.
                        list.add(PersonItem.Impl(
                                it.teamItemId?.toString() ?: "",
                                it.realname ?: "",
                                false,
                                it
                            )
                        )
                    }
                }
                personAdapter.items = list
            }, { e ->
                Toast.makeText(this, e.message ?: "请求失败", Toast.LENGTH_SHORT).show()
            })
        )
        // The adapter is attached after the request is started. The list reaches the view whenever
        // the response assigns items.
        binding.rvSelectPerson.adapter = personAdapter
    }

    override fun getTopBar(): TopBar {
        return with(titleBuilder("班组成员")) {
                right(
                    TopBarItem.Builder().textColor(Color.BLACK)
                        .text("确认")
                        .listener {
                            // Confirming calls goBack with a newly built ItemList, without reading
                            // the adapter's rows or their selection flags.
                            SafeSelectPersonActivity.goBack(this@SelectSafeArcPersonActivity, ItemList())
                        }.build(this@SelectSafeArcPersonActivity, 0)
                )
        }.build(this)
    }

    override val bindingInflater: (layoutInflater: LayoutInflater) -> ActivitySelectSafePersonArcBinding get() {
        return ActivitySelectSafePersonArcBinding::inflate
    }
}
