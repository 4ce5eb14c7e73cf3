/*
 * Shows an ad overlay by inflating the dialog_ad layout into a caller-supplied ViewGroup and
 * adding it there. Tapping the close icon dismisses it and reports onDismiss, while tapping
 * anywhere else on the overlay dismisses it and reports onDone.
 */
package tech.dg.telravik.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import tech.dg.telravik.R

open class AdDialogController {

    private var isShow: Boolean = false

    private lateinit var parent: ViewGroup

    private var view: View? = null


    open fun show(parent: ViewGroup, listener: OnActionListener?) {
        this.parent = parent
        isShow = true
        if (view != null) {
            parent.removeView(view)
        }
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_ad, parent, false)
        view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            listener?.onDismiss()
        }

        // The whole overlay is clickable, so any tap outside the close icon counts as accepting
        // the ad.
        view?.setOnClickListener {
            dismiss()
            listener?.onDone()
        }
        parent.addView(view)
    }

    fun dismiss() {
        view?.apply {
            // Inside apply, parent is the overlay's own ViewParent, so removal runs only while the
            // overlay is attached and a second dismiss does nothing.
            if (parent != null) {
                this@AdDialogController.parent.removeView(this)
                isShow = false
            }
        }
    }

    fun isShow(): Boolean {
        return isShow
    }

    interface OnActionListener {
        fun onDismiss()
        fun onDone()
    }

}
