/*
 * Pages through news for SklNewsListContract by passing token, category id and page values
 * straight to newsList, the same call SklNewsListModel makes for that contract.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SklNewsListContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * @description: 新闻列表
 */
public class NewsListModel implements SklNewsListContract.Model {
    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize) {
        // A catId of "3" with page "2" and size "10" reaches newsList as those exact strings.
        return Http.get().apiService(IUserApi.class).newsList(token,catId,pageNum,pageSize);
    }
}
