/*
 * Represents a contact filled by Gson from JSON, with a companion object naming a local table and
 * its columns; because equals and hashCode are overridden, sets and maps of these contacts hold
 * one entry per phone.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import com.braneria.util.SkipSerialize
import java.io.Serializable

data class EnterpriseContact(
        @SerializedName("dg_key")
        var dgKey: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("vname")
        var vname: String?,
        @SkipSerialize
        var pinyin: String?,
        @SerializedName("faceid_image")
        var avatarUrl: String?,
        @SkipSerialize
        var id: Int
) : Serializable {

    companion object {
        const val TABLE_NAME = "enterprise_contact"

        const val COLUMN_ID = "id"
        /**
         * The table stores the avatar under avatar_url, though the JSON key for the same field is
         * faceid_image.
         */
        const val COLUMN_AVATAR = "avatar_url"
        const val COLUMN_NAME = "name"
        const val COLUMN_PHONE = "phone"
        const val COLUMN_PINYIN_FOR_NAME = "pinyin_for_name"
    }

    // Contacts are identified by phone number only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EnterpriseContact) return false

        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        // A null phone hashes to 0, which stays consistent with equals treating two null phones as
        // equal.
        return phone?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EnterpriseContact(dgKey=$dgKey, phone=$phone, vname=$vname, pinyin=$pinyin, avatarUrl=$avatarUrl, id=$id)"
    }
}
