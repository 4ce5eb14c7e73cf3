/*
 * Binds each template row by showing its name and filling a label group with its tags in random
 * colours.
 */
package tech.dg.telravik.ui.courseconfig

import android.widget.TextView

import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import tech.dg.telravik.R
import tech.dg.telravik.widget.PinterestFilterTextViewGroup

class TemplateAdapter : AbsListAdapter<TemplateItem>() {
    override fun onBindView(holder: LazyRecyclerViewHolder, item: TemplateItem, position: Int) {
        holder.findViewById<TextView>(R.id.tv_name).text = item.name()
        val labelGroup =
            holder.findViewById<PinterestFilterTextViewGroup>(R.id.label_group)
        labelGroup.setEnableRandomColor(true)
        // Recycled rows still hold the labels of their earlier item, so these are cleared before
        // the new tags are added.
        labelGroup.clearLabel()
        labelGroup.addFilterLabelWithList(item.listTags())
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_template_config_task
    }
}
