package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.MechanEntity;
import com.valberix.app.entity.OrginEntity;
import com.valberix.app.mvp.contract.MechanContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MechanModel implements MechanContract.Model {
    /**
     * The body is sent to deptList unchanged, next to token.
     */
    @Override
    public Observable<HttpResult<List<MechanEntity>>> list(String token, RequestBody body) {
        return Http.get().apiService(IUserApi.class).deptList(token,body);
    }

    /**
     * Argument order is token then deptId, like list, which also puts token first.
     */
    @Override
    public Observable<HttpResult<OrginEntity>> detail(String token, String deptId) {
        return Http.get().apiService(IUserApi.class).deptDetail(token,deptId);
    }
}
