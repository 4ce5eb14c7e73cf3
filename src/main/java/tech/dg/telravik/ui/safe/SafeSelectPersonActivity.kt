/*
 * Lets the user pick people from a list and hands the picked ones back to the calling screen as an
 * activity result. start launches the screen for a result with an ActivityStarterRequest, whose
 * requestCode and resultDataKey control the round trip. The list itself arrives later: goBack
 * sends it, and onNewIntent refills selectedItems and the adapter from it. Row taps, the
 * select-all checkbox and its label flip selection flags stored on the PersonItem objects
 * themselves, and checkInAllSelectMode keeps the header checkbox in step with those flags.
 */
package tech.dg.telravik.ui.safe

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySafeSelectPersonBinding
import tech.dg.telravik.model.ActivityStarterRequest

class SafeSelectPersonActivity : BaseViewBindingActivity<ActivitySafeSelectPersonBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivitySafeSelectPersonBinding
        get() = ActivitySafeSelectPersonBinding::inflate

    companion object {
        private const val KEY_REQUEST = "key.request"
        private const val KEY_ITEM = "key.item"

        @JvmStatic
        fun start(context: Activity, activityStarterRequest: ActivityStarterRequest) {
            val intent = Intent(context, SafeSelectPersonActivity::class.java)
            intent.putExtra(KEY_REQUEST, activityStarterRequest)
            // The request code comes from the request so the caller can match the result to this
            // launch.
            context.startActivityForResult(intent, activityStarterRequest.requestCode)
        }

        @JvmStatic
        fun goBack(context: Activity, items: ItemList) {
            val intent = Intent(context, SafeSelectPersonActivity::class.java)
            intent.putExtra(KEY_ITEM, items)
            // Starts without a result; the list it carries is read back in onNewIntent under
            // KEY_ITEM.
            context.startActivity(intent)
        }
    }

    /**
     * Mirrors the header checkbox; selectAll flips it and checkInAllSelectMode recomputes it from
     * the rows.
     */
    private var isInAll = false
    /**
     * Holds every entry from the last delivery, selected or not; the confirm button filters it by
     * selected().
     */
    private var selectedItems: ItemList = ItemList()
    private lateinit var activityStarterRequest: ActivityStarterRequest
    private lateinit var personAdapter: PersonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity was started without going through start, since the request extra
        // would be absent.
        activityStarterRequest = intent.getParcelableExtra(KEY_REQUEST)!!
        binding.tvSelectP.setOnClickListener {
            SelectSafeClassActivity.start(this)
        }
        binding.ivCheckBox.setOnClickListener {
            selectAll()
        }
        binding.tvAll.setOnClickListener {
            selectAll()
        }
        personAdapter = PersonAdapter()
        // The flag is changed on the item object, the rows are redrawn, then the header is
        // recomputed; e.g. three rows with two selected, tapping the third gives 3 of 3 selected,
        // so the header shows checked.
        personAdapter.setOnItemClickListener { _, item, _ ->
            item.setSelected(item.selected().not())
            personAdapter.notifyDataSetChanged()
            checkInAllSelectMode()
        }
        binding.rvSelectPerson.adapter = personAdapter
    }

    private fun selectAll() {
        // Toggles rather than reading the rows, so tapping while every row is selected clears all
        // of them.
        isInAll = !isInAll
        binding.ivCheckBox.setImageResource(
            if (isInAll) {
                R.drawable.ic_checkbox_checked
            } else {
                R.drawable.ic_checkbox_unchecked
            }
        )
        // With no list yet, only the header icon changes.
        personAdapter.items?.forEach {
            it.setSelected(isInAll)
        }
        personAdapter.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Clearing first makes a repeated delivery replace the list instead of appending to it.
        selectedItems.clear()
        // The list extra comes back from the parcel as a plain ArrayList
        (intent?.getSerializableExtra(KEY_ITEM) as ArrayList<SelectionSafeTeamItem>?)?.forEach { item ->
            selectedItems.add(item)
        }
        // toList gives the adapter a new list holding the same item objects, so flags set through
        // the adapter are seen when confirm filters selectedItems.
        personAdapter.items = selectedItems.toList()
        checkInAllSelectMode()
    }

    private fun checkInAllSelectMode() {
        // Requires that the adapter already holds a list, because of the !! below. An empty list
        // gives 0 == 0, so the header shows checked.
        val itemCount = personAdapter.itemCount
        val items = personAdapter.items
        val selectedCount = items!!.count { it.selected() }
        isInAll = itemCount == selectedCount
        binding.ivCheckBox.setImageResource(
            if (isInAll) {
                R.drawable.ic_checkbox_checked
            } else {
                R.drawable.ic_checkbox_unchecked
            }
        )
    }

    override fun getTopBar(): TopBar
        = titleBuilder(this, "选择被交底人员").right(
            TopBarItem.Builder()
                .textColor(Color.BLACK)
                .text("确认")
                .listener {
                    // A null list means nothing has been delivered yet, so there is nothing to
                    // confirm.
                    val items = personAdapter.items
                    if (items == null) {
                        toast(this, "请至少选择一个人员!")
                        return@listener
                    } else {
                        // The adapter's rows decide whether at least one person is selected; the
                        // returned entries are taken from selectedItems.
                        val count = items.count { it.selected() }
                        if (count > 0) {
                            val intent = Intent()
                            val result = ItemList()
                            selectedItems.filter { it.selected() }.forEach { result.add(it) }
                            intent.putExtra(activityStarterRequest.resultDataKey, result)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            toast(this, "请至少选择一个人员!")
                        }
                    }
                }
                .build(this, 0)
        ).build(this)


    private class PersonAdapter : AbsListAdapter<PersonItem>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, item: PersonItem, position: Int) {
            holder.get<TextView>(R.id.tv_name).text = item.name()
            holder.get<ImageView>(R.id.iv_check_box).setImageResource(
                if (item.selected()) {
                    R.drawable.ic_checkbox_checked
                } else {
                    R.drawable.ic_checkbox_unchecked
                }
            )
        }

        override fun getLayoutRes() = R.layout.item_person_safe
    }

    /**
     * Selection state lives on each item, so the adapter, selectAll and the confirm button all
     * read and write the same flags.
     */
    interface PersonItem {
        fun id(): String
        fun name(): String
        fun selected(): Boolean
        fun setSelected(selected: Boolean)

        class Impl(
            var id: String,
            var name: String,
            private var selected: Boolean,
        ) : PersonItem {
            override fun id(): String = id

            override fun name(): String = name

            override fun selected(): Boolean = selected

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }
        }
    }
}
