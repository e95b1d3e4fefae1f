/*
 * Paged news-list contract filtered by type. The Model wraps a List of NewsEntity in HttpResult,
 * and View.list receives the bare list.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CardListContract {
    public interface View extends IView {
        void list(List<NewsEntity> newsEntityList);
    }

    public interface Model extends IModel {
        /**
         * pageNum and pageSize are Strings, not ints, so nothing here checks that they are
         * numeric.
         */
        Observable<HttpResult<List<NewsEntity>>> list(String token, String type, String pageNum, String pageSize);
    }

    public interface Presenter {
        void list(String token, String type, String pageNum, String pageSize);
    }
}
