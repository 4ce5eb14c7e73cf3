/*
 * Shows a QR code image that Glide loads from the "code" extra, and lets the user save it as a
 * JPEG in the app cache directory. onCreate calls initView, which stores the extra in url and
 * starts the load. The top bar's save item captures the cslQrcode view on the main thread and
 * writes the file on a background coroutine. It then switches back to Main to hide the loading
 * dialog and toast the result.
 */
package tech.dg.telravik.ui.team_info

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.android.logger.AppFilePaths
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityQrcodeImageBinding

class QRCodeImageActivity : BaseViewBindingActivity<ActivityQrcodeImageBinding>() {
    companion object {
        fun getOpenIntent(context: Context, code: String): Intent {
            val intent = Intent(context, QRCodeImageActivity::class.java)
            intent.putExtra("code", code)
            return intent
        }
    }

    /**
     * Set from the "code" extra in initView, and empty when the extra is absent.
     */
    var url = ""

    override val bindingInflater: (LayoutInflater) -> ActivityQrcodeImageBinding
        get() = ActivityQrcodeImageBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        val stringExtra = intent.getStringExtra("code") ?: ""
        url = stringExtra
        // One drawable serves as both placeholder and error image, and DiskCacheStrategy.ALL
        // caches both the fetched data and the decoded result.
        GlideApp.with(binding.qrCodeImage)
            .load(stringExtra)
            .error(R.drawable.im_loading)
            .placeholder(R.drawable.im_loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.qrCodeImage)
    }

    /**
     * Copies the drawing cache into a new bitmap so the cache can be released at once. Returns
     * null when there is no cache or it has already been recycled.
     */
    private fun createBitmapFromView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        val drawingCache = view.drawingCache
        var bitmap = if (drawingCache != null && !drawingCache.isRecycled) Bitmap.createBitmap(drawingCache) else null
        // Runs after the copy, so releasing the cache does not affect the returned bitmap.
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        return bitmap
    }


    override fun getTopBar(): TopBar {
        val right = TopBarItem.Builder()
            .text("保存")
            .textColor(ContextCompat.getColor(this, R.color.c_right_item))
            .listener {
                // Saves the whole cslQrcode container, so anything it draws around the image is
                // included.
                save(binding.cslQrcode)
            }
            .build(this, 0)
        return leftBackTopBarBuilder("班组二维码")
            .right(right)
            .build(this)
    }

    private fun save(view: View) {
        showLoadingDialog("保存中...")
        // The view is captured on the main thread; file writing runs off it. The dialog and toast
        // must be handled on Main, hence the second launch.
        val captured = createBitmapFromView(view)
        GlobalScope.launch {
            // A null capture or any exception from the write gives false, so the user sees a
            // failure toast instead of a crash.
            val status = captured?.let {
                try {
                    Utils.saveBitmapToFile(
                        this@QRCodeImageActivity, it,
                        AppFilePaths.appCacheRootDirPath() + "/" + System.currentTimeMillis() + ".jpg"
                    )
                    true
                } catch (e: Exception) {
                    false
                }
            } ?: false
            GlobalScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                toast(if (status) "保存图片成功!" else "保存图片失败!")
            }

        }
    }

    /**
     * Takes a ready bitmap and writes it the same way, but shows no loading dialog, so there is
     * nothing to hide afterwards.
     */
    private fun save(resource: Bitmap?) {
        GlobalScope.launch {
            val status = resource?.let {
                try {
                    Utils.saveBitmapToFile(
                        this@QRCodeImageActivity, it,
                        AppFilePaths.appCacheRootDirPath() + "/" + System.currentTimeMillis() + ".jpg"
                    )
                    true
                } catch (e: Exception) {
                    false
                }
            } ?: false
            GlobalScope.launch(Dispatchers.Main) {
                toast(if (status) "保存图片成功!" else "保存图片失败!")
            }

        }
    }

}
