/*
 * Scans a QR code from the camera preview and returns the outcome to the caller through the result
 * intent. The camera runs from onStart to onStop, and the scan box is centered once the view has
 * been measured. A picked image that comes back under REQUEST_CODE_SELECT_PHOTO is decoded
 * instead, behind a loading dialog that the scan callbacks hide. Each scan callback puts an
 * outcome code in the "result" extra and finishes.
 */
package tech.dg.telravik.ui.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityCaptureBinding

class CaptureActivity : BaseViewBindingActivity<ActivityCaptureBinding>(), QRCodeView.Delegate {

    override val bindingInflater: (LayoutInflater) -> ActivityCaptureBinding get() {
        return ActivityCaptureBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decode results, camera errors and brightness changes are routed to the Delegate methods
        // below.
        binding.zbarView.setDelegate(this)

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.tvActionRight.setOnClickListener {
            finish()
        }

        // This runs before the first draw, when measuredHeight is known. It removes itself so it
        // runs only once, and returning false cancels that frame so the next one draws with the
        // new offset.
        binding.zbarView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val height = binding.zbarView.measuredHeight
                // Centers the scan rectangle vertically: a 1600 px view with a 600 px
                // scan_rect_width gives a top offset of 800 - 300 = 500.
                binding.zbarView.scanBoxView.setTopOffset(height / 2 - binding.zbarView.resources.getDimensionPixelSize(R.dimen.scan_rect_width) / 2)
                binding.zbarView.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })

        binding.ivCloseTip.setOnClickListener {
            binding.qmuiFlContainer.visibility = View.GONE
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            // Only the first of the returned compressed image paths is decoded.
            val path: String = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            showLoadingDialog("正在加载...")
            binding.zbarView.decodeQRCode(path)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.zbarView.startCamera()
        binding.zbarView.startSpotAndShowRect()
    }

    override fun onStop() {
        // The camera is stopped before super.onStop, matching startCamera in onStart, so it runs
        // only while the screen is visible.
        binding.zbarView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.zbarView.onDestroy()
        super.onDestroy()
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A 200 ms pulse signals that the scan callback fired.
        vibrator.vibrate(200)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        hideLoadingDialog()
        vibrate()
        binding.zbarView.stopSpotAndHiddenRect()
        // "result" is 1 when nothing was decoded, and 0 when the text is attached under "string".
        // Callers read these extras to tell the cases apart.
        if (result == null) {
            val intent = Intent()
            intent.putExtra("result", 1)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("result", 0)
            intent.putExtra("string", result)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    /**
     * A camera failure is reported with the same "result" value of 1 as an empty decode.
     */
    override fun onScanQRCodeOpenCameraError() {
        hideLoadingDialog()
        val intent = Intent()
        intent.putExtra("result", 1)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // The dark hint is appended at most once. When light returns, everything from the hint's
        // first occurrence onward is cut off, which restores the earlier tip.
        val tipText: String = binding.zbarView.scanBoxView.getTipText()
        val ambientBrightnessTip: String = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zbarView.scanBoxView.setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                val realTipText: String = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                binding.zbarView.scanBoxView.setTipText(realTipText)
            }
        }
    }

    override fun onPreviewCallback() {
    }

    override fun createSystemBarConfig(): SystemBarConfig {
        // Black bars with light icons surround the full-screen camera view.
        return SystemBarConfig.Builder()
                .setStatusBarColor(Color.BLACK)
                .setNavigationBarColor(Color.BLACK)
                .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.LIGHT)
                .setNavigationBarStyle(SystemBarConfig.SystemBarFontStyle.LIGHT)
                .build()
    }

    override fun getTopBar(): TopBar {
        return TopBar.NO_ACTION_BAR
    }

    companion object {
        private const val REQUEST_CODE_SELECT_PHOTO = 111

        /**
         * The caller receives the outcome in its onActivityResult under the requestCode given
         * here.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CaptureActivity::class.java), requestCode)
        }

    }
}
