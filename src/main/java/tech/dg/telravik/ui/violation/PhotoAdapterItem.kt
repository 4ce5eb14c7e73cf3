/*
 * Describes one photo tile by its Type, image URL and id. PhotoAdapterItemImpl stores all three as
 * mutable properties.
 */
package tech.dg.telravik.ui.violation

interface PhotoAdapterItem {
    enum class Type {
        TYPE_PHOTO,
        TYPE_PHOTO_UPLOADED,
        TYPE_ADD
    }

    fun type(): Type

    fun pictureUrl(): String

    fun id(): String = ""

    /**
     * Because the properties are var, a change shows on screen only after the adapter rebinds that
     * item.
     */
    class PhotoAdapterItemImpl(
        var type: Type,
        var pictureUrl: String,
        var id: String = "0"
    ) : PhotoAdapterItem {
        override fun type(): Type {
            return type
        }

        override fun pictureUrl(): String {
            return pictureUrl
        }

        override fun id(): String {
            return id
        }
    }
}
