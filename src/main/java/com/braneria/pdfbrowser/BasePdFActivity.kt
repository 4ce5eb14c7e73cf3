package com.braneria.pdfbrowser

import androidx.viewbinding.ViewBinding
import com.braneria.base.BaseViewBindingActivity

/**
 * Base of the app's document screens: a view-binding activity whose layout holds the document
 * container.
 */
abstract class BasePdFActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>()
