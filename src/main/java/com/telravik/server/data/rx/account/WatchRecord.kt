/*
 * Holds one video-watch entry. Its user, location, city and device fields default from the current
 * account, cached values and build info, each read when the instance is created. userId falls back
 * to 0 without a user.
 */
package com.telravik.server.data.rx.account

import android.os.Build
import com.braneria.kv_cache.SpHelper

data class WatchRecord(
    var videoId: Long,
    var time: Long,
    var isOver: Int,
    var isUpdate: Boolean = false,
    var status: Int = STATUS_UN_UPLOADED,
    var triggerTime: String,
    var userId: Long = AccountRepository.getUser()?.id?.toLong() ?: 0,
    var taskId: Long = 0,
    var isTask: Int = 0,
    var longitude: Double = SpHelper.getDouble("longitude"),
    var latitude: Double = SpHelper.getDouble("latitude"),
    var city: String = SpHelper.getString("address", " "),
    var phoneModel: String = Build.MODEL + " " + Build.DEVICE,
    var addTime: Long = 0
) {
    companion object {
        /**
         * Upload status flags: a new record starts at STATUS_UN_UPLOADED unless a status is
         * passed.
         */
        const val STATUS_UPLOADED = 1
        const val STATUS_UN_UPLOADED = 0
    }
}
