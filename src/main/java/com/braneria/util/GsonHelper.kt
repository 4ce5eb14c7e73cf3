/*
 * Holds one shared Gson for the app and thin static wrappers around it. The exclusion strategy
 * drops fields marked with SkipSerialize, but only when writing JSON; reading still fills those
 * fields.
 */
package com.braneria.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonHelper {

    private val gson: Gson = GsonBuilder()
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            // Checks the annotation on each field Gson visits; whole classes are never skipped.
            override fun shouldSkipField(f: FieldAttributes): Boolean =
                f.getAnnotation(SkipSerialize::class.java) != null

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        .create()

    @JvmStatic
    fun commonGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    /**
     * Goes through the same instance, so parsing follows the same settings as writing.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
