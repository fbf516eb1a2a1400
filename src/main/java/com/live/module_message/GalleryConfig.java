/*
 * Singleton holding one constant gallery name string, "gallery", returned by getGalleryName on its
 * only instance; the private constructor prevents other instances.
 */
package com.live.module_message;

import org.jetbrains.annotations.NotNull;

public final class GalleryConfig {
    @NotNull
    private static final String galleryName = "gallery";
    public static final GalleryConfig INSTANCE = new GalleryConfig();

    private GalleryConfig() {
    }

    @NotNull
    public final String getGalleryName() {
        return galleryName;
    }
}
