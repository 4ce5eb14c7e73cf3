/*
 * Lets the user search enterprise contacts stored in the local database and dial one by tapping
 * it. Each edit of the search field goes to the nested ViewModel. The ViewModel converts the text
 * to pinyin, escapes it for a LIKE pattern, queries the contact DAO on an IO thread, and posts the
 * matches along with the key that produced them. The activity observes that LiveData, feeds the
 * adapter, and switches between the list and an empty-state message.
 */
package tech.dg.telravik.ui.contact

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.evmerix.base.db.AppDatabase

import com.telravik.server.data.rx.account.EnterpriseContact
import com.github.promeg.pinyinhelper.Pinyin
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityEnterpriseContactBinding
import tech.dg.telravik.model.IContactViewItem
import tech.dg.telravik.ui.main.message.HeadImageActivity

class EnterpriseContactActivity : BaseViewBindingActivity<ActivityEnterpriseContactBinding>() {

    companion object {
        private const val TAG = "EnterpriseContactActivity"

        /**
         * Opens the screen from any activity with no extras; nothing is read from the intent.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, EnterpriseContactActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var mEtSearch: EditText
    private lateinit var mRvContacts: RecyclerView

    private lateinit var viewModel: ViewModel

    /**
     * Pairs a result list with the raw, unconverted search text, so the empty message can quote
     * what the user typed rather than its pinyin.
     */
    data class SearchData(var data: List<IContactViewItem<EnterpriseContact>>, var searchKey: String)

    override val bindingInflater: (LayoutInflater) -> ActivityEnterpriseContactBinding
        get() = ActivityEnterpriseContactBinding::inflate

    override fun getTopBar(): TopBar {
        return TopBar.NO_ACTION_BAR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEtSearch = binding.etSearch
        mRvContacts = binding.rvContacts
        // Every text change, including clearing the field, starts a new search through the
        // ViewModel.
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.onSearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding.tvCancel.setOnClickListener { finish() }

        val adapter = InternalAdapter()
        adapter.setOnItemClickListener { view, contactViewItem, position ->
            val intent = Intent(Intent.ACTION_DIAL)
            val contact = contactViewItem.wrapper()
            val phone = contact.phone
            val data = Uri.parse("tel:$phone")
            intent.data = data
            startActivity(intent)
        }

        mRvContacts.adapter = adapter
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        viewModel.contactsLiveData.observe(this) {data ->
            hideSpinner()
            adapter.setItems(data.data)
            // An empty key means nothing was searched for, so a plain no-records text is shown;
            // otherwise the not-found message quotes the key the user typed.
            if (data.data.isEmpty()) {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rvContacts.visibility = View.GONE
                binding.tvEmpty.text = if (TextUtils.isEmpty(data.searchKey)) "暂无记录！" else "找不到\"${data.searchKey}\"的相关联系人"
            } else {
                binding.tvEmpty.visibility = View.GONE
                binding.rvContacts.visibility = View.VISIBLE
            }
        }
        viewModel.failureLiveData.observe(this) { error ->
            hideSpinner()
        }
        // Focusing the field and forcing the keyboard open lets the user type as soon as the
        // screen appears.
        mEtSearch.requestFocus()
        mEtSearch.performClick()
        QMUIKeyboardHelper.showKeyboard(mEtSearch, true)
    }

    class ViewModel(application: Application) : AndroidViewModel(application) {

        private var disposable: Disposable? = null
        /**
         * Holds the running search so that a newer keystroke can cancel it before it posts stale
         * results.
         */
        private var searchDisposable: Disposable? = null

        private val internalContactLiveData = MutableLiveData<SearchData>()

        val contactsLiveData: LiveData<SearchData> = internalContactLiveData

        private val internalFailureLiveData = MutableLiveData<String>()

        val failureLiveData: LiveData<String> = internalFailureLiveData

        // Escapes LIKE special characters, using '/' as the escape character
        private fun sqliteEscape(keyWord: CharSequence): String {
            if (TextUtils.isEmpty(keyWord) && keyWord !is String) return ""
            var escaped = keyWord.toString()
            // The '/' is doubled first, because doing it later would also double the escape
            // characters that the other replacements insert. For example, a/b_ becomes a//b/_ and
            // 50% becomes 50/%.
            escaped = escaped.replace("/", "//")
            // Quotes are doubled rather than slash-escaped, which is the SQL string-literal form.
            escaped = escaped.replace("'", "''")
            escaped = escaped.replace("[", "/[")
            escaped = escaped.replace("]", "/]")
            escaped = escaped.replace("%", "/%")
            escaped = escaped.replace("&", "/&")
            escaped = escaped.replace("_", "/_")
            escaped = escaped.replace("(", "/(")
            escaped = escaped.replace(")", "/)")
            return escaped
        }

        fun onSearch(searchKey: String) {
            searchDisposable?.dispose()
            // observeOn moves the callback onto an IO thread, so the database query runs off the
            // main thread and the result has to go out through postValue.
            searchDisposable = Single.just(searchKey).observeOn(Schedulers.io()).subscribe( {

                // Chinese characters become pinyin joined with no separator, so the query matches
                // against pinyin text; characters without pinyin pass through unchanged.
                val pinyinKey: String = Pinyin.toPinyin(it, "")
                val searchStr = sqliteEscape(pinyinKey)
                val contacts = ArrayList<IContactViewItem<EnterpriseContact>>()
                // The key is wrapped in % on both sides for a substring match; for input 50% the
                // pattern becomes %50/%%.
                AppDatabase.getInstance(getApplication<Application>()).contactDao().search("%" + searchStr +
                        "%").forEach {
                    contacts.add(IContactViewItem.Wrapper(it))
                }
                internalContactLiveData.postValue(SearchData(contacts, it))

            }, {
            })
        }

        /**
         * Both subscriptions are disposed so that no query posts after the ViewModel is gone.
         */
        override fun onCleared() {
            disposable?.dispose()
            searchDisposable?.dispose()
        }
    }

    private class InternalAdapter : AbsListAdapter<IContactViewItem<EnterpriseContact>>() {
        override fun getLayoutRes() = R.layout.item_contact

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IContactViewItem<EnterpriseContact>, position: Int) {
            val contactAvatar = holder.findViewById(R.id.iv_contact_avatar) as CircleImageView
            val tvName: TextView = holder.findViewById(R.id.tv_name)
            val tvPosition: TextView = holder.findViewById(R.id.tv_contact_position)
            val tvPhone: TextView = holder.findViewById(R.id.tv_contact_phone)
            val lineView = holder.findViewById<View>(R.id.view_line)

            // Glide shows the default avatar while the image loads and also when the URL fails to
            // load.
            GlideApp.with(contactAvatar).load(t.avatarUrl())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(contactAvatar)
            tvName.text = t.name()
            tvPosition.text = t.position()
            tvPhone.text = t.phone()

            // Tapping the avatar opens it in HeadImageActivity, separately from the row click that
            // dials.
            contactAvatar.setOnClickListener { HeadImageActivity.start(it.context, t.avatarUrl()) }
        }
    }
}
