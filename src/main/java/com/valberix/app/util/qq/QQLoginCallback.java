/*
 * Reports a QQ login's result: success with ID and token, failure, or cancellation.
 */
package com.valberix.app.util.qq;

public interface QQLoginCallback {
    //操作成功
    void onComplete(String id, String accessToken);

    //操作失败
    void onError();

    //用户取消
    void onCancel();
}
