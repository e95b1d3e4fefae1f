/*
 * Searches news by title for SearchContract through news1List, which takes the title where
 * newsList takes a category id.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SearchContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<HttpResult<List<NewsEntity>>> list(String token, String articleTitle, String pageNum, String pageSize) {
        // The title and paging strings go out unchanged, so the caller must trim or encode them if
        // needed.
        return Http.get().apiService(IUserApi.class).news1List(token,articleTitle,pageNum,pageSize);
    }
}
