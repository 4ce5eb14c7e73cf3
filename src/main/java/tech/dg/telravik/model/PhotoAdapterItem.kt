/*
 * Row of a photo list whose Type picks between date headers, photos, add-photo entries and PDFs.
 * Impl's signTime() returns the raw date, while date() adds a signing-time label in front of it.
 */
package tech.dg.telravik.model

interface PhotoAdapterItem {
    enum class Type {
        DATE,
        PHOTO,
        DATE_WITH_LOOK,
        ADD_PHOTO,
        PDF
    }

    fun date(): String

    fun signTime(): String

    fun photoUrl(): String

    fun type(): Type

    class Impl(var type: Type,
               var photoUrl: String,
               var date: String) : PhotoAdapterItem {
        override fun signTime(): String {
            return date
        }

        override fun type(): Type {
            return type
        }

        override fun photoUrl(): String {
            return photoUrl
        }

        override fun date(): String {
            return "签名时间: ${date}"
        }
    }
}
