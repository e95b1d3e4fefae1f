/*
 * Loads a page of collected news items for MyCollectListActivity. list() asks MyCollectModel for
 * the page, composes the stream with RxUtil.translate bound to the view, and passes either the
 * resulting list or the error text back to the activity.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.MyCollectContract;
import com.valberix.app.mvp.model.MyCollectModel;
import com.valberix.app.mvp.view.activity.MyCollectListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class MyCollectListPresenter extends BasePresenter<MyCollectListActivity, MyCollectModel>
        implements MyCollectContract.Presenter {

    @Override
    public void list(String token, String page, String pageSize) {
        // page and pageSize are strings passed through without parsing or range checks.
        getModel().list(token, page, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // Only the error text reaches the view; the integer code is ignored.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // The list is forwarded with no null or empty check, so the activity must
                        // handle both cases.
                        getView().list(data);
                    }
                });
    }

    @Override
    protected MyCollectModel crateModel() {
        return new MyCollectModel();
    }
}
