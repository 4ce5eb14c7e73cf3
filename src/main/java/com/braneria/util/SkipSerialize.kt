package com.braneria.util

/**
 * A field marked with this is left out when [GsonHelper.commonGson] writes JSON.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipSerialize
