/*
 * Exception type that hands an optional message to its Exception superclass.
 */
package tech.dg.telravik.model

class ValidException(message: String?): Exception(message)
