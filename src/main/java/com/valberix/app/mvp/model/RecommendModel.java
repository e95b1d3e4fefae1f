/*
 * Gathers the data sources of the recommend screen for RecommendContract. Each method stands alone
 * and is keyed by token, so the callers may issue them in any order. Where a request is made, it
 * comes from the IUserApi service looked up through Http on that call. Ads, category types, news
 * and notices each map to one API call, and labels and messages build no request.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.AdEntity;
import com.valberix.app.entity.LableEntity;
import com.valberix.app.entity.MsgEntity;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.entity.NoticeEntity;
import com.valberix.app.mvp.contract.RecommendContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RecommendModel implements RecommendContract.Model {

    /**
     * Maps to the API's addList method, whose name differs from this one, and token is the only
     * key.
     */
    @Override
    public Observable<HttpResult<List<AdEntity>>> adList(String token) {
        return Http.get().apiService(IUserApi.class).addList(token);
    }

    /**
     * catId is a boxed Long and goes to slzxType as given, null included; SlIndexModel and
     * ScienceModel make the same call.
     */
    @Override
    public Observable<HttpResult<List<NewsTypeEntity>>> typeList(String token, Long catId) {
        return Http.get().apiService(IUserApi.class).slzxType(token,catId);
    }

    /**
     * This is the same newsList request the news list models make, and catId "3", page "1" and
     * size "10" pass through as those strings.
     */
    @Override
    public Observable<HttpResult<List<NewsEntity>>> newsList(String token, String catId, String pageNum, String pageSize) {
        return Http.get().apiService(IUserApi.class).newsList(token,catId,pageNum,pageSize);
    }

    /**
     * Notices come from noticeList, keyed only by token.
     */
    @Override
    public Observable<HttpResult<List<NoticeEntity>>> noticeList(String token) {
        return Http.get().apiService(IUserApi.class).noticeList(token);
    }

    /**
     * Takes a token and a body but makes no Http call and reads neither.
     */
    @Override
    public Observable<HttpResult<List<LableEntity>>> lableList(String token, RequestBody body) {
        return null;
    }

    /**
     * Like lableList, it accepts a token and body without building a request.
     */
    @Override
    public Observable<HttpResult<List<MsgEntity>>> msgList(String token, RequestBody body) {
        return null;
    }

}
