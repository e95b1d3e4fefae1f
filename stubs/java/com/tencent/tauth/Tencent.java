// Stand-in for the QQ SDK's Tencent: behaves as on a device without the QQ client (no SSO, no login, shares fail).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    static final String NO_CLIENT = "QQ 客户端不可用";

    private final QQToken mToken = new QQToken();
    private String mOpenId;
    private String mAccessToken;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(NO_CLIENT));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(NO_CLIENT));
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return false;
    }

    /**
     * True only while an access token set through setAccessToken is kept.
     */
    public boolean isSessionValid() {
        return mAccessToken != null;
    }

    public void logout(Context context) {
        mOpenId = null;
        mAccessToken = null;
    }

    /**
     * There is no QQ client to sign in with: the listener gets onError and -1 is returned.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(NO_CLIENT));
        return -1;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * expiresIn is ignored, so a session never expires here, unlike the SDK, which tracks the
     * expiry.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    /**
     * This token stays empty; in the SDK it carries the open id and access token set above.
     */
    public QQToken getQQToken() {
        return mToken;
    }

    /**
     * No QQ activity ever answers, so there is never a result to hand over.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
