/*
 * Pages through news for NewsContract by passing token, category id and page values straight to
 * the shared newsList call, with no checks or conversion here.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.NewsContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * @description: 新闻列表
 */
public class NewsModel implements NewsContract.Model {
    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize) {
        // Argument order is kept as token, catId, pageNum, pageSize, matching newsList.
        return Http.get().apiService(IUserApi.class).newsList(token,catId,pageNum,pageSize);
    }
}
