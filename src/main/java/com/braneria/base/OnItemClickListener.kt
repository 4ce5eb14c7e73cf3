/*
 * Row click callback given the clicked view, its item and its position.
 */
package com.braneria.base

import android.view.View

fun interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}
