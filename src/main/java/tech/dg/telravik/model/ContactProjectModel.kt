/*
 * Serializable project node holding its id, its name and a nullable list of teams.
 */
package tech.dg.telravik.model

import java.io.Serializable
import java.util.ArrayList

data class ContactProjectModel (
    var projectId: String?,
    var projectName: String?,
    var team: ArrayList<ContactTeamModel>?,
):Serializable
