package com.braneria.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object ViewUtils {

    /** Colours the first character red, e.g. the "*" of a required field's title "*开始时间". */
    fun highLightFirstTextView(textView: TextView) {
        val text = SpannableString(textView.text)
        text.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }
}
