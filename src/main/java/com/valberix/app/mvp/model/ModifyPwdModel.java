/*
 * Backs a password change for ModifyPwdContract, where sendCode asks for a verification code and
 * modifyPwd submits the change, each as its own IUserApi request.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.mvp.contract.ModifyPwdContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ModifyPwdModel implements ModifyPwdContract.Model {
    /**
     * The account is keyed by token here, not by a userId.
     */
    @Override
    public Observable<HttpResult> modifyPwd(String token, RequestBody body) {
        return Http.get().apiService(IUserApi.class).modifyPwd(token,body);
    }

    @Override
    public Observable<HttpResult> sendCode(RequestBody body) {
        // sendCode needs no token, unlike modifyPwd, and it makes the same getCode call as
        // RegisterModel.sendCode.
        return Http.get().apiService(IUserApi.class).getCode(body);
    }
}
