/*
 * Shows the current user's teams as a tappable list and opens the member screen for the chosen
 * team. onCreate attaches a PersonAdapter to the recycler view. It then requests the team list
 * using the stored phone number and the corp, role and project values read from SpHelper. Each
 * returned team becomes a TeamItem.Impl, which the adapter renders by name, and tapping a row
 * passes that item's id to SelectSafeArcPersonActivity.start.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.kv_cache.SpHelper
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelectSafeClassBinding

class SelectSafeArcClassActivity : BaseViewBindingActivity<ActivitySelectSafeClassBinding>() {

    /**
     * Row model kept behind an interface, so the adapter reads only the id, the name and the
     * selection flag.
     */
    private interface TeamItem {
        fun id(): String
        fun name(): String
        fun selected(): Boolean
        fun setSelected(selected:Boolean)

        class Impl(
            var id:String,
            var name:String,
            private var selected: Boolean
        ): TeamItem {
            override fun id() = id
            override fun name() = name
            override fun selected() = selected

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }
        }
    }


    /**
     * Binds one TeamItem to each row of item_person_safe. The selection icon is still chosen from
     * selected() before the whole image view is set to GONE.
     */
    private class PersonAdapter: AbsListAdapter<TeamItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, item: TeamItem, position: Int) {
            (holder.get<TextView>(R.id.tv_name)).text = item.name()
            // The check box is hidden in the team list
            (holder.get<ImageView>(R.id.iv_check_box)).apply {
                if (item.selected()) {
                    setImageResource(R.drawable.ic_checkbox_checked)
                } else {
                    setImageResource(R.drawable.ic_checkbox_unchecked)
                }
            }.visibility = View.GONE
        }

        override fun getLayoutRes(): Int = R.layout.item_person_safe
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val personAdapter = PersonAdapter()
        // Hands over id(), which holds the team's teamId as a string, so the member screen can
        // query that team.
        personAdapter.setOnItemClickListener { adapter, item, position ->
            SelectSafeArcPersonActivity.start(this@SelectSafeArcClassActivity,item.id())
        }
        binding.rvSelectPerson.adapter = personAdapter
        // Requires a signed-in user: if getUser() returns null, the !! throws and the screen fails
        // during onCreate.
        val user = AccountRepository.getUser()!!
        // On a failed request a short message is shown and the list stays as it was.
        addDisposable(
            UserRepository.getTeamList(
                user.phone.toString(),
                SpHelper.getString("key_crop_id"),
                SpHelper.getInt("role_id").toString(),
                SpHelper.getString("key.fix.project.id"),
            ).subscribe({ teamList ->
                val items:MutableList<TeamItem> = ArrayList()
                // Each team maps to one row in the order the server returns them, and every row
                // starts unselected. An empty data list gives the adapter no rows.
                teamList.data.forEach {
                    items.add(TeamItem.Impl(
                        it.teamId.toString(),
                        it.teamName,
                        false
                    ))
                }
                personAdapter.items = items
            }, {
                Toast.makeText(this@SelectSafeArcClassActivity, "加载班组失败", Toast.LENGTH_SHORT).show()
            })
        )
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("选择班组")
            .build(this)
    }

    /**
     * start puts no extras on the Intent, because this screen reads everything it needs from the
     * stored account and SpHelper.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectSafeArcClassActivity::class.java))
        }
    }

    /**
     * Gives the base activity the generated inflate function to use as the binding factory.
     */
    override val bindingInflater: (layoutInflater: LayoutInflater) -> ActivitySelectSafeClassBinding get() {
        return ActivitySelectSafeClassBinding::inflate
    }
}
