/*
 * Builds a bottom sheet that lists the given sign members by name and highlights the current user.
 * build takes its content from buildViews, fits it into a 480dp-high sheet and returns the sheet
 * without showing it. The member list is fixed when the builder is constructed.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.archive.SignMember
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import tech.dg.telravik.R

class LookSignMemberBottomSheetBuilder(
    var context: Context,
    private var members: List<SignMember>
) {

    fun build(): QMUIBottomSheet {
        val sheet = QMUIBottomSheet(context)
        val view = buildViews()
        // Full width and 480dp high, e.g. 960 px at density 2.0.
        sheet.addContentView(
            view, QMUIPriorityLinearLayout.LayoutParams(
                -1, (view.context.resources.displayMetrics.density * 480).toInt()
            )
        )
        return sheet
    }

    private fun buildViews(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.header_member, null)
        val rv_members = view.findViewById<RecyclerView>(R.id.rv_members)
        val ll_sign_bottom_sheet = view.findViewById<LinearLayout>(R.id.ll_sign_bottom_sheet)
        // Each row shows vname, in red when it equals the logged-in account's realname and in
        // black otherwise, so the match is by name text, not by id.
        rv_members.adapter = object : AbsListAdapter<SignMember>() {
            override fun onBindView(holder: LazyRecyclerViewHolder, t: SignMember, position: Int) {
                val tv_value = holder.findViewById<TextView>(R.id.tv_value)
                tv_value.text = t.vname
                // When getUser() returns null the left side is null, so no row turns red unless
                // its vname is also null.
                tv_value.setTextColor(
                    ContextCompat.getColor(
                        tv_value.context,
                        if (AccountRepository.getUser()?.realname == t.vname) R.color.c_red_tint else R.color.black
                    )
                )
            }

            override fun getLayoutRes(): Int {
                return R.layout.bottom_sheet_sign_member
            }

        }.also {
            it.setItems(members)
        }
        return view
    }

}
