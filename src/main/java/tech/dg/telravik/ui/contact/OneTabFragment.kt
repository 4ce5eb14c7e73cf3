/*
 * Shows one contacts tab listing every worker from all teams of a project; tapping a row opens the
 * dialer for that worker. getBy stores the project in the fragment arguments. onViewCreated builds
 * the adapter and its click handler, and onActivityCreated later reads the project back, collects
 * the workers and fills that adapter. This order matters because onActivityCreated calls the
 * adapter created in onViewCreated.
 */
package tech.dg.telravik.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tech.dg.telravik.databinding.ContactTabOneBinding
import tech.dg.telravik.model.ContactProjectModel
import tech.dg.telravik.model.ContactWorkerModel
import tech.dg.telravik.model.IContactViewItem

class OneTabFragment : ContactsActivity.AbTabFragment() {

    companion object {
        private const val KEY_PROJECT_ITEM = "KEY.OneTabFragment.PROJECT_ITEM"
        /**
         * A null project is accepted and leads to an empty list.
         */
        fun getBy(projectItem: ContactProjectModel?): OneTabFragment {
            val instance = OneTabFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PROJECT_ITEM, projectItem)
            instance.arguments = bundle
            return instance
        }
    }
    override fun getPageTitle(): CharSequence = "全部联系人"
    private lateinit var binding: ContactTabOneBinding
    private var adapter: ContactsActivity.InternalAdapter? = null
    private var projectItem: ContactProjectModel? = null

    override fun onBaseCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactTabOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ContactsActivity.InternalAdapter()
        adapter?.setOnItemClickListener { itemView, item, position ->
            val intent = Intent(Intent.ACTION_DIAL)
            // Items in this tab are built from ContactWorkerModel in onActivityCreated, which is
            // what this cast relies on.
            val contactWorkerModel = (item.wrapper() as ContactWorkerModel)
            val phone = contactWorkerModel.phone
            val data = Uri.parse("tel:$phone")
            intent.data = data
            startActivity(intent)
        }
        binding.rvContacts.adapter = adapter
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        projectItem = arguments?.getSerializable(KEY_PROJECT_ITEM) as ContactProjectModel?

        val contacts = ArrayList<IContactViewItem<ContactWorkerModel>>()
        // A null project, team list or worker list adds nothing, which leaves the list empty and
        // shows the empty-state text.
        if (projectItem != null) {
            projectItem!!.team?.forEach {
                it.workers?.forEach {
                    with(ContactsActivity.Wrapper(it)) {
                        // A worker who appears in several teams is added once, judged by the
                        // wrapper's equality; contains scans the list, so each worker costs a pass
                        // over those already added.
                        if (!contacts.contains(this)) {
                            contacts.add(this)
                        }
                    }
                }
            }

        }
        adapter?.setItems(contacts)
        if (contacts.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvContacts.visibility = View.GONE
            binding.tvEmpty.text = "暂无记录！"
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvContacts.visibility = View.VISIBLE
        }

    }

}
