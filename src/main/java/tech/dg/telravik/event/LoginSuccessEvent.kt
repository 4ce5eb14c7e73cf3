/*
 * Immutable event payload with a single reload flag, fixed at construction.
 */
package tech.dg.telravik.event

class LoginSuccessEvent(val isReload: Boolean)
