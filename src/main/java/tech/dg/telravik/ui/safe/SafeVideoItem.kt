/*
 * Describes one video entry used by both lists of the selection screen. Id, name, cover and url
 * come from the constructor, and only the selected flag changes through setSelected. Impl does not
 * override equals, so callers compare items by id().
 */
package tech.dg.telravik.ui.safe

interface SafeVideoItem {
    fun id(): String
    fun selected(): Boolean
    fun setSelected(selected: Boolean)
    fun name(): String
    fun cover(): String
    fun url(): String
    fun duration(): Int

    /**
     * When omitted, selected defaults to false and duration to 0.
     */
    class Impl(
        private var id: String,
        private var name: String,
        private var cover: String,
        private var url: String,
        private var selected: Boolean = false,
        private var duration: Int = 0) : SafeVideoItem {

        override fun cover(): String {
            return cover
        }

        override fun url(): String {
            return url
        }

        override fun name(): String {
            return name
        }

        override fun id(): String {
            return id
        }

        override fun selected(): Boolean {
            return selected
        }

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun duration(): Int {
            return duration
        }

    }
}
