/*
 * Fetches the user centre's profile, share info and personal data for UserCentroContract,
 * returning each IUserApi Observable for the caller to subscribe to.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.DataEntity;
import com.valberix.app.entity.ShareResult;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.UserCentroContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Each method maps to one IUserApi call keyed by token, with no state kept between calls.
 */
public class UserCentroModel implements UserCentroContract.Model {

    @Override
    public Observable<HttpResult<UserEntity>> userInfo(String token) {
        // This is the same userInfo request UserEditeModel.userInfo makes.
        return Http.get().apiService(IUserApi.class).userInfo(token);
    }

    @Override
    public Observable<HttpResult<ShareResult>> shareInfo(String token) {
        // The contract and API method share the name shareInfo here.
        return Http.get().apiService(IUserApi.class).shareInfo(token);
    }

    @Override
    public Observable<HttpResult<DataEntity>> getData(String token) {
        // getData maps to the API's userData method, so the contract and API names differ.
        return Http.get().apiService(IUserApi.class).userData(token);
    }
}
