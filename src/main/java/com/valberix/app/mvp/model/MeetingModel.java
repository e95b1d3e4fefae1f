/*
 * Loads a member list for MeetingContract by returning the IUserApi meeting Observable, keyed only
 * by token.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.MeetingContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MeetingModel implements MeetingContract.Model {
    /**
     * Same meeting(token) call that FederationModel.list makes.
     */
    @Override
    public Observable<HttpResult<List<SysUser>>> list(String token) {
        // Nothing here subscribes, so the request runs when the caller subscribes.
        return Http.get().apiService(IUserApi.class).meeting(token);
    }
}
