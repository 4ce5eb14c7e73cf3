/*
 * Shows the workers of one team as a list on a contact tab. `getBy` stores the project and the
 * team in the fragment's arguments. The page title and the list are both read back from those
 * arguments. `onViewCreated` creates the adapter, and `onActivityCreated` runs after it to fill
 * the adapter. If no team or no workers are passed, the tab shows an empty list.
 */
package tech.dg.telravik.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.dg.telravik.databinding.ContactTabTwoBinding
import tech.dg.telravik.model.ContactProjectModel
import tech.dg.telravik.model.ContactTeamModel
import tech.dg.telravik.model.ContactWorkerModel
import tech.dg.telravik.model.IContactViewItem

class TwoTabFragment : ContactsActivity.AbTabFragment() {

    private lateinit var binding: ContactTabTwoBinding
    private var projectItem: ContactProjectModel? = null
    private var groupItem: ContactTeamModel? = null

    companion object {
        private const val KEY_PROJECT_ITEM = "KEY.TwoTabFragment.PROJECT_ITEM"
        private const val KEY_GROUP_ITEM = "KEY.TwoTabFragment.GROUP_ITEM"

        /**
         * Both models go into the Bundle as Serializable values, so they survive fragment
         * recreation; a null model is stored as null and read back as null.
         */
        fun getBy(projectItem: ContactProjectModel?, groupItem: ContactTeamModel?): TwoTabFragment {
            val fragment = TwoTabFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_PROJECT_ITEM, projectItem)
                putSerializable(KEY_GROUP_ITEM, groupItem)
            }
            return fragment
        }
    }

    override fun getPageTitle(): CharSequence {
        // Reads the team from arguments rather than `groupItem`, because that field is set only in
        // `onActivityCreated`; a missing team gives an empty title.
        val item = arguments?.getSerializable(KEY_GROUP_ITEM) as ContactTeamModel?
        return item?.teamName ?: ""
    }

    private var adapter: ContactsActivity.InternalAdapter? = null

    override fun onBaseCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactTabTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ContactsActivity.InternalAdapter()
        binding.rvGroup.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        projectItem = arguments?.getSerializable(KEY_PROJECT_ITEM) as ContactProjectModel?
        groupItem = arguments?.getSerializable(KEY_GROUP_ITEM) as ContactTeamModel?
        val items = ArrayList<IContactViewItem<ContactWorkerModel>>()
        // A null team or a null worker list leaves `items` empty, so the adapter still receives an
        // empty list.
        val src = groupItem?.workers
        src?.forEach {
            val item = ContactsActivity.Wrapper(it)
            // Duplicate removal depends on `Wrapper` equality and scans the list on every add, so
            // a team with n workers costs about n² comparisons.
            if (!items.contains(item)) {
                items.add(item)
            }
        }
        // The adapter is nullable, so if `onViewCreated` has not created it yet, the list is
        // silently not shown.
        adapter?.setItems(items)
    }
}
