/*
 * Shows the teams that match the current user's phone and the company, role and project values
 * stored in SpHelper, and opens the person picker for the team that is tapped. onCreate builds the
 * adapter with a click handler that passes the team id to SelectSafePersonActivity.start. It then
 * asks UserRepository.getTeamList and hands the mapped rows to the adapter, or shows a toast on
 * failure. The subscription is registered through addDisposable.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.titleBuilder
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelectSafeClassBinding

class SelectSafeClassActivity: BaseViewBindingActivity<ActivitySelectSafeClassBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivitySelectSafeClassBinding
        get() = ActivitySelectSafeClassBinding::inflate

    /**
     * Row model for one team; every row is built with false and nothing in this screen sets the
     * selected flag to true.
     */
    private interface TeamItem {
        fun id(): String
        fun name(): String
        fun selected(): Boolean
        fun setSelected(selected: Boolean)

        class Impl(var id: String,
                   var name: String,
                   private var selected: Boolean): TeamItem {
            override fun id(): String = id
            override fun name(): String = name
            override fun selected(): Boolean = selected
            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }
        }

    }
    private class PersonAdapter : AbsListAdapter<TeamItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, t: TeamItem, position: Int) {
            holder.get<TextView>(R.id.tv_name).text = t.name()
            val checkImage = holder.get<ImageView>(R.id.iv_check_box)
            // The checkbox is hidden here, so a tap on a row only navigates, while its image is
            // still set from the flag below.
            checkImage.visibility = View.GONE
            checkImage.setImageResource(if (t.selected()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        }
        override fun getLayoutRes(): Int = R.layout.item_person_safe
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val personAdapter = PersonAdapter().also {
            it.setOnItemClickListener { _, item, _ ->
                SelectSafePersonActivity.start(this, item.id())
            }
        }
        binding.rvSelectPerson.adapter = personAdapter


        val user = AccountRepository.getUser()!!

        // The role id is stored as an int and sent in string form, so 3 becomes "3"; the phone is
        // turned into a string the same way.
        UserRepository.getTeamList(user.phone.toString(), SpHelper.getString("key_crop_id"), SpHelper.getInt("role_id").toString(), SpHelper.getString("key.fix.project.id")).subscribe({
            val data = it.data.map {
                // Team ids become strings because the person screen receives the team through a
                // string intent extra.
                TeamItem.Impl(id = it.teamId.toString(), name = it.teamName, false)
            }
            personAdapter.items = data
        }, {
            this.toast(it.message)

        }).addDisposable()

    }
    override fun getTopBar(): TopBar {
        return titleBuilder("选择班组")
            .build(this)
    }

    companion object {
        /**
         * No extras are needed, because this screen reads all its query values from SpHelper and
         * the logged-in user.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectSafeClassActivity::class.java))
        }
    }
}
