/*
 * Performs a password login for ALoginActivity. The request body goes to ALoginModel, the stream
 * is composed with RxUtil.translate bound to the view, and either the returned user or the error
 * message is reported back to the activity.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.ALoginContract;
import com.valberix.app.mvp.model.ALoginModel;
import com.valberix.app.mvp.view.activity.ALoginActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import okhttp3.RequestBody;

public class ALoginPresenter extends BasePresenter<ALoginActivity, ALoginModel> implements ALoginContract.Presenter {


    @Override
    protected ALoginModel crateModel() {
        return new ALoginModel();
    }


    /**
     * 密码登录
     */
    @Override
    public void loginByPwd(RequestBody body) {
        getModel().loginByPwd(body).compose(RxUtil.<UserEntity>translate(getView())).subscribe(new RxObserver<UserEntity>(getView()) {
            @Override
            protected void error(int code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(UserEntity user) {
                // A null user triggers neither loginSuccess nor failure, so in that case the view
                // gets no callback at all.
                if (user != null) {
                    getView().loginSuccess(user);
                }
            }
        });

    }
}
