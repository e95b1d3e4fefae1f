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

/**
 * Each method makes its own request; nothing is combined or cached between them.
 */
public class RecommendModel implements RecommendContract.Model {

    /**
     * adList reads the addList call.
     */
    @Override
    public Observable<HttpResult<List<AdEntity>>> adList(String userId) {
        return Http.get().apiService(IUserApi.class).addList(userId);
    }

    /**
     * type is a boxed Long and goes to slzxType as given, null included; SlIndexModel and
     * ScienceModel make the same call.
     */
    @Override
    public Observable<HttpResult<List<NewsTypeEntity>>> typeList(String userId, Long type) {
        return Http.get().apiService(IUserApi.class).slzxType(userId,type);
    }

    /**
     * Same newsList call and argument order as the news list models.
     */
    @Override
    public Observable<HttpResult<List<NewsEntity>>> newsList(String typeId, String pageIndex, String pageSize, String keyWorld) {
        return Http.get().apiService(IUserApi.class).newsList(typeId,pageIndex,pageSize,keyWorld);
    }

    @Override
    public Observable<HttpResult<List<NoticeEntity>>> noticeList(String userId) {
        return Http.get().apiService(IUserApi.class).noticeList(userId);
    }

    @Override
    public Observable<HttpResult<List<LableEntity>>> lableList(String userId, RequestBody body) {
        return null;
    }

    @Override
    public Observable<HttpResult<List<MsgEntity>>> msgList(String userId, RequestBody body) {
        return null;
    }

}
