/*
 * Wraps the Weibo SDK for setup, SSO authorization results and sharing, keeping its handlers in
 * static fields. init installs the SDK with the app key, redirect URL and scope. create then
 * builds the share and SSO handlers for one activity, and authCallback forwards that activity's
 * results to the SSO handler. The share methods build a WeiboMultiMessage and send it through the
 * handler from the latest create, so create must run before them.
 */
package com.valberix.app.util.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;

public class SinaUtil {
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";


    /** WB_AUTH_SCOPE_ALL */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    /**
     * Both are bound to the activity passed to the most recent create call.
     */
    private static SsoHandler ssoHandler;
    private static WbShareHandler shareHandler;

    public static void init(Context context) {
        // Any exception from install is printed and swallowed, so callers get no signal of
        // failure.
        try {
            WbSdk.install(context, new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WbShareHandler create(Activity activity) {
        shareHandler = new WbShareHandler(activity);
        // The new share handler is registered before it is returned to the caller.
        shareHandler.registerApp();
        ssoHandler = new SsoHandler(activity);
        return shareHandler;
    }

    public static void authCallback(int requestCode, int resultCode, Intent data) {
        // Skipped until create has built the SSO handler.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 分享纯文本
     */
    public static void shareText(String title, String content) {
        // Sends text only: title and content go into one TextObject and no image is attached.
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = content;
        textObject.title = title;
        message.textObject = textObject;
        shareHandler.shareMessage(message, false);
    }

    /**
     * 分享文本和图片
     */
    public static void shareMultiMessage(String title, String content, String url, Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        TextObject textObject = new TextObject();
        //添加需要分享的文本
        textObject.text = content + url;
        // The URL was appended to content just above with no separator, so content "Read more" and
        // url "/p/1" give "Read more/p/1".
        textObject.title = title;
        weiboMessage.textObject = textObject;
        //添加需要分享的图片
        ImageObject imageObject = new ImageObject();
        // The bitmap goes in the same message as the text, so one share carries both.
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;
        shareHandler.shareMessage(weiboMessage, false);
    }
}
