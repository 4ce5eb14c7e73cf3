/*
 * Supplies a base activity whose layout puts subclass content in a container below a top bar, with
 * an empty page, a rotating spinner, a single tracked loading dialog and a bag of disposables.
 * onCreate inflates the base layout and asks the subclass for its bar and its system bar settings.
 * Only after that may subclasses set content, because the overridden setContentView writes into
 * the base layout. Each member that touches views needs onCreate to have run first. onDestroy
 * closes the dialog and disposes the added subscriptions.
 */
package com.braneria.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import cn.albert.autosystembar.SystemBarHelper
import com.braneria.IEmptyController
import com.braneria.ILoadingDialogController
import com.braneria.SystemBarConfig
import com.braneria.base.databinding.LayoutActivityBaseBinding
import com.braneria.titleBuilder
import com.braneria.topnavbar.ActionBarView
import com.braneria.topnavbar.ITopBarAction
import com.braneria.topnavbar.TopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * An activity whose content sits below a top bar built from getTopBar(), with an empty page, a
 * spinner and a loading dialog, and whose disposables are disposed when it is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), IEmptyController, ILoadingDialogController {

    /**
     * Assigned in onCreate; any member that reads it before then throws.
     */
    private lateinit var baseBinding: LayoutActivityBaseBinding
    private val compositeDisposable = CompositeDisposable()
    private var loadingDialog: QMUITipDialog? = null

    /**
     * The bar's updaters; they change nothing when the screen has no bar.
     */
    @JvmField
    protected var topBarAction: ITopBarAction = ITopBarAction.NO_TOP_BAR_ACTION

    protected lateinit var systemBarHelper: SystemBarHelper

    val activityRootViewGroup: ViewGroup
        get() = baseBinding.rlActivityContainer

    val actionBarView: ActionBarView
        get() = baseBinding.quickActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = LayoutActivityBaseBinding.inflate(layoutInflater)
        // Calls the superclass directly, because this class's own setContentView puts views inside
        // the base layout instead of replacing it.
        super.setContentView(baseBinding.root)
        baseBinding.baseEmptyView.hide()
        baseBinding.ivLoading.visibility = View.GONE
        val topBar = getTopBar()
        actionBarView.setUpTopBar(topBar)
        // Bar updates stay no-ops unless the subclass supplied a real bar.
        if (topBar != null && topBar !== TopBar.NO_ACTION_BAR) topBarAction = actionBarView
        systemBarHelper = SystemBarHelper.Builder().into(this)
        // systemBarHelper must exist before the config is applied; a null config leaves the system
        // bars untouched.
        createSystemBarConfig()?.let { applySystemBarConfig(it) }
    }

    private fun applySystemBarConfig(config: SystemBarConfig) {
        // Each null field is skipped, and the immersed flags are only ever used to switch
        // immersion on.
        config.statusBarColor?.let { systemBarHelper.setStatusBarColor(it) }
        config.statusBarFontStyle?.let { systemBarHelper.statusBarFontStyle(it.toHelperStyle()) }
        config.navigationBarColor?.let { systemBarHelper.setNavigationBarColor(it) }
        config.navigationBarStyle?.let { systemBarHelper.navigationBarStyle(it.toHelperStyle()) }
        if (config.statusBarImmersed) systemBarHelper.enableImmersedStatusBar(true)
        if (config.navigationBarImmersed) systemBarHelper.enableImmersedNavigationBar(true)
    }

    /**
     * DARK maps to the dark font style, and every other value maps to the light one.
     */
    private fun SystemBarConfig.SystemBarFontStyle.toHelperStyle() =
        if (this == SystemBarConfig.SystemBarFontStyle.DARK) SystemBarHelper.STATUS_BAR_DARK_FONT_STYLE
        else SystemBarHelper.STATUS_BAR_LIGHT_FONT_STYLE

    override fun setContentView(layoutResID: Int) {
        // Clearing first makes each call replace the previous content instead of stacking views.
        baseBinding.flBaseContent.removeAllViews()
        layoutInflater.inflate(layoutResID, baseBinding.flBaseContent, true)
    }

    override fun setContentView(view: View) {
        baseBinding.flBaseContent.removeAllViews()
        baseBinding.flBaseContent.addView(view)
    }

    /**
     * The bar shown above the content; TopBar.NO_ACTION_BAR or null shows none. Called from
     * onCreate.
     */
    open fun getTopBar(): TopBar? = TopBar.NO_ACTION_BAR

    /**
     * How the system bars look; null leaves them as they are. Called from onCreate.
     */
    open fun createSystemBarConfig(): SystemBarConfig? =
        SystemBarConfig(Color.WHITE, SystemBarConfig.SystemBarFontStyle.DARK)

    fun topBarAction(): ITopBarAction = topBarAction

    fun leftBackTopBarBuilder(title: CharSequence?): TopBar.Builder = titleBuilder(title)

    fun leftBackTopBar(title: CharSequence?): TopBar = leftBackTopBarBuilder(title).build(this)

    /**
     * Adds the view under the top bar, above the content.
     */
    fun addViewBelowTopBar(view: View) {
        baseBinding.llActionBar.addView(view)
    }

    fun addViewBelowTopBar(layoutRes: Int) {
        layoutInflater.inflate(layoutRes, baseBinding.llActionBar, true)
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The JVM name keeps this extension from clashing with addDisposable(Disposable), which would
     * otherwise compile to the same signature.
     */
    @JvmName("addDisposableTo")
    fun Disposable.addDisposable() = addDisposable(this)

    override fun showEmpty(msg: String?, icon: Int, model: IEmptyController.Model?) {
        baseBinding.baseEmptyView.show(msg, icon, model)
    }

    override fun hideEmpty() {
        baseBinding.baseEmptyView.hide()
    }

    fun showLoading() {
        baseBinding.baseEmptyView.showLoading()
    }

    fun hideLoading() {
        // Hides the same page as hideEmpty, so it also clears an empty or error message.
        baseBinding.baseEmptyView.hide()
    }

    fun showSpinner() {
        baseBinding.ivLoading.visibility = View.VISIBLE
        // Makes one full turn around the view's centre every 1000 ms and repeats until hideSpinner
        // clears it.
        baseBinding.ivLoading.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 1000; repeatCount = Animation.INFINITE })
    }

    open fun hideSpinner() {
        baseBinding.ivLoading.clearAnimation()
        baseBinding.ivLoading.visibility = View.GONE
    }

    override fun showLoadingDialog(msg: CharSequence?, iconType: Int, cancelable: Boolean, listener: DialogInterface.OnCancelListener?) {
        // Dismissing first means at most one dialog is referenced, so an earlier dialog is not
        // left on screen.
        hideLoadingDialog()
        loadingDialog = showTipDialog(this, msg, iconType, cancelable, listener)
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * A loading dialog that the user can cancel when a disposable is given, which disposes it.
     */
    fun showProgressDialog(disposable: Disposable?, msg: CharSequence?) {
        // Example: showProgressDialog(d, msg) lets the user cancel the dialog, which disposes d;
        // with null, the dialog cannot be cancelled.
        showLoadingDialog(msg, QMUITipDialog.Builder.ICON_TYPE_LOADING, disposable != null) { disposable?.dispose() }
    }

    fun showProgressDialog(msg: CharSequence?) {
        showProgressDialog(null, msg)
    }

    fun dismissProgressDialog() {
        hideLoadingDialog()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes; disposing the bag also disposes anything
        // added to it afterwards.
        hideLoadingDialog()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}

/**
 * Builds a tip dialog, attaches the cancel listener and shows it, then returns it so that callers
 * can dismiss it later.
 */
internal fun showTipDialog(context: Context, msg: CharSequence?, iconType: Int, cancelable: Boolean,
                           listener: DialogInterface.OnCancelListener?): QMUITipDialog =
    QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create(cancelable).apply {
        setOnCancelListener(listener)
        show()
    }
