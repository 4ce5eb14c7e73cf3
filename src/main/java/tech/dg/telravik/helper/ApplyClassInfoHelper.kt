/*
 * Shows a full-screen form built from a scanned QrCodeResult. It lists the project, team and
 * leader, shows a statement with two tappable agreement links that open web pages, and offers a
 * work-type picker filled from UserRepository.getTeamPosition. Choosing a work type writes it
 * straight into the same item object. Confirming requires the checkbox to be ticked and a work
 * type to be set, and then hands that item to onDone. Dismissing removes the view, reports
 * onDismiss and disposes of the pending request.
 */
package tech.dg.telravik.helper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.braneria.android.logger.AppLogger
import com.braneria.webpage.WebActivity

import io.reactivex.disposables.Disposable

import tech.dg.telravik.R
import tech.dg.telravik.model.QrCodeResult

class ApplyClassInfoHelper {

    /**
     * Holds the in-flight team-position request. It is disposed of when show runs again or on
     * dismiss.
     */
    private var disposable: Disposable? = null
    private lateinit var parent: ViewGroup
    private var view: View? = null
    private var item: QrCodeResult? = null
    /**
     * Maps each work-type id, as a string, to its name. It resolves the item's leaderWorkType to a
     * label and tells the picker whether any data exists.
     */
    private val positionsMap = HashMap<String, String>()

    private var isShow: Boolean = false

    private var listener: OnActionListener? = null

    fun show(parent: ViewGroup, item: QrCodeResult, listener: OnActionListener?) {
        this.listener = listener
        this.item = item
        this.parent = parent
        isShow = true
        // Removes the previous form from this parent before a fresh layout is inflated.
        if (view != null) {
            parent.removeView(view)
        }
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_apply_class_info, parent, false)

        // Consume clicks so they don't reach the views underneath
        view!!.setOnClickListener {

        }
        view?.run {
            val ivTopBg: ImageView = findViewById(R.id.iv_top_bg)
            val tvTitle: TextView = findViewById(R.id.tv_title)
            val tvStatementCheck: QMUISpanTouchFixTextView = findViewById(R.id.tv_statement_check)
            val btnDone: QMUIRoundButton = findViewById(R.id.btn_done)
            val tvProject: TextView = findViewById(R.id.tv_project_name)
            val tvTeam: TextView = findViewById(R.id.tv_line_1)
            val tvLeaderName: TextView = findViewById(R.id.tv_line_2)
            val tvManager: TextView = findViewById(R.id.tv_line_3)
            val tvManagerValue: TextView = findViewById(R.id.tv_manager_value)
            val ivClose: ImageView = findViewById(R.id.iv_close)
            val flClose: FrameLayout = findViewById(R.id.fl_close)
            val constraintLayout: ConstraintLayout = findViewById(R.id.csl_daily)
            val statementCheck: CheckBox = findViewById(R.id.cb_statement_check)

            // This lets the QMUI text view pass taps on to the touchable spans set below.
            tvStatementCheck.setMovementMethodDefault()
            val text = parent.resources.getString(R.string.s_apply_desc)
            val ssb = SpannableStringBuilder(text)
            // The statement resource must contain this bracketed title. The span covers exactly
            // its characters and opens the entry-form agreement page.
            val start = text.indexOf("《入场人员身体状况申报表》")
            ssb.setSpan(object : QMUITouchableSpan(
                ContextCompat.getColor(parent.context, R.color.c_right_item),
                Color.BLUE,
                0,
                0
            ) {
                override fun onSpanClick(widget: View) {
                    WebActivity.openWithZoom(
                        parent.context,
                        parent.context.getString(R.string.s_apply_entry_form_agreement_url),
                        true
                    )
                }
            }, start, start + "《入场人员身体状况申报表》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The same rule applies to the second title, which opens the safety agreement page.
            val startSafe = text.indexOf("《安全生产承诺书》")
            ssb.setSpan(object : QMUITouchableSpan(
                ContextCompat.getColor(parent.context, R.color.c_right_item),
                Color.BLUE,
                0,
                0
            ) {
                override fun onSpanClick(widget: View) {
                    WebActivity.openWithZoom(
                        parent.context,
                        parent.context.getString(R.string.s_apply_safe_agreement_url),
                        true
                    )
                }

            }, startSafe, startSafe + "《安全生产承诺书》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvStatementCheck.text = ssb
            tvStatementCheck.setTextColor(Color.parseColor("#000000"))
            ivClose.setOnClickListener {
                dismiss()
            }

            tvProject.text = "项目名称： ${item.projectName}"
            tvTeam.text = "班组名称： ${item.teamName}"
            tvLeaderName.text = "班组长姓名： ${item.responsiblePersonName}"

            // Disposing of the earlier request stops a stale response from filling this form.
            disposable?.dispose()
            // A null code is sent as an empty string.
            disposable = UserRepository.getTeamPosition(item.code.orEmpty()).subscribe({ bean ->
                positionsMap.clear()
                bean?.data?.forEach {
                    positionsMap[it.id.toString()] = it.workTypeName.orEmpty()
                }
                // The label is prefilled only when the item already has a work-type id that
                // appears in the loaded list. Otherwise it keeps its layout text.
                if (!TextUtils.isEmpty(item.leaderWorkType)
                    && !TextUtils.isEmpty(positionsMap[item.leaderWorkType])) {
                    tvManagerValue.text = positionsMap[item.leaderWorkType]
                }
                // The picker is wired up only after a successful response, so before a response,
                // or after an error, tapping the value does nothing.
                tvManagerValue.setOnClickListener {
                    if (positionsMap.isEmpty()) {
                        Toast.makeText(parent.context, "暂无数据", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    val builder = QMUIBottomSheet.BottomListSheetBuilder(parent.context)
                    // The sheet lists bean.data in order, so the clicked position indexes back
                    // into that same list. The chosen id and name are written into item, which is
                    // the object later passed to onDone.
                    bean.data?.forEach {
                        builder.addItem(it.workTypeName, it.id.toString())
                    }
                    builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        tvManagerValue.text = bean.data[position].workTypeName
                        item.leaderWorkType = bean.data[position].id.toString()
                        item.leaderWorkTypeName = bean.data[position].workTypeName
                    }
                    builder.build().show()

                }
            }) {
                // Errors are only logged, which leaves the work-type value without a picker.
                AppLogger.e("----", it)
            }

            // The checks run in order: the statement checkbox first, then the work type.
            btnDone.setOnClickListener {
                if (!statementCheck.isChecked) {
                    Toast.makeText(parent.context, "你勾选健康申告!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(item.leaderWorkType)) {
                    Toast.makeText(parent.context, "请设置工种!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The form is not removed here, so it stays until dismiss is called.
                listener?.onDone(item)
            }
        }
        parent.addView(view)
    }


    fun dismiss() {
        view?.apply {
            // Here parent is the view's own ViewParent, so onDismiss and disposal happen only
            // while the form is attached, and a repeated dismiss is a no-op.
            if (parent != null) {
                this@ApplyClassInfoHelper.parent.removeView(this)
                listener?.onDismiss()
                disposable?.dispose()
                isShow = false
            }
        }
    }


    fun isShow(): Boolean {
        return isShow
    }

    companion object


    /**
     * onDismiss fires on every effective dismiss, including the close icon, and onDone fires only
     * after both checks pass.
     */
    interface OnActionListener {
        fun onDismiss()
        fun onDone(item: QrCodeResult)
    }

}
