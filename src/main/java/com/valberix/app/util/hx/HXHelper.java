package com.valberix.app.util.hx;

import android.content.Context;

import com.hyphenate.chat.ChatClient;

/**
 * 客服聊天初始化
 */
public class HXHelper {

    private static HXHelper instance;

    private boolean isInit = false;

    public static HXHelper getInstance() {
        if (instance == null) {
            instance = new HXHelper();
        }
        return instance;
    }

    /**
     * Only the first call initialises the chat client; later calls do nothing.
     */
    public void init(Context context) {
        if (isInit) {
            return;
        }
        ChatClient.getInstance().init(context);
        isInit = true;
    }
}
