/*
 * Password-login contract. The Presenter and Model each take the same RequestBody. The Model
 * returns an Observable of HttpResult wrapping a UserEntity, and the View callback receives a bare
 * UserEntity.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.UserEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ALoginContract {
    public interface View extends IView {
        void loginSuccess(UserEntity userEntity);
    }

    public interface Model extends IModel {
        Observable<HttpResult<UserEntity>> loginByPwd(RequestBody requestBody);
    }

    public interface Presenter {
        void loginByPwd(RequestBody requestBody);
    }
}
