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
     * Shares the newsInfo call with WebModel.info, with newsId first and userId second.
     */
    @Override
    public Observable<HttpResult<NewsEntity>> detail(String newsId,String userId) {
        return Http.get().apiService(IUserApi.class).newsInfo(newsId,userId);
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
     * userId goes as its own argument next to the body, which is passed on unchanged.
     */
    @Override
    public Observable<HttpResult> collection(String userId, RequestBody body) {
        return Http.get().apiService(IUserApi.class).collect(userId,body);
    }
}
