/*
 * Immutable event payload: a change flag and a colour string.
 */
package tech.dg.telravik.event

class CodeColorEvent(val isChange: Boolean, val color: String)
