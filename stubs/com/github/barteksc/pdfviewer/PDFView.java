// Stand-in for AndroidPdfViewer: pdfium is native code, so this plain View cannot render and reports every load as an error.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Never renders and ignores the listener given to onLoad; it only hands an
         * UnsupportedOperationException to the error listener, if set, whereas AndroidPdfViewer
         * opens and draws the file.
         */
        public void load() {
            if (onErrorListener != null) {
                onErrorListener.onError(new UnsupportedOperationException("cannot render " + file.getName()));
            }
        }
    }
}
