/*
 * Task page of the apply sheet, showing default task names as a numbered list. getBy stores the
 * list in a Bundle under KEY_TASK, onAttach reads it back into items, and onViewCreated either
 * shows the empty text or fills a RecyclerView with one line per entry. This relies on the pager
 * calling onAttach before onViewCreated.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.message.ApplyPassResponse
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import tech.dg.telravik.R

class ApplyDefaultTaskFragment : ApplyBottomSheetBuilder.PageBase() {
    private var items: ArrayList<ApplyPassResponse>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing key or a null list leaves items null, and onViewCreated then shows the empty
        // state.
        items = arguments?.getSerializable(KEY_TASK) as ArrayList<ApplyPassResponse>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_apply_default_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvTask = view.findViewById<RecyclerView>(R.id.rv_apply_default_task)
        val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
        if (items.isNullOrEmpty()) {
            rvTask.visibility = View.GONE
            tvEmpty.visibility = View.VISIBLE
        } else {
            rvTask.visibility = View.VISIBLE
            tvEmpty.visibility = View.GONE
            val defaultTaskAdapter = object : AbsListAdapter<String>() {
                override fun onBindView(holder: LazyRecyclerViewHolder, t: String?, position: Int) {
                    holder.findViewById<TextView>(R.id.tv_msg).text = t
                }

                override fun getLayoutRes(): Int = R.layout.item_apply_default_task
            }
            // This local list shadows the field, which is read through this.items. The prefix ++i
            // numbers from 1, so tasks named A and B become "1. A" and "2. B".
            val items = ArrayList<String>()
            var i = 0
            this.items?.forEach {
                items.add("${++i}. ${it.name}")
            }
            defaultTaskAdapter.items = items
            rvTask.adapter = defaultTaskAdapter
        }
    }

    companion object {
        private const val KEY_TASK = "ApplyDefaultTaskFragment.items"
        /**
         * Factory used by the sheet builder; a null list is stored as it is and produces the empty
         * page.
         */
        fun getBy(items: ArrayList<ApplyPassResponse>?): ApplyDefaultTaskFragment {
            val fragment = ApplyDefaultTaskFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_TASK, items)
            fragment.arguments = arguments
            return fragment
        }
    }
}
