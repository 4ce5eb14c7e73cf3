/*
 * Carries only a nullable integer id, so an absent id stays null.
 */
package com.telravik.server.data.rx.common

data class Feedback(
    val id: Int?
)
