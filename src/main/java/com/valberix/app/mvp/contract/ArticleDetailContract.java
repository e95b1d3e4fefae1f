/*
 * Article-detail contract with four requests: load, comment, thumbs-up and collection. Only detail
 * declares a payload type, NewsEntity. The other three Model calls return raw HttpResult, while
 * their View callbacks take a String.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ArticleDetailContract {
    public interface View extends IView {
        void detail(NewsEntity newsEntity);

        void comment(String result);

        void thumbsUp(String result);

        void collection(String result);
    }

    public interface Model extends IModel {
        Observable<HttpResult<NewsEntity>> detail(String token,String articleId);

        /**
         * articleId, userId and content are all Strings, so a wrong argument order still compiles.
         */
        Observable<HttpResult> comment(String articleId, String userId, String content);

        /**
         * type is an int, unlike the String ids around it. Its values are not defined here.
         */
        Observable<HttpResult> thumbsUp(String articleId, String userId,int type);

        /**
         * Unlike the other calls, collection takes no articleId. Anything else it needs must go in
         * the request body.
         */
        Observable<HttpResult> collection(String token, RequestBody requestBody);
    }

    public interface Presenter {
        void detail(String token,String articleId);

        void comment(String articleId, String userId, String content);

        void thumbsUp(String articleId, String userId,int type);

        void collection(String token, RequestBody requestBody);
    }
}
