/*
 * Carries corporation and role settings as plain values; icorpid defaults to -1 when the caller
 * omits it.
 */
package com.telravik.server.data.rx.account

data class Enterprise(
        var icorpid: Int = -1,
        var roleId: Int,
        var corpName: String = "",
        var attendanceClosed: Int,
        var securityOpened: Int,
        var roleName: String,
        var dgKey: Int,
        var rectifyType: Int
)
