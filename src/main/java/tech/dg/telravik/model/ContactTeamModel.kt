/*
 * Serializable team node holding its id, its name and a nullable list of workers.
 */
package tech.dg.telravik.model

import java.io.Serializable
import java.util.ArrayList

data class ContactTeamModel (
    var teamId: String?,
    var teamName: String?,
    var workers:ArrayList<ContactWorkerModel>?,
):Serializable
