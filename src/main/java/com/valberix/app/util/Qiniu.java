package com.valberix.app.util;

import com.valberix.go.common.utils.qiniu.QiniuUtil;

/**
 * 七牛上传初始化入口
 */
public class Qiniu {

    private static Qiniu instance;

    public static Qiniu get() {
        if (instance == null) {
            instance = new Qiniu();
        }
        return instance;
    }

    public void init() {
        QiniuUtil.get().init();
    }
}
