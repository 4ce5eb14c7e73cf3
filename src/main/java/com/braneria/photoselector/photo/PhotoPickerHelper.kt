package com.braneria.photoselector.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * Picks images or videos with the system picker; the result comes back to the caller's
 * onActivityResult, to be read with [getCompressImgForList] or [getResult].
 */
object PhotoPickerHelper {

    enum class Mode { SINGLE_IMG, VIDEO }

    /** Long side of a compressed image, in pixels. */
    private const val MAX_SIDE = 1280

    private lateinit var outDir: File

    @JvmStatic
    fun init(context: Context) {
        outDir = File(context.cacheDir, "photo_picker")
    }

    /** [mediaCount] other than 1 lets the user pick several (the picker has no upper limit). */
    @JvmStatic
    fun chooseMediaWithoutCrop(activity: Activity, requestCode: Int, mediaCount: Int, mode: Mode) {
        activity.startActivityForResult(pickIntent(mediaCount, mode), requestCode)
    }

    @JvmStatic
    fun chooseMediaWithoutCrop(fragment: Fragment, requestCode: Int, mediaCount: Int, mode: Mode) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(pickIntent(mediaCount, mode), requestCode)
    }

    /** [context] must be an Activity. */
    @JvmStatic
    fun chooseMediaWithoutCrop(context: Context, requestCode: Int, maxPickNumber: Int, mode: Mode) {
        chooseMediaWithoutCrop(context as Activity, requestCode, maxPickNumber, mode)
    }

    @JvmStatic
    fun chooseMedia(activity: Activity, requestCode: Int, mediaCount: Int, mode: Mode) {
        chooseMediaWithoutCrop(activity, requestCode, mediaCount, mode)
    }

    private fun pickIntent(mediaCount: Int, mode: Mode): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (mode == Mode.VIDEO) "video/*" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mediaCount != 1)

    /** The picked media as uri strings. */
    @JvmStatic
    fun getResult(data: Intent): ArrayList<String> = ArrayList(uris(data).map { it.toString() })

    /**
     * The picked images as JPEG files, scaled down so the long side is at most [MAX_SIDE]: their
     * paths, in pick order.
     */
    @JvmStatic
    fun getCompressImgForList(context: Context, data: Intent): List<String> {
        outDir.mkdirs()
        return uris(data).map { uri ->
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }!!
            val file = File(outDir, "img_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            file.absolutePath
        }
    }

    private fun uris(data: Intent): List<Uri> {
        val clip = data.clipData ?: return listOfNotNull(data.data)
        return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
    }
}
