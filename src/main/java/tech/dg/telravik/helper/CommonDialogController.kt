/*
 * Shows a reusable one-button dialog whose picture, title, message, button text and backdrop
 * behaviour all come from a DialogItem. show inflates and attaches the view, and dismiss detaches
 * it and tells the item's listener. The class is open, so subclasses can replace either step.
 */
package tech.dg.telravik.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import tech.dg.telravik.R

/**
 * Callbacks go through the listener inside the current DialogItem, not through a separate field.
 */
open class CommonDialogController {
    private lateinit var parent: ViewGroup
    private var view: View? = null
    private var item: DialogItem? = null

    var isShow = false
        private set

    open fun show(
        parent: ViewGroup,
        item: DialogItem
    ) {
        this.item = item
        this.parent = parent

        isShow = true
        if (view != null) {
            parent.removeView(view)
        }
        view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_common_item, parent, false)?.also { vs ->
            val ivTopBg = vs.findViewById<ImageView>(R.id.iv_top_bg)
            val tvTitle = vs.findViewById<TextView>(R.id.tv_title)
            val tvDesc = vs.findViewById<TextView>(R.id.tv_desc)
            val tvDone = vs.findViewById<TextView>(R.id.tv_done)
            ivTopBg.isVisible = item.showPicture
            tvTitle.text = item.title
            tvDesc.text = item.msg
            tvDone.text = item.actionText
            // dismiss runs before the item's onDone, so the listener receives onDismiss first and
            // then onDone.
            tvDone.setOnClickListener {
                dismiss()
                item.listener?.onDone()

            }
            // With canceled false, the root view gets no click listener, so backdrop taps leave
            // the dialog open.
            if (item.canceled) {
                vs.setOnClickListener {
                    dismiss()
                }
            }
        }
        parent.addView(view)
    }

    /**
     * The guard on view.parent makes a second call do nothing, and onDismiss fires at most once
     * per attach.
     */
    open fun dismiss() {
        if (view?.parent != null) {
            parent.removeView(view)
            item?.listener?.onDismiss()
            isShow = false

        }
    }

    interface OnActionListener {
        fun onDismiss()
        fun onDone()
    }

    data class DialogItem(
        val msg: String,
        val title: String,
        val actionText: String,
        val listener: OnActionListener?,
        val canceled: Boolean = true,
        val showPicture: Boolean = true
    )
}
