package com.braneria.imageloader.glide;

import com.bumptech.glide.annotation.GlideExtension;

/**
 * The app's Glide extension, named by the checked-in GlideIndexer; it adds no options.
 */
@GlideExtension
public final class CustomAppExtension {
    private CustomAppExtension() {
    }
}
