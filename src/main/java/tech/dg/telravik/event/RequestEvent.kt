/*
 * Immutable event payload carrying one boolean, isRequest, set when constructed.
 */
package tech.dg.telravik.event

class RequestEvent(val isRequest: Boolean)
