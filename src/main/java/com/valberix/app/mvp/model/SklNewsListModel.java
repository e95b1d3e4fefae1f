/*
 * Pages through news for SklNewsListContract by passing token, category id and page values
 * straight to the shared newsList call.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SklNewsListContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SklNewsListModel implements SklNewsListContract.Model {
    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize) {
        // NewsListModel implements the same contract with this same call.
        return Http.get().apiService(IUserApi.class).newsList(token,catId,pageNum,pageSize);
    }
}
