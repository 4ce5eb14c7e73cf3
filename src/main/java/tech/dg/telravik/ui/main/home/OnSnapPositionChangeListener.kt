/*
 * Callback that reports the new position when a snapped item changes.
 */
package tech.dg.telravik.ui.main.home

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
