/*
 * Wraps each subclass view in a FrameLayout and adds an empty page after it, so that page draws on
 * top when shown. Loading dialogs are tracked one at a time, and added subscriptions are disposed
 * in onDestroy rather than when the view goes.
 */
package com.braneria.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.braneria.IEmptyController
import com.braneria.ILoadingDialogController
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A fragment whose view from onBaseCreateView gets an empty page over it, with a loading dialog,
 * and whose disposables are disposed when it is destroyed.
 */
abstract class BaseFragment : Fragment(), IEmptyController, ILoadingDialogController {

    private val compositeDisposable = CompositeDisposable()
    private var emptyView: EmptyOrErrorView? = null
    private var loadingDialog: QMUITipDialog? = null

    abstract fun onBaseCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // root is passed only as the parent for layout params. The returned view must not already
        // have a parent, since addView rejects such a view; null adds nothing.
        onBaseCreateView(inflater, root, savedInstanceState)?.let { root.addView(it) }
        emptyView = EmptyOrErrorView(inflater.context).also {
            it.hide()
            root.addView(it)
        }
        return root
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun showEmpty(msg: String?, icon: Int, model: IEmptyController.Model?) {
        // Before onCreateView has run, emptyView is null and these calls do nothing.
        emptyView?.show(msg, icon, model)
    }

    override fun hideEmpty() {
        emptyView?.hide()
    }

    fun showLoading() {
        emptyView?.showLoading()
    }

    fun hideLoading() {
        emptyView?.hide()
    }

    override fun showLoadingDialog(msg: CharSequence?, iconType: Int, cancelable: Boolean, listener: DialogInterface.OnCancelListener?) {
        hideLoadingDialog()
        // requireContext throws when the fragment is not attached to a context.
        loadingDialog = showTipDialog(requireContext(), msg, iconType, cancelable, listener)
    }

    /**
     * Shows the loading dialog on the given context; nothing when it is null.
     */
    fun showLoadingDialog(context: Context?) {
        hideLoadingDialog()
        // A null context leaves no dialog, so a later hideLoadingDialog has nothing to dismiss.
        loadingDialog = context?.let { showTipDialog(it, null, QMUITipDialog.Builder.ICON_TYPE_LOADING, true, null) }
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        hideLoadingDialog()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
