package com.braneria.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public final class ImageLoaderHelper {
    private ImageLoaderHelper() {
    }

    /** Loads an avatar, showing the given drawable while loading and when the url fails. */
    public static void loadAvatar(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        GlideApp.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
