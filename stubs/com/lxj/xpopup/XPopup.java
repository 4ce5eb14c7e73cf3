// Stand-in for XPopup 2.x: the builder that configures a popup before it is shown.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /**
         * This method and enableDrag ignore their argument in this stub, while XPopup uses them to
         * open the soft keyboard and to allow dragging.
         */
        public Builder autoOpenSoftInput(Boolean open) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.callback = callback;
            return popupView;
        }
    }
}
