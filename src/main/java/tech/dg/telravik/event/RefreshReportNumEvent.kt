/*
 * Immutable event payload carrying one boolean, isRefresh, set when constructed.
 */
package tech.dg.telravik.event

class RefreshReportNumEvent(val isRefresh: Boolean)
