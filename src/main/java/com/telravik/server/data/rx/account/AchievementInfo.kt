/*
 * Gson model holding an achievement stage and a watch time.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class AchievementInfo(
    @SerializedName("stage")
    var stage: Int,
    @SerializedName("watch_time")
    var watchTime: Int
)
