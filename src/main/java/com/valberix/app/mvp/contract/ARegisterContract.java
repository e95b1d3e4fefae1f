/*
 * Registration contract with two requests, sending a code and registering. Each takes only a
 * RequestBody, and each has a matching View callback.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.UserEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ARegisterContract {
    public interface View extends IView {
        void sendCodeSuccess();
        void registerSuccess(UserEntity userEntity);
    }

    public interface Model extends IModel {
        /**
         * The raw HttpResult declares no payload type, which is why sendCodeSuccess takes no
         * argument.
         */
        Observable<HttpResult> sendCode(RequestBody requestBody);
        Observable<HttpResult<UserEntity>> register(RequestBody requestBody);
    }

    public interface Presenter {
        void sendCode(RequestBody requestBody);
        void register(RequestBody requestBody);
    }
}
