package com.braneria

import android.content.DialogInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * A screen that can show a modal loading dialog.
 */
interface ILoadingDialogController {

    /**
     * @param iconType one of QMUITipDialog.Builder's ICON_TYPE_ values; others show no icon
     * @param listener called when the user cancels the dialog
     */
    fun showLoadingDialog(
        msg: CharSequence? = null,
        iconType: Int = QMUITipDialog.Builder.ICON_TYPE_LOADING,
        cancelable: Boolean = true,
        listener: DialogInterface.OnCancelListener? = null
    )

    fun hideLoadingDialog()
}
