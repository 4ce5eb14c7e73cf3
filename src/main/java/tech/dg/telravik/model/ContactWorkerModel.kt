/*
 * Serializable record of one worker and the project and team the worker belongs to.
 */
package tech.dg.telravik.model

import java.io.Serializable

data class ContactWorkerModel(
    var dgKey: String?,//斗供号
    var faceIdImageUrl: String?,//头像
    var projectId: String?,
    var teamId: String?,
    var phone: String?,
    var projectName: String?,
    var teamName: String?,
    var name: String?,
):Serializable {
    /**
     * Only phone decides equality, so records with the same phone are equal, as are records whose
     * phones are both null. Such records collapse to one in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactWorkerModel) return false

        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        return phone?.hashCode() ?: 0
    }
}
