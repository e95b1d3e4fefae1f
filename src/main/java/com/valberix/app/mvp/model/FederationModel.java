/*
 * Loads a member list for FederationContract from the meeting call, the same request
 * MeetingModel.list makes, keyed only by token.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.FederationContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class FederationModel implements FederationContract.Model {
    @Override
    public Observable<HttpResult<List<SysUser>>> list(String token) {
        // The Observable is returned unsubscribed, so the caller decides when to run it.
        return Http.get().apiService(IUserApi.class).meeting(token);
    }

}
