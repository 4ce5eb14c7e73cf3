/*
 * Three-step size scale whose ordinals run from SMALL up to BIG.
 */
package tech.dg.telravik.model

enum class Level {
    SMALL,
    MEDIUM,
    BIG
}
