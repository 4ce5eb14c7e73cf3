package com.braneria.adapter

import androidx.annotation.DrawableRes

/**
 * A row of a SimpleAdapter: an icon and a title, with a check box in check-box mode.
 */
interface SimpleItem {
    fun enableCheckBoxMode(): Boolean

    fun selected(): Boolean

    /**
     * False hides the row.
     */
    fun visible(): Boolean

    fun checked(): Boolean

    fun onItemCheckedChangedListener(): OnItemCheckedChangedListener?

    fun setChecked(checked: Boolean)

    fun id(): Int

    /**
     * 0 for no icon.
     */
    @DrawableRes
    fun icon(): Int

    fun title(): String

    fun interface OnItemCheckedChangedListener {
        fun onItemCheckedChanged(item: SimpleItem, checked: Boolean)
    }

    /**
     * A visible row with a title only.
     */
    class Default(private val id: Int, private val title: String) : SimpleItem {
        private var checked = false
        override fun enableCheckBoxMode() = false
        override fun selected() = false
        override fun visible() = true
        override fun checked() = checked
        override fun onItemCheckedChangedListener(): OnItemCheckedChangedListener? = null
        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }
        override fun id() = id
        override fun icon() = 0
        override fun title() = title
    }
}
