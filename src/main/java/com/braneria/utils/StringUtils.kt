/*
 * Null-safe emptiness check callable from Java.
 */
package com.braneria.utils

object StringUtils {

    /**
     * True for null or zero-length text; whitespace counts as content.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
