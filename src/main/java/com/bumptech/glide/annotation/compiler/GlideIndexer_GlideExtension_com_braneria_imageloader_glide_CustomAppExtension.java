/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_com_braneria_imageloader_glide_CustomAppExtension {
}
