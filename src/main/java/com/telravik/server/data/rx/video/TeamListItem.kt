/*
 * Represents a team by id and name, with a checked flag and a people count set after construction.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class TeamListItem (val teamId:Int,
                         val teamName:String):Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copies start unchecked.
     */
    var isChecked = false

    // exposed as peopleNum
    private var supposedAccessNum = 0

    fun setPeopleNum(num: Int) {
        supposedAccessNum = num
    }

    fun getPeopleNum(): Int = supposedAccessNum
}
