// Stand-in for IDCardCamera's cropper view: shows the captured picture and hands it back whole as the crop.
package com.wildma.idcardcamera.cropper;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import camera.ocr.support.callback.CropCallback;

public class CropImageView extends AppCompatImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void crop(CropCallback callback, boolean needStretch) {
        Drawable d = getDrawable();
        callback.onFinish(d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null);
    }
}
