/*
 * Password-setting contract. It takes a phone and a password as two plain Strings, not a body. The
 * Model returns an untyped HttpResult, and the View callback has no argument.
 */
package com.valberix.app.mvp.contract;

import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ASettingPwdContract {
    public interface View extends IView {
        void setPwdSuccess();
    }

    public interface Model extends IModel {
        Observable<HttpResult> setPwd(String phone, String password);
    }

    public interface Presenter {
        /**
         * Both parameters are Strings, so swapping phone and password still compiles.
         */
        void setPwd(String phone, String password);
    }
}
