/*
 * Holds one team membership record: team, corporation and project codes and names, person
 * identifiers, work type and role, all mutable.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * Implements Serializable, and every property is non-null, so each value must be supplied at
 * construction.
 */
data class ClassGroupItem(
    var vteam_code: String,
    var icorpid: String,
    var iprojectid: String,
    var ipersonid: Int,
    var idcard_number: String,
    var iteam_id: String,
    var work_type: Int,
    var vteam_name: String,
    var vcorp_name: String,
    var vcorp_code: String,
    var irootcorpid: Int,
    var vproject_code: String,
    var id: Int,
    var role_id: Int
) : Serializable {
}
