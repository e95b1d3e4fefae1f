package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.HistoryContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HistoryModel implements HistoryContract.Model {

    /**
     * Reads the myLook call; page number and size are strings passed on unchanged.
     */
    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String pageNum, String pageSize) {
        return Http.get().apiService(IUserApi.class).myLook(token, pageNum, pageSize);
    }
}
