package tech.dg.telravik.ui.newattendance;

import android.widget.ImageView;

import com.braneria.imageloader.glide.GlideApp;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Loads the pages of the image preview through Glide.
 */
public class ImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(ImageView imageView, String path) {
        GlideApp.with(imageView).load(path).into(imageView);
    }
}
