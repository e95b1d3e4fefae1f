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
     * The body is sent to deptList unchanged, next to userId.
     */
    @Override
    public Observable<HttpResult<List<MechanEntity>>> list(String userId, RequestBody body) {
        return Http.get().apiService(IUserApi.class).deptList(userId,body);
    }

    /**
     * Argument order is deptId then userId, the reverse of list, which puts userId first.
     */
    @Override
    public Observable<HttpResult<OrginEntity>> detail(String deptId, String userId) {
        return Http.get().apiService(IUserApi.class).deptDetail(deptId,userId);
    }
}
