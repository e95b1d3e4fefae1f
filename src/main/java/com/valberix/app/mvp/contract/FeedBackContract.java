package com.valberix.app.mvp.contract;

import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class FeedBackContract {
    public interface View extends IView {
        void feedBack(String result);
    }

    public interface Model extends IModel {
        /**
         * token is passed apart from the body. Anything else the request needs travels in
         * requestBody.
         */
        Observable<HttpResult> feedBack(String token, RequestBody requestBody);
    }

    public interface Presenter {
        void feedBack(String token, RequestBody requestBody);
    }
}
