/*
 * Lets the user pick people from one team, filtered by a search keyword, and sends the picked
 * entries back through SafeSelectPersonActivity.goBack. The team id comes in through the intent
 * built by start. The first call in onCreate and every text change run loadData, which replaces
 * the adapter items and clears the select-all state. A tap on a row toggles that person, then
 * checkInAllSelectMode recomputes isInAll, while the header checkbox and its label call selectAll
 * to set every row at once. The confirm button in the top bar gathers the GroupInfo of each
 * selected row.
 */
package tech.dg.telravik.ui.safe

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.titleBuilder
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelectSafePersonBinding

class SelectSafePersonActivity: BaseViewBindingActivity<ActivitySelectSafePersonBinding>() {
    companion object {
        private const val KEY_TEAM_ID = "SelectSafePersonActivity.TeamId"

        @JvmStatic
        fun start(context: Context, teamId: String) {
            val intent = Intent(context, SelectSafePersonActivity::class.java)
            intent.putExtra(KEY_TEAM_ID, teamId)
            context.startActivity(intent)
        }
    }
    override val bindingInflater: (LayoutInflater) -> ActivitySelectSafePersonBinding
        get() = ActivitySelectSafePersonBinding::inflate

    /**
     * True while the header checkbox shows checked; selectAll flips it, checkInAllSelectMode
     * recomputes it and loadData resets it.
     */
    private var isInAll = false
    private lateinit var personAdapter: PersonAdapter
    private var teamId: String = ""
    /**
     * Counts loadData calls so that only the response to the latest request is applied.
     */
    private var requestSeq = 0

    private interface PersonItem {
        fun id(): String
        fun name(): String
        fun selected(): Boolean
        fun setSelected(selected: Boolean)
        fun wrapper(): GroupInfo
        class Impl(
            var id: String,
            var name: String,
            private var selected: Boolean,
            var item: GroupInfo
        ) : PersonItem {
            override fun id(): String = id
            override fun name(): String = name
            override fun selected(): Boolean = selected
            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }

            override fun wrapper(): GroupInfo = item

        }
    }


    private class PersonAdapter : AbsListAdapter<PersonItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, t: PersonItem, position: Int) {
            holder.get<TextView>(R.id.tv_name).text = t.name()
            holder.get<ImageView>(R.id.iv_check_box).setImageResource(if (t.selected()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        }
        override fun getLayoutRes(): Int = R.layout.item_person_safe
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, teamId stays empty and is still sent as the teamId query value.
        teamId = intent.getStringExtra(KEY_TEAM_ID) ?: ""

        binding.ivCheckBox.setOnClickListener {
            selectAll()
        }

        binding.tvAll.setOnClickListener {
            selectAll()
        }

        personAdapter = PersonAdapter().also {
            it.setOnItemClickListener { _, item, _ ->
                item.setSelected(!item.selected())
                it.notifyDataSetChanged()
                checkInAllSelectMode()
            }
        }

        val user = AccountRepository.getUser()!!

        val phone = user.phone
        val cropId = SpHelper.getString("key_crop_id")
        val roleId: Int = SpHelper.getInt("role_id")


        binding.edSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit, including each typed character, fires a new request, and older replies
            // are dropped by the requestSeq check.
            override fun afterTextChanged(s: Editable?) {
                loadData()
            }

        })

        loadData()
        binding.rvSelectPerson.adapter = personAdapter


    }

    private fun loadData() {
        val projectId = SpHelper.getString("key.fix.project.id")
        // Example: typing "ab" starts request 1 and then request 2; if 1 answers after 2, its seq
        // 1 no longer equals requestSeq 2 and the reply is ignored. Errors are toasted for any
        // request, whether it is the latest or not.
        val seq = ++requestSeq
        val map = hashMapOf<String, Any?>().also {
            it["projectId"] = projectId
            it["teamId"] = teamId
            it["keyword"] = binding.edSearch.text.toString()
        }

        UserRepository.items(map).subscribe({
                if (seq != requestSeq) return@subscribe
                // Rows with a null or empty username are skipped, so the list can be shorter than
                // the response.
                val data = it.data?.mapNotNull {
                    item -> if (!item.username.isNullOrEmpty()) {
                    PersonItem.Impl(
                        id = item.teamItemId.toString(),
                        name = item.username ?: "",
                        false,
                        item
                    )
                } else {
                    null
                }
                }
                personAdapter.items = data.orEmpty()
                // New rows all start unselected, so earlier choices, select-all included, are
                // discarded on each reload.
                isInAll = false
                binding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
        }, {
            toast(it.message)
        }).addDisposable()
    }


    private fun checkInAllSelectMode() {
        // Compares the row count with the selected count: 3 of 3 selected turns the header on, and
        // 2 of 3 turns it off.
        isInAll = personAdapter.itemCount == personAdapter.items.filter { it.selected() }.size
        binding.ivCheckBox.setImageResource(if (isInAll) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
    }

    private fun selectAll() {
        // Toggles the flag rather than reading the rows: with 2 of 3 picked, isInAll is false, so
        // a tap selects all 3 and a second tap clears them all.
        isInAll = !isInAll
        binding.ivCheckBox.setImageResource(if (isInAll) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        personAdapter.items?.forEach { it.setSelected(isInAll) }
        personAdapter.notifyDataSetChanged()
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("选择被交底人员")
            .right(TopBarItem.Builder().textColor(Color.BLACK).text("确认").listener {
                // Only rows with the selected flag are sent back, in adapter order, each one
                // wrapping its original GroupInfo.
                val data = ItemList()
                personAdapter.items?.filter { it.selected() }?.forEach {
                    data.add(SelectionSafeTeamItem(it.wrapper()))
                }
                SafeSelectPersonActivity.goBack(this@SelectSafePersonActivity, data)
            }.build(this, 0))
            .build(this)
    }
}
