/*
 * Serves a list of fragments to a FragmentStatePagerAdapter. By default, only the current fragment
 * is resumed. When no list is set, the count is 0.
 */
package com.braneria.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class BaseFragmentPagerAdapter<T : Fragment>(fm: FragmentManager,behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentStatePagerAdapter(fm, behavior) {

    private var fragments: List<T>? = null

    protected fun getFragments() = fragments

    /**
     * Replaces the list without notifyDataSetChanged, so the caller must notify the pager itself.
     */
    protected fun setFragments(fragments: List<T>?) {
        this.fragments = fragments
    }

    open var data: List<T>?
        get() = fragments
        set(fragments) {
            this@BaseFragmentPagerAdapter.fragments = fragments
            notifyDataSetChanged()
        }

    /**
     * Requires a list to be set and the position to be within it.
     */
    override fun getItem(position: Int): T = fragments?.get(position)!!

    override fun getCount(): Int  = fragments?.size ?: 0
}
