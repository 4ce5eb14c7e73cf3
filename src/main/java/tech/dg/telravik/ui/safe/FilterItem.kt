/*
 * Describes a selectable filter option by its id, display text and a mutable selected flag.
 */
package tech.dg.telravik.ui.safe

interface FilterItem {
    fun id() : String
    fun text() : String
    fun selected() : Boolean
    fun setSelected(selected: Boolean)

    /**
     * The select property backs both selected() and setSelected(), so writing through either one
     * changes the same state.
     */
    class Impl(
        var id: String,
        var text: String,
        var select: Boolean
    ) : FilterItem {
        override fun id(): String {
            return id
        }

        override fun text(): String {
            return text
        }

        override fun selected(): Boolean {
            return select
        }

        override fun setSelected(selected: Boolean) {
            this.select = selected
        }

    }
}
