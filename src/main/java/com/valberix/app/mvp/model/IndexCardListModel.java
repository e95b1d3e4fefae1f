/*
 * Pages through index cards for CardListContract by passing token, type and page values straight
 * to the indexCardList call.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CardListContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class IndexCardListModel implements CardListContract.Model {

    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String type, String pageNum, String pageSize) {
        // Paging stays as strings, so any formatting is the caller's job, and page 1 of size 10
        // goes out as "1" and "10".
        return Http.get().apiService(IUserApi.class).indexCardList(token,type,pageNum,pageSize);
    }
}
