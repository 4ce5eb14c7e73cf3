/*
 * Binds each IProjectItem into the single item_project row layout, writing the project name, role
 * name and member count into their text views. The base list adapter supplies the items and the
 * holders.
 */
package tech.dg.telravik.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import tech.dg.telravik.R
import tech.dg.telravik.model.IProjectItem

class ProjectListAdapter: AbsListAdapter<IProjectItem>() {
    override fun onBindView(holder: LazyRecyclerViewHolder, t: IProjectItem, position: Int) {
        val tvProjectItem = holder.findViewById<TextView>(R.id.btn_project_item)
        val ivArrow = holder.findViewById<ImageView>(R.id.iv_arrow)
        val viewLineDown = holder.findViewById<View>(R.id.view_line_down)
        val tvProjectCount = holder.findViewById<TextView>(R.id.tv_project_count)
        val tvProjectRole = holder.findViewById<TextView>(R.id.tv_project_role)
        val tvRemovedPerson = holder.findViewById<TextView>(R.id.tv_removed_person)
        // Texts are overwritten on every bind, so a recycled row never keeps the previous
        // project's values.
        tvProjectItem.text=t.projectName()
        tvProjectRole.text=t.roleName()
        tvProjectCount.text=t.memberCount()
    }

    override fun getLayoutRes(): Int
        = R.layout.item_project

}
