/*
 * Fetches news entities for AwardsListActivity through CommonNewsListModel, the model the other
 * news list presenters here also use. The list method sends the request and passes the stream
 * through RxUtil.translate with the view. The observer then calls the view's list on success, or
 * failure with the message otherwise.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.model.CommonNewsListModel;
import com.valberix.app.mvp.view.activity.AwardsListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class AwardsListPresenter extends BasePresenter<AwardsListActivity, CommonNewsListModel>
        implements CommonNewsListContract.Presenter {

    @Override
    public void list(String token, String catId, String pageNum, String pageSize) {
        // Token, catId, pageNum and pageSize are passed through as given. The failure path forwards just
        // the message and discards the code.
        getModel().list(token, catId, pageNum, pageSize).compose(RxUtil.<List<NewsEntity>>translate(getView())).subscribe(new RxObserver<List<NewsEntity>>(getView()) {
            @Override
            protected void error(int code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<NewsEntity> newsEntities) {
                // The list reaches the view without a null or empty check, so an empty page
                // arrives as an empty list.
                getView().list(newsEntities);
            }
        });
    }

    @Override
    protected CommonNewsListModel crateModel() {
        return new CommonNewsListModel();
    }

}
