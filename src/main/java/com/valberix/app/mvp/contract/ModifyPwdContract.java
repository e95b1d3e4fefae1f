/*
 * Password-change contract with two steps: sending a code, then modifying the password. Both Model
 * calls return raw HttpResult, and their View callbacks each take a String.
 */
package com.valberix.app.mvp.contract;

import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ModifyPwdContract {
    public interface View extends IView {
        void sendCode(String result);
        void modifyPwd(String result);
    }

    public interface Model extends IModel {
        /**
         * Declares no token, unlike modifyPwd, so everything this request needs goes in the body.
         */
        Observable<HttpResult> sendCode(RequestBody requestBody);
        /**
         * token is passed apart from the request body.
         */
        Observable<HttpResult> modifyPwd(String token, RequestBody requestBody);
    }

    public interface Presenter {
        void sendCode(RequestBody requestBody);
        void modifyPwd(String token, RequestBody requestBody);
    }
}
