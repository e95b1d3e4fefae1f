/*
 * Requests a page of news entities for CardNewsListActivity through CommonNewsListModel and
 * reports the outcome back to that activity. The list method gets the model built by crateModel,
 * composes the request stream with RxUtil.translate bound to the view, and subscribes an
 * RxObserver that calls the view's list or failure method.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.model.CommonNewsListModel;
import com.valberix.app.mvp.view.activity.CardNewsListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class ACardNewsListPresenter extends BasePresenter<CardNewsListActivity, CommonNewsListModel>
        implements CommonNewsListContract.Presenter {

    @Override
    public void list(String token, String catId, String pageNum, String pageSize) {
        // The four strings reach the model unchanged. The error path keeps only the message and
        // drops the numeric code.
        getModel().list(token, catId, pageNum, pageSize).compose(RxUtil.<List<NewsEntity>>translate(getView())).subscribe(new RxObserver<List<NewsEntity>>(getView()) {
            @Override
            protected void error(int code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<NewsEntity> newsEntities) {
                // The list goes to the view as received, with no null or empty check.
                getView().list(newsEntities);
            }
        });
    }

    @Override
    protected CommonNewsListModel crateModel() {
        return new CommonNewsListModel();
    }
}
