// Stand-in for the Hyphenate customer-service SDK's ChatClient: keeps the context; there is no chat service.
package com.hyphenate.chat;

import android.content.Context;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();
    private Context mContext;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
