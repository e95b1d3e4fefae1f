/*
 * Implements MainContract's model, whose list takes a request body for category types, but the
 * shown method makes no Http call and ignores the body.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.MainContract;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<HttpResult<List<NewsTypeEntity>>> list(RequestBody body) {
        return null;
    }
}
