/*
 * Paged news-list contract keyed by catId. The Model wraps a List of NewsEntity in HttpResult, and
 * View.list receives it unwrapped.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class NewsContract {
    public interface View extends IView {
        void list(List<NewsEntity> newsEntityList);
    }

    public interface Model extends IModel {
        /**
         * pageNum and pageSize are Strings, so numeric values must be converted to text before
         * calling.
         */
        Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize);
    }

    public interface Presenter {
        void list(String token, String catId, String pageNum, String pageSize);
    }
}
