/*
 * Image preview screen that keeps GPreviewActivity's behavior but supplies its own layout.
 */
package tech.dg.telravik.ui.newattendance;

import com.previewlibrary.GPreviewActivity;

import tech.dg.telravik.R;

/**
 * 说明:图片查看
 */
public class ImageLookActivity extends GPreviewActivity {
    @Override
    public int setContentLayout() {
        return R.layout.activity_image_look;
    }
}
