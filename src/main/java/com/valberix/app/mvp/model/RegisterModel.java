/*
 * Drives sign-up for ARegisterContract, where sendCode requests a verification code and register
 * submits the account, both from caller-built bodies with no token.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.ARegisterContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RegisterModel implements ARegisterContract.Model {

    @Override
    public Observable<HttpResult> sendCode(RequestBody body) {
        // This is the same getCode call ModifyPwdModel.sendCode makes.
        return Http.get().apiService(IUserApi.class).getCode(body);
    }

    @Override
    public Observable<HttpResult<UserEntity>> register(RequestBody body) {
        // register returns the new user entity inside HttpResult, and nothing here subscribes.
        return Http.get().apiService(IUserApi.class).register(body);
    }
}
