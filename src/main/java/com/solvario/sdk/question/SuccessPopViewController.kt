/*
 * Shows a success popup by inflating layout_success_question into a caller-supplied ViewGroup, and
 * removes it on close, reporting the confirm button and the dismissal through OnActionListener.
 * show must run before close, because close reads the lateinit view and parent. isShow stops a
 * second show from adding another copy while one is open.
 */
package com.solvario.sdk.question

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solvario.sdk.R

class SuccessPopViewController {
    private var isShow = false
    private lateinit var view: View
    private var onActionListener: OnActionListener? = null

    interface OnActionListener {
        fun onSure()
        fun onClose()
    }

    fun setOnActionListener(onActionListener: OnActionListener?) {
        this.onActionListener = onActionListener
    }

    private lateinit var parent: ViewGroup

    fun close() {
        isShow = false
        // onClose fires only while the view is still attached, so calling close twice notifies the
        // listener once.
        if (view.parent != null) {
            parent.removeView(view)
            onActionListener?.onClose()
        }
    }

    fun isShow() = isShow

    fun show(parent: ViewGroup) {
        this.parent = parent
        // parent is stored before this check, so a repeated show while the popup is open records
        // the new parent but leaves the popup where it is.
        if (isShow) return
        isShow = true
        view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_success_question,
            parent,
            false
        )
        val ivHeaderTop = view.findViewById<ImageView>(R.id.iv_header_top)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val btnEnsure = view.findViewById<TextView>(R.id.btn_ensure)
        // Swallow clicks so they don't reach views underneath the popup
        view.setOnClickListener { }
        btnEnsure.setOnClickListener {
            onActionListener?.onSure()
        }
        parent.addView(view)
    }
}
