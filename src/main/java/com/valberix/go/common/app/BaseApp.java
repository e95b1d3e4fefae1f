/*
 * Application that stores itself in a static field during onCreate, so getContext returns null
 * until onCreate has run.
 */
package com.valberix.go.common.app;

import android.support.multidex.MultiDexApplication;

public class BaseApp extends MultiDexApplication {
    // 单例
    private static BaseApp application;

    /**
     * @description 获取Context
     */
    public static BaseApp getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
