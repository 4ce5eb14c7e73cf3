/*
 * Declares what a class group row shows: name, code, leader and removed flags, three status texts
 * and the wrapped GroupItem.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.GroupItem

import java.io.Serializable

interface ClassGroupItem: Serializable {
    fun name(): CharSequence

    fun code(): String

    fun isLeader(): Boolean

    fun isRemoved(): Boolean

    fun unFinishedText(): CharSequence

    fun finishedText(): CharSequence

    fun leaveText(): CharSequence

    fun wrapper(): GroupItem
}
