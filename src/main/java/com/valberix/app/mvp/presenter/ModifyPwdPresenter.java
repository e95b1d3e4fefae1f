/*
 * Drives the password-change screen. Each public method starts a model request, passes the stream
 * through RxUtil.translate bound to the view, and reports the outcome to ModifyPwdActivity. On
 * failure, both requests pass only the error text to the same failure() method. On success, each
 * passes the server's message string to the view method that has the request's name.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.mvp.contract.ModifyPwdContract;
import com.valberix.app.mvp.model.ModifyPwdModel;
import com.valberix.app.mvp.view.activity.ModifyPwdActivity;
import com.valberix.app.net.RxObserver1;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.HttpResult;
import com.valberix.go.common.net.rx.RxUtil;

import okhttp3.RequestBody;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdActivity, ModifyPwdModel>
                                implements ModifyPwdContract.Presenter {
    /**
     * 修改密码
     *
     * @param token
     */
    @Override
    public void modifyPwd(String token, RequestBody body) {
        // The token and the prepared request body go to the model unchanged; the caller builds the
        // body's fields.
        getModel().modifyPwd(token, body)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(int code, String error) {
                        // The integer code is dropped, so the view sees only the message text.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        // Only the message field of the HttpResult reaches the view; the rest of
                        // the response is discarded.
                        getView().modifyPwd(data.getMessage());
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
        // Unlike modifyPwd, this request takes no token, so only the body is sent.
        getModel().sendCode(body)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        // The same failure() receives errors from both requests, so the view
                        // cannot tell from that call which request failed.
                        getView().sendCode(data.getMessage());
                    }
                });
    }

    @Override
    protected ModifyPwdModel crateModel() {
        return new ModifyPwdModel();
    }
}
