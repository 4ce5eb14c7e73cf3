/*
 * Settings menu entry that implements SimpleItem with checkbox mode off. It always reports itself
 * as selected and unchecked, has no check listener and ignores setChecked. visible and needAuth
 * default to true.
 */
package tech.dg.telravik.model

import com.braneria.adapter.SimpleItem

data class SettingItem(var id: Int,
                       var iconRes: Int,
                       var title: String,
                       var visible: Boolean = true,
                       var needAuth: Boolean = true) : SimpleItem {
    override fun enableCheckBoxMode(): Boolean {
       return false
    }

    override fun selected(): Boolean {
        return true
    }

    override fun visible(): Boolean {
        return visible
    }

    override fun checked(): Boolean {
        return false
    }

    override fun onItemCheckedChangedListener(): SimpleItem.OnItemCheckedChangedListener? {
        return null
    }

    /**
     * Left empty, which keeps it consistent with checked() always returning false.
     */
    override fun setChecked(checked: Boolean) {

    }

    override fun id(): Int {
       return id
    }

    override fun icon(): Int {
        return iconRes
    }

    override fun title(): String {
        return title
    }

}
