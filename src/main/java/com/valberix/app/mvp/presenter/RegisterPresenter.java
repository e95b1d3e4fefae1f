/*
 * Handles sign-up for ARegisterActivity. register() submits the prepared body through
 * RegisterModel and returns the created UserEntity. sendCode() requests a verification code. Both
 * pass through RxUtil.translate bound to the activity, and neither takes a token. Failures of
 * either go to the same failure() as text, so the activity cannot tell them apart from that call.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.ARegisterContract;
import com.valberix.app.mvp.model.RegisterModel;
import com.valberix.app.mvp.view.activity.ARegisterActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.app.net.RxObserver1;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.HttpResult;
import com.valberix.go.common.net.rx.RxUtil;

import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<ARegisterActivity, RegisterModel>
                            implements ARegisterContract.Presenter{
    /**
     * 注册
     *
     * @param body
     */
    @Override
    public void register(RequestBody body) {
        // The caller builds the body's fields, and they are sent unchanged.
        getModel().register(body)
                .compose(RxUtil.<UserEntity>translate(getView()))
                .subscribe(new RxObserver<UserEntity>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // Only the error text is forwarded; the code is ignored.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(UserEntity data) {
                        // A null user is ignored: neither registerSuccess() nor failure() is
                        // called.
                        if (data != null) {
                            getView().registerSuccess(data);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param body
     */
    @Override
    public void sendCode(RequestBody body) {
        getModel().sendCode(body)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        // The HttpResult and its message are discarded; the view is told only that
                        // the request succeeded.
                        getView().sendCodeSuccess();
                    }
                });
    }

    @Override
    protected RegisterModel crateModel() {
        return new RegisterModel();
    }
}
