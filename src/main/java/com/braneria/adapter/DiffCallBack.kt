package com.braneria.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists of items by the items' own rules; a null list counts as empty.
 */
class DiffCallBack<E : DiffCallBack.DiffItem<E>>(private val oldList: List<E>?, private val newList: List<E>?) :
    DiffUtil.Callback() {

    interface DiffItem<E> {
        /**
         * True when other is the same entity, possibly with other contents.
         */
        fun isSameItem(other: E): Boolean

        fun isSameContent(other: E): Boolean
    }

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList!![oldItemPosition].isSameItem(newList!![newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList!![oldItemPosition].isSameContent(newList!![newItemPosition])
}
