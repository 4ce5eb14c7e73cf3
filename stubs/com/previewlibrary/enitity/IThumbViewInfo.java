// Stand-in for ZoomPreviewPicture: an image handed to the preview screen.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
