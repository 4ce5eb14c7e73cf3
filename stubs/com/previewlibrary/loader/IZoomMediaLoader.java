// Stand-in for ZoomPreviewPicture: the app's image loader for the preview pages.
package com.previewlibrary.loader;

import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(ImageView imageView, String path);
}
