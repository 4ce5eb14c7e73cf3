/*
 * Display view of a ProjectItem that extends Serializable, so its implementations must hold only
 * serializable state.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.ProjectItem

import java.io.Serializable

interface IProjectItem : Serializable{
    fun memberCount(): CharSequence
    fun projectName(): CharSequence
    fun roleName(): CharSequence
    fun wrapper(): ProjectItem
}
