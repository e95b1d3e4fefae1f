/*
 * Routes HttpResult responses like the generic observer but does not unwrap them. On the success
 * code the whole HttpResult, not its payload, is passed to success, so subclasses read its code,
 * message and data themselves. onNext dispatches by code: the token-expired code logs out and
 * opens login, and any other code goes to error. onError maps transport and parsing exceptions to
 * ErrorStatus codes. Hooks run as start on subscribe, then success or error, then complete on
 * either terminal event.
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
import com.valberix.go.common.mvp.view.IView;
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

public abstract class RxObserver1 implements Observer<HttpResult> {

    private IView view;

    protected RxObserver1(IView view) {
        this.view = view;
    }


    public RxObserver1() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(HttpResult httpResult) {
        Log.i("HttpResult",String.valueOf(httpResult.getCode()));
        Log.i("======返回结果1====", JSON.toJSONString(httpResult));
        try {

            // Exceptions thrown here, including from the subclass's success, are caught and resent
            // to error as DATA_ANALYSIS_ERROR with the exception's message.
            switch(httpResult.getCode()){
                // Clears the token, finishes all tracked activities and reloads the user config,
                // then starts login in a new task from the application context. success and error
                // are both skipped.
                case Constants.HTTP_TOKEN_EXPIRED:
                    Toast.makeText(App.getContext(),httpResult.getMessage(),Toast.LENGTH_SHORT).show();
                    UserSP.get().setToken("");
                    AppManager.get().finishAll();
                    App.getInstance().getUserConfig().readUserConfig();
                    Intent loginIntent = new Intent(App.getContext(), ALoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(loginIntent);
                    break;
                case Constants.HTTP_RESULT_SUCCESS:
                    // The raw result is passed on, so the type of its payload is not checked here
                    // and is left to the subclass.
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
        // The first matching exception type decides the status code. complete follows error in
        // every case, so it also closes a failed call.
        if (e instanceof HttpException) {
            //   HTTP错误
            networkFailed();
            // networkFailed fires only for HTTP status failures, and it fires before error.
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
            // Unmatched exceptions get a printed stack trace and the generic UNKNOWN_ERROR_
            // status; their own message is not passed to error.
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
