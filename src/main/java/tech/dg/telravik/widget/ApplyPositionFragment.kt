/*
 * Shows the positions of the project whose id is stored under "key_project_id" in a bottom-sheet
 * page and lets the user pick one. onAttach reads back the Message given to getByTeam.
 * onViewCreated builds the adapter, wires single-choice clicks and requests the positions from
 * UserRepository. Each result is wrapped as a checkable item and fed to InternalAdapter.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.TrainSort
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.message.Message
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.kv_cache.SpHelper
import com.braneria.utils.ToastHelper
import tech.dg.telravik.R
import tech.dg.telravik.widget.ApplyBottomSheetBuilder.ApplyPositionAdapterItem

class ApplyPositionFragment : ApplyBottomSheetBuilder.PageBase() {

    companion object {
        private const val KEY_TEAM_ID = ""
        /**
         * Puts the Message into the arguments Bundle, which onAttach reads back under the same
         * key, so the fragment has to be created through this factory rather than a bare
         * constructor.
         */
        fun getByTeam(msg: Message) = ApplyPositionFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_TEAM_ID, msg)
            }
        }
    }

    internal lateinit var msg: Message

    override fun onAttach(context: Context) {
        super.onAttach(context)
        msg = arguments!!.getSerializable(KEY_TEAM_ID) as Message
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_apply_position, container, false)
    }

    internal lateinit var adapter: InternalAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = InternalAdapter()
        // Clears every item and then toggles the tapped one, so at most one position is selected;
        // when isCheck reflects the setChecked(false) just made, the tapped item always ends up
        // checked.
        adapter.setOnItemClickListener { _, item, _ ->
            adapter.getItems()?.forEach {
                it.setChecked(false)
            }
            item.setChecked(!item.isCheck())
            // A full refresh is needed because every row's check icon may have changed, not only
            // the tapped one.
            adapter.notifyDataSetChanged()
        }
        view.findViewById<RecyclerView>(R.id.rv_apply_position).adapter = adapter

        val id = SpHelper.getString("key_project_id")

        LogUtils.e(id)


        UserRepository.getTeamPositionByTeamId(
            id.toLong()
        ).subscribe(
            {
                // Each returned entry becomes a wrapped TrainSort. A missing id becomes 0 and a
                // missing name or value becomes an empty string, and a value such as 3 is stored
                // as the text "3"; a null response or null data yields an empty list.
                val result = arrayListOf<ApplyPositionAdapterItem<TrainSort>>()
                it?.data?.forEach {
                    result.add(
                        ApplyPositionAdapterItem.Wrapper(
                            TrainSort(
                                it.id ?: 0,
                                it.workTypeName ?: "",
                                it.workTypeValue?.toString() ?: ""
                            )
                        )
                    )

                }
                adapter.setItems(result)
            }, {
                // On failure the adapter keeps its previous items and only the error message is
                // shown as a toast.
                ToastHelper.ShowToast(it.message, view.context)
            }
        )

    }

    class InternalAdapter :
        AbsListAdapter<ApplyPositionAdapterItem<TrainSort>>() {
        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: ApplyPositionAdapterItem<TrainSort>,
            position: Int
        ) {
            val cb_select = holder.findViewById<ImageView>(R.id.cb_select)
            val tv_position_name = holder.findViewById<TextView>(R.id.tv_position_name)
            val csl_apply_position = holder.findViewById<ConstraintLayout>(R.id.csl_apply_position)
            tv_position_name.text = t.name()
            // The icon is derived from the item's check state on every bind, which is why a click
            // only needs to change the items and refresh.
            cb_select.setImageResource(
                if (t.isCheck()) R.drawable.ic_video_checked
                else R.drawable.ic_video_unchecked
            )

        }

        override fun getLayoutRes(): Int = R.layout.item_apply_position

    }

}
