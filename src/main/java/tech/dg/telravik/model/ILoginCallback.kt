/*
 * Receives notice that a login has succeeded and carries no result data.
 */
package tech.dg.telravik.model

interface ILoginCallback {
    fun onLoginSuccess()
}
