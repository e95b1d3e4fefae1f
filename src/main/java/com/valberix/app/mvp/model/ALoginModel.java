/*
 * Forwards a password login to the userLogin call and hands back its Observable of the user
 * entity.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.ALoginContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ALoginModel implements ALoginContract.Model {
    @Override
    public Observable<HttpResult<UserEntity>> loginByPwd(RequestBody body) {
        // The body goes on exactly as the caller built it, and nothing here subscribes to the
        // Observable.
        return Http.get().apiService(IUserApi.class).userLogin(body);
    }
}
