/*
 * Shows an in-place dialog asking the user to confirm a person's authorization as project
 * administrator. The person's name, ID number and role fill the text lines. If the person has no
 * name, an input field is shown and filled in instead. Done reports the typed name to the listener
 * but leaves the dialog up. Cancel, close and backdrop taps go through dismiss, which detaches the
 * view and calls onDismiss.
 */
package tech.dg.telravik.helper

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telravik.server.data.rx.account.VPerson
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import tech.dg.telravik.R

class AuthorizeDialogHelper {

    private lateinit var parent: ViewGroup
    private var listener: OnActionListener? = null
    private var view: View? = null
    /**
     * Holds the person passed to the latest show call.
     */
    private var item: VPerson? = null

    var isShow = false
        private set

    fun show(
        parent: ViewGroup,
        item: VPerson,
        l: OnActionListener? = null,
    ) {
        this.listener = l
        this.item = item
        this.parent = parent
        isShow = true
        // Clears any earlier dialog view from the parent so a repeated show call leaves just one
        // copy.
        if (view != null) {
            parent.removeView(view)
        }
        view =
            LayoutInflater.from(parent.context).inflate(R.layout.dialog_authorization, parent, false)
                ?.also { vs ->
                    val ivTopBg = vs.findViewById<ImageView>(R.id.iv_top_bg)
                    val tvTitle = vs.findViewById<TextView>(R.id.tv_title)
                    val tvLine1 = vs.findViewById<TextView>(R.id.tv_line_1)
                    val tvLine2 = vs.findViewById<TextView>(R.id.tv_line_2)
                    val tvLine3 = vs.findViewById<TextView>(R.id.tv_line_3)
                    val btnCancel = vs.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                    val btnDone = vs.findViewById<QMUIRoundButton>(R.id.btn_done)
                    val ivClose = vs.findViewById<ImageView>(R.id.iv_close)
                    val flClose = vs.findViewById<FrameLayout>(R.id.fl_close)
                    val cslDaily = vs.findViewById<ConstraintLayout>(R.id.csl_daily)
                    val etName = vs.findViewById<EditText>(R.id.et_name)
                    val viewLine3 = vs.findViewById<View>(R.id.view_line3)
                    // An empty vname switches the dialog into input mode, with the name field and
                    // its underline shown and the keyboard raised.
                    if (TextUtils.isEmpty(item.vname)) {
                        tvLine1.text ="姓名："
                        etName.isVisible = true
                        viewLine3.isVisible = true
                        QMUIKeyboardHelper.showKeyboard(etName, false)
                    } else {
                        tvLine1.isVisible = true
                        tvLine1.text ="姓名：" + item.vname
                        etName.isVisible = false
                        viewLine3.isVisible = false
                    }
                    tvLine2.text = "身份证号码：" + item.vidcard
                    tvLine3.text = "授权角色：项目管理员"


                    flClose.setOnClickListener {
                        dismiss()
                    }
                    btnCancel.setOnClickListener {
                        dismiss()
                    }

                    // The name check only blocks when the record has no name and the field is
                    // empty. For example, vname "" with input "" shows a toast and no callback,
                    // while vname "" with input "Li" calls onDone("Li"). When vname is present,
                    // onDone gets the hidden field's text, usually empty.
                    btnDone.setOnClickListener {
                        val name = etName.text.toString()
                        if (TextUtils.isEmpty(item.vname) && TextUtils.isEmpty(name)) {
                            Toast.makeText(etName.context, "请输入姓名", Toast.LENGTH_SHORT).show()
                        } else {
                            // Done does not detach the view, so the listener must call dismiss if
                            // the dialog should close.
                            listener?.onDone(name)
                        }
                    }
                    vs.setOnClickListener {
                        dismiss()
                    }
                }
        parent.addView(view)
    }

    /**
     * Since view stays null until show runs, this returns early before show and never touches the
     * uninitialised parent.
     */
    fun dismiss() {
        if (view?.parent != null) {
            parent.removeView(view)
            listener?.onDismiss()
            isShow = false

        }
    }

    interface OnActionListener {
        fun onDismiss()
        /**
         * The default lets a caller fire onDone without a name.
         */
        fun onDone(name: String = "")
    }
}
