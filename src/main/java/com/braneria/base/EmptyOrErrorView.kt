package com.braneria.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.braneria.IEmptyController
import com.braneria.base.databinding.AppEmptyViewBinding

/**
 * The page a screen shows over its content while loading, or when it has nothing or failed.
 */
class EmptyOrErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = AppEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun showLoading() {
        show(null, 0, null)
        binding.emptyViewTitle.visibility = View.GONE
        binding.emptyViewLoading.visibility = View.VISIBLE
    }

    /**
     * Shows the model, or msg and icon when there is none. Parts that are null or 0 are hidden.
     */
    fun show(msg: String?, icon: Int, model: IEmptyController.Model?) {
        val m = model ?: IEmptyController.Model(msg, icon)
        binding.emptyViewLoading.visibility = View.GONE
        binding.ivEmpty.visibility = if (m.icon != 0) View.VISIBLE else View.GONE
        if (m.icon != 0) binding.ivEmpty.setImageResource(m.icon)
        binding.emptyViewTitle.text = m.title
        binding.emptyViewTitle.visibility = View.VISIBLE
        binding.emptyViewDetail.text = m.tips
        binding.emptyViewDetail.visibility = if (m.tips != null) View.VISIBLE else View.GONE
        binding.emptyViewButton.text = m.btnText
        binding.emptyViewButton.setOnClickListener(m.listener)
        binding.emptyViewButton.visibility = if (m.btnText != null) View.VISIBLE else View.GONE
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
