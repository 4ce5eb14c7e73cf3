/*
 * Glide helpers: one shows a still frame from a video source in an ImageView, and the other
 * decodes any URL string to a Bitmap and hands it to a callback.
 */
package com.veldavio.frame.util.ext

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

fun ImageView.loadVideo(url: Any) {
    val options = RequestOptions()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .frame(1000000.toLong())
        .centerCrop()
    Glide.with(this.context).setDefaultRequestOptions(options).load(url).into(this)
}

/**
 * onBack runs only from onResourceReady, so a failed load never calls it.
 */
fun String.loadBitmap(context: Context, onBack:(Bitmap)->Unit) {
    Glide.with(context).asBitmap().load(this).into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onBack(resource)
        }
    })
}
