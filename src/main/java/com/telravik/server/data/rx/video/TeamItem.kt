/*
 * Holds a list of team detail items, a total count, and the last and next notification times as
 * strings.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Gson fills teamItems from the JSON key dataList.
 */
data class TeamItem (@SerializedName("dataList")
                     val teamItems: ArrayList<TeamDetailItem> = ArrayList(),
                     val totalNum: Int,
                     val lastNotificationTime:String,
                     val nextNotificationTime:String):Serializable {

}
