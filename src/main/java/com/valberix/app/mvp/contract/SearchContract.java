/*
 * Paged search contract. The Model returns an Observable of HttpResult wrapping a List of
 * NewsEntity, and View.list receives the unwrapped list.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public class SearchContract {
    public interface View extends IView {
        void list(List<NewsEntity> newsEntityList);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<NewsEntity>>> list(String token, @Query("articleTitle") String articleTitle, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }

    public interface Presenter {
        void list(String token, @Query("keywords") String articleTitle, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }

}
