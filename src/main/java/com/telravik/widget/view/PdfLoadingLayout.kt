package com.telravik.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shown over a document while it downloads: the progress in percent, then hidden, or a retry
 * message that runs the given listener when tapped.
 */
class PdfLoadingLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val tvTips = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvTips)
    }

    fun setProgress(progress: Int) {
        visibility = VISIBLE
        setOnClickListener(null)
        progressBar.visibility = VISIBLE
        progressBar.progress = progress
        tvTips.text = "加载中 $progress%"
    }

    fun hide() {
        visibility = GONE
    }

    fun showError(listener: OnClickListener) {
        visibility = VISIBLE
        progressBar.visibility = GONE
        tvTips.text = "加载失败，点击重试"
        setOnClickListener(listener)
    }
}
