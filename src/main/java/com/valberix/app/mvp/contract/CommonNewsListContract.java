/*
 * Paged news-list contract keyed by catId. The Model wraps a List of NewsEntity in HttpResult, and
 * the View receives the bare list.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CommonNewsListContract {
    public interface View extends IView {
        void list(List<NewsEntity> newsEntityList);
    }

    public interface Model extends IModel {
        /**
         * All four parameters are Strings, so the compiler cannot catch them in the wrong order.
         */
        Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize);
    }

    public interface Presenter {
        void list(String token, String catId, String pageNum, String pageSize);
    }
}
