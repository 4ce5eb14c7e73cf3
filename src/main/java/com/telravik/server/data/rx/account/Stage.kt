/*
 * Describes one named stage with start and end values, on and off images and an isOn flag.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON keys imageOff and imageOn fill image_off and image_on; isOn stays an Int.
 */
data class Stage(
        @SerializedName("end")
        var end: Int,
        @SerializedName("imageOff")
        var image_off: String,
        @SerializedName("imageOn")
        var image_on: String,
        @SerializedName("isOn")
        var isOn: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("stage")
        var stage: Int,
        @SerializedName("start")
        var start: Int,
        @SerializedName("desc")
        var desc: String
) : Serializable
