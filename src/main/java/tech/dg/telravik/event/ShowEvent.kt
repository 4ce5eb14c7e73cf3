/*
 * Immutable event payload carrying one boolean, isShow, set when constructed.
 */
package tech.dg.telravik.event

class ShowEvent(val isShow: Boolean)
