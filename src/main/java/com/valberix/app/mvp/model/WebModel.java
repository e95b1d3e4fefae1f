/*
 * Loads one news article for WebContract through newsInfo, the same call ArticleDetailModel.detail
 * makes.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.WebContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WebModel implements WebContract.Model {
    @Override
    public Observable<HttpResult<NewsEntity>> info(String token,String newsId) {
        // newsId goes second, after the token.
        return Http.get().apiService(IUserApi.class).newsInfo(token,newsId);
    }
}
