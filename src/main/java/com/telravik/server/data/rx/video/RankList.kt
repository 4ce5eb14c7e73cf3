/*
 * Gson wrapper pairing a ranking list, read from "rank" or "data", with a separate self entry.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

data class RankList(
    @SerializedName(value = "rank", alternate = ["data"])
    val rank: ArrayList<Rank>,
    val self: Rank,
)
