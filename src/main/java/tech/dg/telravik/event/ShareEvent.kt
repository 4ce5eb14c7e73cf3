/*
 * Immutable event payload carrying one boolean, isShare, set when constructed.
 */
package tech.dg.telravik.event

class ShareEvent(val isShare: Boolean)
