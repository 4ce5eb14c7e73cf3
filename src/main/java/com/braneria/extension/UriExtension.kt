/*
 * Builds an android.resource reference to a resource id from this Context's package, type and
 * entry names, returned either as a parsed Uri or as the raw String.
 */
package com.braneria.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

fun Context.toUri(drawableId: Int): Uri {
    return Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(drawableId) + "/"
                + resources.getResourceTypeName(drawableId) + "/"
                + resources.getResourceEntryName(drawableId)
    )
}

fun Context.toStringUrl(drawableId: Int): String {
    return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(
        drawableId
    ) + "/" + resources.getResourceTypeName(drawableId) + "/" + resources.getResourceEntryName(
        drawableId
    )
}
