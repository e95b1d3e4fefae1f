/*
 * Contract pairing a category-type request with a paged news list. Each Model call returns an
 * Observable of HttpResult wrapping a list. Each has a Presenter method with the same parameters
 * and a View callback that takes the bare list.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ScienceListContract {
    public interface View extends IView {
        void typeList(List<NewsTypeEntity> newsTypeEntityList);

        void list(List<NewsEntity> newsEntityList);
    }

    public interface Model extends IModel {
        /**
         * pid is a boxed Long, so it accepts null. list, by contrast, takes its category id as the
         * String catId.
         */
        Observable<HttpResult<List<NewsTypeEntity>>> typeList(String token, Long pid);

        /**
         * All four parameters are Strings, so their order is not checked by the compiler.
         */
        Observable<HttpResult<List<NewsEntity>>> list(String token, String catId, String pageNum, String pageSize);
    }

    public interface Presenter {
        void typeList(String token, Long pid);

        void list(String token, String catId, String pageNum, String pageSize);
    }
}
