/*
 * Model.list returns an Observable of HttpResult wrapping the list, while View.list receives the
 * unwrapped list. Presenter.list takes the same single token as Model.list.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads NewsTypeEntity items for one token. The result arrives through View.list.
 */
public class DjIndexContract {
    public interface View extends IView {
        void list(List<NewsTypeEntity> newsTypeEntityList);
    }

    public interface Model extends IModel {
        /**
         * The only input is the token. No page or parent-id parameter is declared.
         */
        Observable<HttpResult<List<NewsTypeEntity>>> list(String token);
    }

    public interface Presenter {
        void list(String token);
    }
}
