/*
 * Category-list contract whose only input is a RequestBody. The Model returns an Observable of
 * HttpResult wrapping a List of NewsTypeEntity, and View.list receives the bare list.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MainContract {
    public interface View extends IView {
        void list(List<NewsTypeEntity> newsTypeEntityList);
    }

    public interface Model extends IModel {
        /**
         * Unlike the token-based type lists, the filter here goes entirely in the request body.
         */
        Observable<HttpResult<List<NewsTypeEntity>>> list(RequestBody requestBody);
    }

    public interface Presenter {
        /**
         * Takes the same body as the Model call. No token is declared separately, so any
         * credential must go in the body.
         */
        void list(RequestBody requestBody);
    }
}
