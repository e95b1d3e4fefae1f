/*
 * Process-wide holder that builds one UploadManager with the default Qiniu configuration on the
 * first init.
 */
package com.valberix.go.common.utils.qiniu;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Holds the one Qiniu UploadManager of the app. init may be called more than once.
 */
public class QiniuUtil {

    private UploadManager uploadManager;

    private QiniuUtil() {
    }

    private static class Singleton {
        private static final QiniuUtil INSTANCE = new QiniuUtil();
    }

    public static QiniuUtil get() {
        return Singleton.INSTANCE;
    }

    public void init() {
        // The null check keeps the first manager when init is called again.
        if (uploadManager == null) {
            uploadManager = new UploadManager(new Configuration.Builder().build());
        }
    }
}
