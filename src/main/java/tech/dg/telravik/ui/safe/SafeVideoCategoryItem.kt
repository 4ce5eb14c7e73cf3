/*
 * Describes a named, collapsible group of videos; in Impl, setOpen changes only the opened flag
 * that opened() reports back, while id, name and list come from the constructor.
 */
package tech.dg.telravik.ui.safe

interface SafeVideoCategoryItem {
    fun id(): String
    fun name(): String

    fun opened(): Boolean
    fun setOpen(opened: Boolean)

    fun videoList(): List<SafeVideoItem>

    class Impl(
        var id: String,
        private var name: String,
        private var opened: Boolean,
        private val videoList: List<SafeVideoItem>
    ): SafeVideoCategoryItem {
        override fun id(): String {
            return id
        }
        override fun name(): String {
            return name
        }

        override fun setOpen(opened: Boolean) {
            this.opened = opened
        }

        override fun opened(): Boolean {
            return opened
        }

        // Returns the list given at construction, not a copy.
        override fun videoList(): List<SafeVideoItem> = videoList
    }
}
