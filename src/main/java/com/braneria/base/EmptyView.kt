/*
 * Provides an empty-list page whose layout also has a title and a button, both hidden at creation;
 * showEmptyView fills only the icon and the message.
 */
package com.braneria.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.braneria.base.databinding.ViewEmptyBinding

/**
 * An empty-list page with an icon and a message.
 */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnSubmit.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
    }

    fun showEmptyView(icon: Int, content: String?) {
        // Each call replaces both the icon and the text.
        binding.ivIcon.setImageResource(icon)
        binding.tvTips.text = content
    }
}
