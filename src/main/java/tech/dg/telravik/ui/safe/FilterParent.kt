/*
 * Pairs the filter item currently chosen with its list of child options.
 */
package tech.dg.telravik.ui.safe

class FilterParent(
    var current: FilterItem,
    var childs: ArrayList<FilterItem>
)
