/*
 * Lets the user pick group members for a TrainItem and returns the picked rows to the caller. On
 * create, the activity fetches the item's members from the server, checks each one by default or
 * from an earlier selection, shows them, and saves them to the local database through the
 * ViewModel. Typing in the search box runs a local pinyin query, and the LiveData observer
 * rebuilds the rows from the results. Check states live in selectedMap, keyed by member id, so
 * they survive every rebuild of the list. The top-bar button returns the checked rows.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import cn.evmerix.base.db.AppDatabase
import com.telravik.server.data.rx.account.NewGroupMember
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.github.promeg.pinyinhelper.Pinyin
import com.braneria.adapter.AbsListAdapter
import com.braneria.adapter.CommonViewHolder
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import java.io.Serializable
import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySelecteSignMemberBinding
import tech.dg.telravik.model.ActivityStarterRequest

class SelectedSignMemberActivity : BaseViewBindingActivity<ActivitySelecteSignMemberBinding>() {

    companion object {

        private const val KEY_TRAIN_ITEM = "SelectedSignMemberActivity.train.item"
        private const val KEY_ACTIVITYSTARTERREQUEST = "SelectedSignMemberActivity.activityStarterRequest"
        private const val KEY_SELECTED_ITEM = "SelectedSignMemberActivity.selectedItem"

        /**
         * selectedItem lets a caller reopen the screen with its earlier picks; when it is null,
         * onCreate checks the unsigned members by default instead. The result comes back under the
         * request's resultDataKey with its requestCode.
         */
        fun start(activity: BaseActivity, trainItem: TrainItem, activityStarterRequest: ActivityStarterRequest, selectedItem: ArrayList<AdapterItem>? = null) {
            val intent = Intent(activity, SelectedSignMemberActivity::class.java)
            intent.putExtra(KEY_TRAIN_ITEM, trainItem)
            intent.putExtra(KEY_ACTIVITYSTARTERREQUEST, activityStarterRequest)
            intent.putExtra(KEY_SELECTED_ITEM, selectedItem)
            activity.startActivityForResult(intent, activityStarterRequest.requestCode)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySelecteSignMemberBinding get() {
        return ActivitySelecteSignMemberBinding::inflate
    }


    interface AdapterItem: Serializable {
        fun wrapper(): NewGroupMember
        fun setChecked(checked: Boolean)
        fun isChecked(): Boolean
        fun signTime(): String
        fun name(): String
    }

    class Wrapper(var member: NewGroupMember): AdapterItem {
        private var checked: Boolean = false

        override fun wrapper(): NewGroupMember {
            return member
        }

        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override fun isChecked(): Boolean {
            return checked
        }

        /**
         * A hasSign of 0 gives the unsigned label. Any other value gives the sign time if one is
         * present, else the plain signed label.
         */
        override fun signTime(): String {
            return if (member.hasSign == 0) {
                "未签名"
            }else {
                if (!TextUtils.isEmpty(member.signTime)) {
                    "签名时间: ${member.signTime}"
                } else
                "已签名"
            }
        }

        override fun name(): String {
            // Team leaders (isTeamLeader == 1) show the leader label in the brackets in place of
            // their work type; the string ends in a trailing space.
            return "${member.vname} (${if (member.isTeamLeader == 1) "班组长" else member.workType}) "
        }
    }

    private class Adapter: AbsListAdapter<AdapterItem>() {

        override fun getLayoutRes(): Int {
            return R.layout.item_sign_member_selector
        }

        override fun onBindView(holder: CommonViewHolder, t: AdapterItem, position: Int) {
            val tvMemberName = holder.findViewById<TextView>(R.id.tv_member_name)
            val tvSignatureTime = holder.findViewById<TextView>(R.id.tv_signature_time)
            val ivChecked = holder.findViewById<ImageView>(R.id.iv_checked)

            tvMemberName.text = t.name()
            tvSignatureTime.text = t.signTime()

            ivChecked.setImageResource(if (t.isChecked()) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked)
        }

        /**
         * Only looks at the adapter's current items, so checked members hidden by an active search
         * filter are not returned.
         */
        fun getCheckedItem(): ArrayList<AdapterItem> {
            val items = ArrayList<AdapterItem>()
            this.items?.forEach {
                if (it.isChecked()) {
                    items.add(it)
                }
            }
            return items
        }
    }


    class ViewModel(application: Application): AndroidViewModel(application) {
        private val internalContactsLiveData = MutableLiveData<List<NewGroupMember>>()
        val contactsLiveData: LiveData<List<NewGroupMember>> = internalContactsLiveData

        private fun sqliteEscape(keyWord: CharSequence): String {
            var keyWord = keyWord
            // Slash is doubled first so the slashes added by the later replacements are not
            // doubled again; for example "a_b" becomes "a/_b" and "it's" becomes "it''s".
            keyWord = keyWord.toString().replace("/", "//")
                .replace("'", "''")
                .replace("[", "/[")
                .replace("]", "/]")
                .replace("%", "/%")
                .replace("&", "/&")
                .replace("_", "/_")
                .replace("(", "/(")
                .replace(")", "/)")
            return keyWord
        }

        /**
         * Runs on the background executor and posts the result, so the observer in onCreate runs
         * on the main thread. An empty key lists every saved member; otherwise the key is turned
         * into pinyin with no separator, escaped and wrapped in %, so "a_b" searches "%a/_b%".
         */
        fun onSearch(searchKey: String) {
            AppStarter.BACKGROUND_EXECUTOR.execute {
                val application = getApplication<Application>()
                if (TextUtils.isEmpty(searchKey)) {
                    internalContactsLiveData.postValue(AppDatabase.getInstance(application).groupMemberDao().getAll())
                } else {
                    val pinyin = Pinyin.toPinyin(searchKey, "")
                    val keyword = "%${sqliteEscape(pinyin)}%"
                    internalContactsLiveData.postValue(AppDatabase.getInstance(application).groupMemberDao().search(keyword))
                }
            }
        }

        /**
         * Replaces the whole table: rows are deleted first, and if the insert throws, the
         * exception is only logged and the table stays empty.
         */
        fun saveGroupMembers(groupMembers: ArrayList<NewGroupMember>) {
            AppStarter.BACKGROUND_EXECUTOR.execute {
                val application = getApplication<Application>()
                AppDatabase.getInstance(application).groupMemberDao().deleteAll()
                try {
                    AppDatabase.getInstance(application).groupMemberDao().insert(groupMembers)
                } catch (e: Exception) {
                    AppLogger.e("SelectedSignMemberActivity", e)
                }
            }
        }
    }


    /**
     * Tracks whether the select-all button is in its "clear all" state; it is set by that button
     * and recomputed after the server load.
     */
    private var isInAllMode: Boolean = false

    private var trainItem: TrainItem? = null
    private var activityStarterRequest: ActivityStarterRequest? = null
    private var adapter: Adapter? = null
    private var selectedItem: ArrayList<AdapterItem>? = null
    /**
     * Member id to checked flag; the single source used to restore check marks whenever search
     * results or server data rebuild the Wrapper rows.
     */
    private val selectedMap = HashMap<Int, Boolean>()

    private var viewModel: ViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trainItem = intent.extras!!.getSerializable(KEY_TRAIN_ITEM) as TrainItem
        activityStarterRequest = intent.extras!!.getParcelable<ActivityStarterRequest>(KEY_ACTIVITYSTARTERREQUEST) as ActivityStarterRequest
        selectedItem = intent.extras!!.getSerializable(KEY_SELECTED_ITEM) as ArrayList<AdapterItem>?


        selectedItem?.forEach {
            // Seeds the map from the caller's earlier selection before any rows exist, so both the
            // server load and later searches restore those checks.
            selectedMap[it.wrapper().id] = it.isChecked()
        }

        viewModel = ViewModelProviders.of(this)[ViewModel::class.java]
        // Fires after each search; fresh Wrapper objects are built, so their checks must be read
        // back from selectedMap, with unknown ids unchecked.
        viewModel?.contactsLiveData?.observe(this) {
            val items = ArrayList<AdapterItem>()
            it?.forEach { groupMember ->
                items.add(Wrapper(groupMember).apply { setChecked(selectedMap[groupMember.id] ?: false) })
            }
            adapter!!.setItems(items)
        }

        adapter = Adapter().apply {
            // Toggles the row and mirrors the new state into selectedMap so it is kept when a
            // search replaces the rows.
            setOnItemClickListener { itemClickView, t, position ->
                t.setChecked(!t.isChecked())
                selectedMap[t.wrapper().id] = t.isChecked()
                notifyDataSetChanged()
            }
        }

        binding.rvSignMembers.adapter = adapter
        binding.ivClose.setOnClickListener {
            binding.tvSearch.setText("")
        }

        binding.tvSelectAll.setOnClickListener {
            // Applies only to the rows currently shown, so with a search active only the matching
            // members change, though their map entries are updated too.
            isInAllMode = !isInAllMode
            adapter!!.items.forEach {
                it.setChecked(isInAllMode)
                selectedMap[it.wrapper().id] = isInAllMode
            }
            adapter!!.notifyDataSetChanged()
            binding.tvSelectAll.text = if (isInAllMode) "取消全选" else "全选"
           binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isInAllMode) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked, 0)
        }

        binding.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit starts a new database query; clearing the text through ivClose also lands
            // here and reloads the full list.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClose.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                viewModel?.onSearch(s.toString())
            }
        })


        // Request for the members of this item's team and category; type falls back to an empty
        // string when the item has no fileType.
        val map = HashMap<String, Any?>()
        map["team_id"] = trainItem!!.teamId
        map["category_id"] = trainItem!!.id
        map["type"] = trainItem!!.fileType?.value ?: ""
        map["pageNumber"] = 1
        map["pageSize"] = 1000

        addDisposable(
            ArchiveReposity.listMemberWithinSign(map)
                .subscribe({
                    val items = ArrayList<AdapterItem>()
                    it?.data?.list?.let {
                        // Members whose hasSign is not 1 map to 0 and sort ahead of signed ones
                        // (1), so members still to sign are listed first.
                        if (it.size > 1) {
                            it.sortWith { o1, o2 -> run {
                                (if (o1.hasSign == 1) 1 else 0).compareTo(if (o2.hasSign == 1) 1 else 0)
                            } }
                        }
                    }

                    val groupMembers = ArrayList<NewGroupMember>()
                    it?.data?.list?.forEach {
                        val item = Wrapper(it)

                        // With no earlier selection, unsigned members are checked and signed ones
                        // are not; with one, only ids checked before stay checked and new members
                        // start unchecked.
                        if (selectedItem == null) {
                            //保证要签名的就是没有签名的默认选中，其他不选中
                            selectedMap.put(it.id, it.hasSign == 0)
                            item.setChecked(selectedMap[it.id]!!)
                        } else {
                            item.setChecked(selectedMap[it.id] ?: false)
                        }

                        items.add(item)
                        // The pinyin fields are filled before saving, so the stored rows carry the
                        // romanized name and work type that pinyin searches can match.
                        it.pinyinForWorkType = Pinyin.toPinyin(it.workType, "")
                        it.pinyinForName = Pinyin.toPinyin(it.vname, "")
                        groupMembers.add(it)
                    }

                    
                    //更新“全选”按钮文本
                    var checkedSize = 0
                    items.forEach {
                        if (it.isChecked()) {
                            checkedSize++
                        }
                    }
                    // Select-all shows its cleared state only when every row is checked; for 3 of
                    // 5 checked it shows "select all", and an empty list (0 == 0) counts as all
                    // checked.
                    isInAllMode = (checkedSize == items.size)
                    binding.tvSelectAll.text = if (isInAllMode) "取消全选" else "全选"
                    binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isInAllMode) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked, 0)

                    adapter!!.setItems(items)

                    //将最新的组员数据保存到数据库中
                    viewModel?.saveGroupMembers(groupMembers)
                }, {
                    // On a request error only a toast is shown; the list stays empty until a
                    // search reads from the local table.
                    toast(it.message)
                })
        )
    }

    override fun getTopBar(): TopBar {
        val builder = TopBarItem.Builder().listener {
            // An empty selection shows a toast and keeps the screen open; otherwise the checked
            // rows are returned with RESULT_OK and the activity closes.
            val checkedItem = adapter!!.getCheckedItem()
            if (checkedItem.isEmpty()) {
                toast("请选择人员!!")
            }else {
                val intent = Intent()
                intent.putExtra(activityStarterRequest!!.resultDataKey, checkedItem)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }.textColor(Color.parseColor("#FF00C8FF")).text("确定")
        return leftBackTopBarBuilder("选择人员").right(builder.build(this, 0)).build(this)
    }

}
