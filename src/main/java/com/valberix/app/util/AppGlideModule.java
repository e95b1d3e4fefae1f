/*
 * Registers the app's Glide module and turns off scanning the manifest for modules.
 */
package com.valberix.app.util;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

      @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
