/*
 * Sends feedback for FeedBackActivity. The token and request body go to FeedBackModel, and the
 * returned HttpResult comes back through RxUtil.translate to an RxObserver1. Unlike the list
 * presenters, the success path shows the result's own message rather than a data payload.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.mvp.contract.FeedBackContract;
import com.valberix.app.mvp.model.FeedBackModel;
import com.valberix.app.mvp.view.activity.FeedBackActivity;
import com.valberix.app.net.RxObserver1;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.HttpResult;
import com.valberix.go.common.net.rx.RxUtil;

import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackActivity, FeedBackModel>
        implements FeedBackContract.Presenter {


    @Override
    public void feedBack(String token, RequestBody body) {
        // RxObserver1 is built without the view, unlike the RxObserver instances the other
        // presenters here create.
        getModel().feedBack(token, body).compose(RxUtil.<HttpResult>translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(int code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().feedBack(result.getMessage());
            }
        });
    }

    @Override
    protected FeedBackModel crateModel() {
        return new FeedBackModel();
    }
}
