// Stand-in for PictureSelector's LocalMedia: one taken or picked file.
package com.luck.picture.lib.entity;

/**
 * Nothing is compressed here: isCompressed() is false and getCompressPath() null.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
