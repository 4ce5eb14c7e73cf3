/*
 * Glide's generated API picks up this module, which turns off scanning the manifest for Glide
 * modules.
 */
package tech.dg.telravik;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide配置器
 */
@GlideModule
public class CustomGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
