/*
 * Runs keyword searches for SearchActivity. list() sends token, keyword, pageNum and pageSize to
 * SearchModel and composes the stream with RxUtil.translate bound to the activity. It returns
 * either the matching news list or the error text.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SearchContract;
import com.valberix.app.mvp.model.SearchModel;
import com.valberix.app.mvp.view.activity.SearchActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity, SearchModel>
                            implements SearchContract.Presenter {

    @Override
    protected SearchModel crateModel() {
        return new SearchModel();
    }

    @Override
    public void list(String token, String keyword, String pageNum, String pageSize) {
        // The keyword is passed exactly as given; it is not trimmed, and an empty keyword is not
        // handled here.
        getModel().list(token, keyword, pageNum, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // Only the error message reaches the activity; the code is dropped.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // Results are forwarded unchecked, so an empty search result reaches the
                        // view as an empty or null list.
                        getView().list(data);
                    }
                });
    }
}
