/*
 * Immutable event payload holding one key string, fixed at construction.
 */
package tech.dg.telravik.event

class DgKeyEvent(val dgKey: String)
