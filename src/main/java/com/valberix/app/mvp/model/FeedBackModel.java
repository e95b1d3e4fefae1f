/*
 * Submits feedback for FeedBackContract by sending the token beside a caller-built body to the
 * feedback call.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.mvp.contract.FeedBackContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public Observable<HttpResult> feedBack(String token, RequestBody body) {
        // Token and body are passed in that order, both unchanged.
        return Http.get().apiService(IUserApi.class).feedback(token,body);
    }
}
