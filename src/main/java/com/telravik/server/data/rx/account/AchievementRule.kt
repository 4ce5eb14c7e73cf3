/*
 * Gson model pairing a rule string with its stage list, marked Serializable for Java
 * serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AchievementRule(
    @SerializedName("rule")
    var rule: String,
    @SerializedName("stage")
    var stage: List<Stage>
) : Serializable
