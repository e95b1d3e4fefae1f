package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.CommitteeContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CommitteeModel implements CommitteeContract.Model {
    /**
     * list reads the committee call and list1 the federation call, both keyed by the same token.
     */
    @Override
    public Observable<HttpResult<List<SysUser>>> list(String token) {
        return Http.get().apiService(IUserApi.class).committee(token);
    }

    @Override
    public Observable<HttpResult<List<SysUser>>> list1(String token) {
        return Http.get().apiService(IUserApi.class).federation(token);
    }
}
