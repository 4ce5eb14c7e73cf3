/*
 * Pairs a required display title and value with a Level, all mutable.
 */
package tech.dg.telravik.model

data class ViolationLevel(
        var title: String,
        var value: String,
        var Level: Level
)
