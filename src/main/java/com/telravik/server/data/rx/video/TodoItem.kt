package com.telravik.server.data.rx.video

import java.io.Serializable

/**
 * 待办项
 */

data class TodoItem (
    var yellowCodeNum:Int?,
    var redCodeNum:Int?,
    var greenCodeNum:Int?,
    var unauthenticatedNum:Int?,
    var absenteeismNum:Int?,
    var insuranceWarnNum:Int?,
    var stdUnfinishedNum:Int?,
    var yellowCodeFollowUpStatus:Boolean,
    var redCodeFollowUpStatus:Boolean,
    var unauthenticatedFollowUpStatus:Boolean,
    var absenteeismFollowUpStatus:Boolean,
    var stdFollowUpStatus:Boolean,
    var insuranceWarnFollowUpStatus:Boolean,
    var unreviewedReplenishmentNum:Int?):Serializable {

}
