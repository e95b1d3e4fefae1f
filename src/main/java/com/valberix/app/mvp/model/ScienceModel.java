package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.ScienceListContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ScienceModel implements ScienceListContract.Model {
    /**
     * The value passed as token goes into the first newsList argument.
     */
    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize) {
        return Http.get().apiService(IUserApi.class).newsList(token,catId,pageNum,pageSize);
    }

    /**
     * catId goes to slzxType as its second argument, as in SlIndexModel.
     */
    @Override
    public Observable<HttpResult<List<NewsTypeEntity>>> typeList(String token, Long catId) {
        return Http.get().apiService(IUserApi.class).slzxType(token,catId);
    }
}
