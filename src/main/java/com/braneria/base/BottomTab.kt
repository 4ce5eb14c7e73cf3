package com.braneria.base

/**
 * An activity with bottom tabs that its pages can switch.
 */
interface BottomTab {
    fun navigateHomeTab()

    fun navigateVideoTab(positionVideo: Int)

    fun navigateTab(tab: Int)

    /**
     * @param withoutOneKeyLogin true to skip the one-key login a tab may ask for
     */
    fun navigateTab(tab: Int, withoutOneKeyLogin: Boolean)

    fun getCurrentTab(): Int
}
