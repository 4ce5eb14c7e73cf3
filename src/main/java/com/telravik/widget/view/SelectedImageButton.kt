package com.telravik.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button whose selected state (set from code, e.g. liked or collected) picks its image
 * from a state-list drawable.
 */
class SelectedImageButton(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs)
