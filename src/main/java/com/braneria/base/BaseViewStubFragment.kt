package com.braneria.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.braneria.base.databinding.FragmentViewstubBinding
import com.braneria.topnavbar.ActionBarView
import com.braneria.topnavbar.TopBar

/**
 * A fragment that builds its content only when it is first resumed, so that pages of a pager
 * which are never shown cost nothing. The content comes from getBindingInflater(), or when that
 * is null from getViewStubLayoutResource(); getTopBar() may put a bar above it.
 */
abstract class BaseViewStubFragment<VB : ViewBinding> : BaseFragment() {

    private lateinit var topContainer: LinearLayout
    private lateinit var stubBinding: FragmentViewstubBinding
    private var savedState: Bundle? = null
    private var inflated = false
    private var _binding: VB? = null

    /**
     * Only valid once hasInflated() is true.
     */
    protected val binding: VB
        get() = _binding!!

    protected open fun getViewStubLayoutResource(): Int = 0

    protected open fun getBindingInflater(): ((LayoutInflater, ViewGroup, Boolean) -> VB)? = null

    protected abstract fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?)

    open fun getTopBar(): TopBar? = null

    open fun getPageTitle(): CharSequence? = null

    /**
     * Called by the pager host when this page becomes the current one.
     */
    open fun onPageFragmentSelected() {
    }

    /**
     * Called by the pager host when another page replaces this one.
     */
    open fun onPageFragmentReleased() {
    }

    fun hasInflated() = inflated

    override fun onBaseCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedState = savedInstanceState
        inflated = false
        topContainer = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val topBar = getTopBar()
        if (topBar != null && topBar !== TopBar.NO_ACTION_BAR) {
            topContainer.addView(ActionBarView(inflater.context).also { it.setUpTopBar(topBar) })
        }
        stubBinding = FragmentViewstubBinding.inflate(inflater, topContainer, false)
        topContainer.addView(stubBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return topContainer
    }

    /**
     * Adds the view under the fragment's top bar, above the content.
     */
    fun addViewBelowTopBar(view: View) {
        topContainer.addView(view, topContainer.indexOfChild(stubBinding.root))
    }

    override fun onResume() {
        if (!inflated) inflateContent()
        super.onResume()
    }

    private fun inflateContent() {
        val container = stubBinding.fragmentSubContainer
        val bindingInflater = getBindingInflater()
        val view = if (bindingInflater != null) {
            bindingInflater(layoutInflater, container, true).also { _binding = it }.root
        } else {
            layoutInflater.inflate(getViewStubLayoutResource(), container, true).let { container.getChildAt(0) }
        }
        inflated = true
        onCreateViewAfterViewStubInflated(view, savedState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        inflated = false
    }
}
