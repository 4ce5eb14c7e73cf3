/*
 * Backs a state-saving fragment pager with a replaceable list: setData swaps the list and
 * refreshes the pager, the page count follows the list size and getItem indexes into it.
 */
package com.github.gcacace.signaturepad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class AFragmentPagerAdapter<T : Fragment>(fm: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentStatePagerAdapter(fm, behavior) {
    protected var fragments: MutableList<out T>? = null
    fun setData(fragments: MutableList<out T>?) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    val data: MutableList<T>?
        get() = fragments as MutableList<T>?


    override fun getItem(position: Int): T {
        return fragments!![position]!!
    }

    override fun getCount(): Int {
        // A null list reports zero pages, which keeps the pager from asking getItem for any
        // position.
        return if (fragments == null) 0 else fragments!!.size
    }
}
