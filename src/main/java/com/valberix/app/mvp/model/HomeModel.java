/*
 * Supplies the home screen's category list for HomeContract by returning the IUserApi indexType
 * Observable, with no state kept in the model.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.HomeContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel implements HomeContract.Model {
    /**
     * Reads the indexType call, keyed only by token.
     */
    @Override
    public Observable<HttpResult<List<NewsTypeEntity>>> list(String token) {
        // The service is looked up again on each call, and nothing here subscribes.
        return Http.get().apiService(IUserApi.class).indexType(token);
    }
}
