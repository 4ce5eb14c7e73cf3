/*
 * Carries only the last and next notification time strings.
 */
package com.telravik.server.data.rx.video

import java.io.Serializable

data class TimeItem (val lastNotificationTime:String,
                     val nextNotificationTime:String):Serializable
