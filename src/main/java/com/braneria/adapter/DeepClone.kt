/*
 * A contract for copying a value; AbDiffListAdapter diffs and stores the returned copy.
 */
package com.braneria.adapter

interface DeepClone<T> {
    fun deepClone(source: T): T
}
