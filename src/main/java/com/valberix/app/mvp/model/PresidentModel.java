/*
 * Loads a member list for PresidentContract by returning the IUserApi president Observable, with
 * nothing cached in the model.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.PresidentContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class PresidentModel implements PresidentContract.Model {
    /**
     * Reads the president call, keyed by the given token.
     */
    @Override
    public Observable<HttpResult<List<SysUser>>> list(String token) {
        // The service is looked up anew on each call, and the caller subscribes.
        return Http.get().apiService(IUserApi.class).president(token);
    }
}
