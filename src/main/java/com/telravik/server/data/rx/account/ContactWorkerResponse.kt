/*
 * Gson model pairing a list of records with statistics.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class ContactWorkerResponse (

    @SerializedName(value = "records" ,alternate = ["item"] )
    val records: ArrayList<Record>? ,
    @SerializedName("statistics")
    val statistics: Statistics?
)
