/*
 * Keeps one process-wide CommonDialogController for announcements and creates it on the first
 * show. A show request is ignored while that dialog is already visible, so repeated calls never
 * stack announcements. The isShowing and hide methods simply forward to the same controller.
 */
package tech.dg.telravik.helper

import android.view.ViewGroup

class AnnouncementDialogHelper {

    private var commonDialog: CommonDialogController? = null;


    fun show(parent: ViewGroup, item: CommonDialogController.DialogItem) {
        if (commonDialog == null) {
            commonDialog = CommonDialogController()
        }
        // While an announcement is visible, a new item is dropped rather than replacing the
        // current one.
        if (!commonDialog!!.isShow) {
            commonDialog?.show(parent, item)
        }
    }

    fun isShowing(): Boolean {
        if (commonDialog != null) {
            return if (commonDialog!!.isShow) {
                true
            } else {
                false;
            }
        }
        return false;
    }

    fun hide() {
        commonDialog?.dismiss();
    }

    companion object {
        @Volatile
        private var instance: AnnouncementDialogHelper? = null

        /**
         * Double-checked locking on the volatile field means only one instance is created, even
         * when threads race on first use.
         */
        fun getInstance(): AnnouncementDialogHelper {
            if (instance == null) {
                synchronized(AnnouncementDialogHelper::class.java) {
                    if (instance == null) {
                        instance = AnnouncementDialogHelper()
                    }
                }
            }
            return instance!!
        }
    }
}
