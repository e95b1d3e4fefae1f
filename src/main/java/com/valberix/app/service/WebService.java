package com.valberix.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 应用启动时开启的后台服务，不提供绑定
 */
public class WebService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
