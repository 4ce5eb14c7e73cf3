/*
 * Holds SelectionSafeTeamItem entries kept unique by id(), using a map from each id to its list
 * index. add consults the map, and clear empties it along with the list. The other overrides
 * delegate straight to ArrayList.
 */
package tech.dg.telravik.ui.safe

class ItemList : ArrayList<SelectionSafeTeamItem>() {
    /**
     * Example: adding A then B gives {A:0, B:1}; adding another A then overwrites index 0.
     */
    private var map = HashMap<String, Int>()

    // An item whose id is already present replaces the existing entry instead of being appended.
    override fun add(element: SelectionSafeTeamItem): Boolean {
        return if (map.containsKey(element.id())) {
            // The !! cannot fail here, since containsKey was just true and only Int indices are
            // ever stored.
            val index = map[element.id()]!!
            this[index] = element
            true
        } else {
            // The size before super.add is the index the new element will occupy.
            map[element.id()] = size
            super.add(element)
        }
    }

    override fun clear() {
        map.clear()
        super.clear()
    }

    override fun contains(element: SelectionSafeTeamItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SelectionSafeTeamItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SelectionSafeTeamItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SelectionSafeTeamItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SelectionSafeTeamItem {
        return super.removeAt(index)
    }


}
