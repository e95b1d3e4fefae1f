/*
 * Routes raw HttpResult responses for callers that hold no view, since the only constructor takes
 * no arguments. onNext switches on the code: the token-expired code clears the token, closes all
 * activities and opens login, the success code passes the whole result to success, and other codes
 * go to error. onError translates exception types into ErrorStatus codes. start runs on subscribe,
 * and complete runs after either onComplete or onError.
 */
package com.valberix.app.net;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParseException;
import com.valberix.app.app.App;
import com.valberix.app.app.Constants;
import com.valberix.app.mvp.view.activity.ALoginActivity;
import com.valberix.go.common.net.HttpResult;
import com.valberix.go.common.net.error.ErrorStatus;
import com.valberix.go.common.net.gson.ApiException;
import com.valberix.go.common.utils.AppManager;
import com.valberix.go.common.utils.UserSP;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxObserver2 implements Observer<HttpResult> {

    protected RxObserver2() {
    }


    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(HttpResult httpResult) {
        Log.i("HttpResult",String.valueOf(httpResult.getCode()));
        Log.i("======返回结果2====", JSON.toJSONString(httpResult));
        try {

            // A failure anywhere in this switch, including inside success, is caught and reported
            // again through error as a data analysis error carrying the exception's message.
            switch(httpResult.getCode()){
                // This code calls neither success nor error. The user is logged out by emptying
                // the stored token and finishing every tracked activity, and the login screen then
                // opens.
                case Constants.HTTP_TOKEN_EXPIRED:
                    Toast.makeText(App.getContext(),httpResult.getMessage(),Toast.LENGTH_SHORT).show();
                    UserSP.get().setToken("");
                    AppManager.get().finishAll();
                    App.getInstance().getUserConfig().readUserConfig();
                    Intent loginIntent = new Intent(App.getContext(), ALoginActivity.class);
                    // NEW_TASK is required because startActivity is called on the application
                    // context.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(loginIntent);
                    break;
                case Constants.HTTP_RESULT_SUCCESS:
                    success(httpResult);
                    break;
                default:
                    error(httpResult.getCode(),httpResult.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
            error(ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The branches are tested in order and only the first match reports. complete is called
        // once afterwards for every failure.
        if (e instanceof HttpException) {
            //   HTTP错误
            networkFailed();
            // networkFailed is the extra hook for HTTP status failures and runs before error.
            error(ErrorStatus.NETWORK_ERROR.getCode(), ErrorStatus.NETWORK_ERROR.getMsg());
        } else if (e instanceof ApiException) {
            //   服务器返回的错误
            ApiException resultException = (ApiException) e;
            error(resultException.getCode(), resultException.getMsg());
        } else if (e instanceof SocketTimeoutException) {
            error(ErrorStatus.NETWORK_CONNECT_TIMEOUT.getCode(), ErrorStatus.NETWORK_CONNECT_TIMEOUT.getMsg());
        } else if (e instanceof ConnectException) {
            error(ErrorStatus.NETWORK_CONNECT_ERROR.getCode(), ErrorStatus.NETWORK_CONNECT_ERROR.getMsg());
        } else if (e instanceof JSONException
                || e instanceof JsonParseException
                || e instanceof ParseException) {
            //   均视为解析错误
            error(ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), ErrorStatus.DATA_ANALYSIS_ERROR.getMsg());
        } else if (e instanceof UnknownHostException) {
            //无法解析该域名
            error(ErrorStatus.UNKNOWN_HOST_ERROR.getCode(), ErrorStatus.UNKNOWN_HOST_ERROR.getMsg());
        } else if (e instanceof IllegalArgumentException) {
            error(ErrorStatus.PARAMETER_ERROR.getCode(), ErrorStatus.PARAMETER_ERROR.getMsg());//参数错误
        } else {
            //   未知错误
            e.printStackTrace();
            // Any other exception is printed and reported with the generic unknown status.
            error(ErrorStatus.UNKNOWN_ERROR_.getCode(), ErrorStatus.UNKNOWN_ERROR_.getMsg());
        }
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    protected abstract void success(HttpResult result);

    protected abstract void error(int code, String msg);


    protected void complete() {
    }

    protected void start() {
    }

    protected void networkFailed() {
    }


}
