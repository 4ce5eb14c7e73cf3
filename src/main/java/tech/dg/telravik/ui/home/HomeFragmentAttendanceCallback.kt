/*
 * Forwards each attendance PDF callback to the home fragment's executeAuth method.
 */
package tech.dg.telravik.ui.home

import tech.dg.telravik.ui.attendance.AttendancePdfActivity

class HomeFragmentAttendanceCallback(private val fragment: HomeFragment2) :
    AttendancePdfActivity.Callback {
    override fun onCall() {
        fragment.executeAuth()
    }
}
