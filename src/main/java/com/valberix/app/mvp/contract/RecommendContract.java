/*
 * Recommendation-screen contract with six independent requests: ads, notices, types, labels, news
 * and messages. Each Model call returns an Observable of HttpResult wrapping a list of its own
 * entity type. Each has a Presenter method with the same parameters and a View callback of the
 * same name that takes the unwrapped list. Nothing in the contract orders the calls or makes one
 * depend on another.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.AdEntity;
import com.valberix.app.entity.LableEntity;
import com.valberix.app.entity.MsgEntity;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.entity.NoticeEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RecommendContract {
    public interface View extends IView {
        void adList(List<AdEntity> adEntityList);

        void noticeList(List<NoticeEntity> noticeEntityList);

        void typeList(List<NewsTypeEntity> newsTypeEntityList);

        void lableList(List<LableEntity> lableEntityList);

        void newsList(List<NewsEntity> newsEntityList);

        void msgList(List<MsgEntity> msgEntityList);
    }

    public interface Model extends IModel {
        /**
         * adList and noticeList need only the token.
         */
        Observable<HttpResult<List<AdEntity>>> adList(String token);

        Observable<HttpResult<List<NoticeEntity>>> noticeList(String token);

        /**
         * pid is a boxed Long, so null can be passed. Because it differs in type from token, the
         * two cannot be swapped unnoticed.
         */
        Observable<HttpResult<List<NewsTypeEntity>>> typeList(String token, Long pid);

        /**
         * lableList and msgList send token separately and put the rest in the request body.
         */
        Observable<HttpResult<List<LableEntity>>> lableList(String token, RequestBody requestBody);

        /**
         * Unlike the other calls, this one is paged. catId, pageNum and pageSize are Strings, so
         * they can be swapped unnoticed.
         */
        Observable<HttpResult<List<NewsEntity>>> newsList(String token, String catId, String pageNum, String pageSize);

        Observable<HttpResult<List<MsgEntity>>> msgList(String token, RequestBody requestBody);
    }

    public interface Presenter {
        void adList(String token);

        void noticeList(String token);

        /**
         * Keeps the boxed Long of the Model call, so null pid values pass through unchanged.
         */
        void typeList(String token, Long pid);

        void lableList(String token, RequestBody requestBody);

        void newsList(String token, String catId, String pageNum, String pageSize);

        void msgList(String token, RequestBody requestBody);
    }
}
