/*
 * Wraps one shared Tencent SDK instance for QQ and Qzone sharing and QQ login, holding it in a
 * static field that create sets and every other method reads. The share methods pack title,
 * summary, target URL and image into a Bundle and pass it to shareToQQ or shareToQzone. login
 * checks SSO support and ends any valid session before authorizing. On success it stores the
 * openid and token back on the instance, reports them to the QQLoginCallback, then fetches the
 * user info, which is only logged. shareResult hands activity results to the SDK so it can reach
 * its listeners.
 */
package com.valberix.app.util.qq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valberix.go.common.utils.logs.Logger;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录工具
 */
public class QQUtil {

    private static final String TAG = "QQUtil";
    private static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Set only by create and null until then; each method checks it before use, so before create
     * runs the share and result calls do nothing and login only logs.
     */
    private static Tencent tencent;

    /**
     * Instances exist only to reach the instance method logout; all state is static.
     */
    public QQUtil() {

    }

    /**
     * Each call replaces the shared instance, so later calls act on the newest one.
     */
    public static Tencent create(Application application) {
        tencent = Tencent.createInstance(APP_ID, application);
        return tencent;
    }

    /**
     * qq分享启动
     */
    public static void shareQQ(Activity activity, String title, String summary, String url, String iconUrl, IUiListener listener) {
        final Bundle bundle = new Bundle();
        // QQ shares send a req_type of 1 with one image URL string, while the Qzone variant sends
        // 0 and a list.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", iconUrl);
        // Without create the request is dropped and the listener is never called.
        if (tencent != null) {
            tencent.shareToQQ(activity, bundle, listener);
        }
    }

    /**
     * qq空间分享启动
     */
    public static void qqQzoneShare(Activity activity, String title, String summary, String url, String iconUrl, IUiListener listener) {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 0);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", url);
        // Qzone takes image URLs as a list, so the single icon URL is wrapped; a null iconUrl is
        // still added as one entry.
        final ArrayList<String> imageUrl = new ArrayList<>();
        imageUrl.add(iconUrl);
        bundle.putStringArrayList("imageUrl", imageUrl);
        if (tencent != null) {
            tencent.shareToQzone(activity, bundle, listener);
        }
    }

    /**
     * 获取qq登录相关的Tencent.
     */
    public static Tencent getTencent(Activity activity) {
        // Returns null both when create has not run and when SSO login is unsupported, so callers
        // must check the result.
        if (tencent == null || !tencent.isSupportSSOLogin(activity)) {
            return null;
        }

        // A valid session is logged out so the caller starts from a signed-out state.
        if (tencent.isSessionValid()) {
            tencent.logout(activity);
        }
        return tencent;
    }

    /**
     * qq登录
     */
    public static void login(final Activity activity, final QQLoginCallback loginCallback) {
        // On this early return no loginCallback method runs; only an error is logged.
        if (tencent == null || !tencent.isSupportSSOLogin(activity)) {
            Logger.get().e("授权失败：");
            return;
        }
        if (tencent.isSessionValid()) {
            tencent.logout(activity);
        }
        // Requests the get_user_info scope; the listener below receives completion, error or
        // cancellation.
        tencent.login(activity, "get_user_info", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    JSONObject obj = (JSONObject) response;
                    // A ret of 0 marks success: a response with ret 0 plus openid, access_token
                    // and expires_in yields onComplete(openid, token), and any other ret yields
                    // onError.
                    if (obj.getInt("ret") == 0) {
                        String openID = obj.getString("openid");
                        String accessToken = obj.getString("access_token");
                        String expires = obj.getString("expires_in");
                        // Openid and token are stored on the shared instance before getQQToken is
                        // read below for the UserInfo request.
                        tencent.setOpenId(openID);
                        tencent.setAccessToken(accessToken, expires);
                        if (loginCallback != null) {
                            loginCallback.onComplete(openID, accessToken);
                        }
                        // Runs after the callback has fired; the profile result is only logged and
                        // never reaches loginCallback.
                        new UserInfo(activity, tencent.getQQToken()).getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object response) {
                                JSONObject object = (JSONObject) response;
                                Logger.get().d(TAG, object.toString());
                            }

                            @Override
                            public void onError(UiError e) {
                                Logger.get().e(e.errorDetail);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        Logger.get().e("授权失败");
                        if (loginCallback != null) {
                            loginCallback.onError();
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or non-integer ret throws into this block; the trace is
                    // printed and no loginCallback method is invoked.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(UiError e) {
                if (loginCallback != null) {
                    loginCallback.onError();
                }
                Logger.get().e("授权失败：" + e.errorDetail);
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.onCancel();
                }
            }
        });
    }

    /**
     * 分享处理
     */
    public static void shareResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (tencent != null) {
            // Lets the SDK match the request code and dispatch the outcome to listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }

    }

    /**
     * Signs out the shared instance, whichever QQUtil object it is called on.
     */
    public void logout(Context context) {
        if (tencent != null) {
            tencent.logout(context);
        }

    }
}
