/*
 * Adds a picture card inflated from dialog_picture_item to a given ViewGroup and removes it when
 * its done button is tapped or dismiss is called; isShow turns true in show and false only when
 * dismiss actually detaches the card.
 */
package tech.dg.telravik.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.dg.telravik.R

open class PictureDialogController{
    private lateinit var parent: ViewGroup

    private var view: View? = null

    var isShow: Boolean = false
        private set

    open fun show(parent: ViewGroup) {
        this.parent = parent
        isShow = true
        view?.let {
            parent.removeView(it)
        }
        view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_picture_item, parent, false)
        view?.apply {
            findViewById<View>(R.id.tv_done).setOnClickListener { this@PictureDialogController.dismiss() }
        }

        parent.addView(view)
    }

    fun dismiss() {
        if (view?.parent != null) {
            parent.removeView(view!!)
            isShow = false
        }
    }
}
