/*
 * Immutable event with one flag, which @JvmField exposes to Java as a plain field.
 */
package tech.dg.telravik.event

class WithdrawEvent(@JvmField val isFinish: Boolean)
