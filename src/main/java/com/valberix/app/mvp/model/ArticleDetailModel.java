package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.ArticleDetailContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ArticleDetailModel implements ArticleDetailContract.Model {

    /**
     * Shares the newsInfo call with WebModel.info, with token first and articleId second.
     */
    @Override
    public Observable<HttpResult<NewsEntity>> detail(String token,String articleId) {
        return Http.get().apiService(IUserApi.class).newsInfo(token,articleId);
    }

    @Override
    public Observable<HttpResult> thumbsUp(String newsId, String userId, int collect) {
        return null;
    }

    @Override
    public Observable<HttpResult> comment(String newsId, String userId, String content) {
        return null;
    }

    /**
     * token goes as its own argument next to the body, which is passed on unchanged.
     */
    @Override
    public Observable<HttpResult> collection(String token, RequestBody body) {
        return Http.get().apiService(IUserApi.class).collect(token,body);
    }
}
