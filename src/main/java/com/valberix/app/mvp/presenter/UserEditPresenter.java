/*
 * Presenter for the user edit screen. Each of its three calls asks UserEditeModel for an
 * observable, passes it through RxUtil.translate bound to the view, and subscribes an observer
 * that sends the outcome back to UserEditActivity. Errors from any call reach the view's failure
 * method as the message only; the numeric code is dropped. crateModel supplies the model that
 * getModel returns, so the base class must have created it before any request runs.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.UploadEntity;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.EditUserContract;
import com.valberix.app.mvp.model.UserEditeModel;
import com.valberix.app.mvp.view.activity.UserEditActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.app.net.RxObserver1;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.HttpResult;
import com.valberix.go.common.net.rx.RxUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserEditPresenter extends BasePresenter<UserEditActivity, UserEditeModel> implements
        EditUserContract.Presenter {

    @Override
    public void userInfo(String token) {
        getModel().userInfo(token)
                  .compose(RxUtil.translate(getView()))
                  .subscribe(new RxObserver<UserEntity>(getView()) {
                      @Override
                      protected void error(int code, String msg) {
                          getView().failure(msg);
                      }

                      @Override
                      protected void success(UserEntity data) {
                          // A successful response with a null payload is ignored, so the view gets
                          // neither userInfo nor failure in that case.
                          if (data != null) {
                              getView().userInfo(data);
                          }
                      }
                  });
    }

    @Override
    public void userEdit(String token, RequestBody body) {
        getModel().userEdit(token, body)
                  .compose(RxUtil.translate(getView()))
                  .subscribe(new RxObserver1() {
                      @Override
                      protected void error(int code, String msg) {
                          getView().failure(msg);
                      }

                      @Override
                      protected void success(HttpResult data) {
                          // Only the server's message text reaches the view. The edited user is
                          // not handed back, so fresh data needs another userInfo call.
                          getView().userEdit(data.getMessage());
                      }
                  });
    }

    @Override
    public void uploadImg(MultipartBody.Part file, String token) {

        getModel().uploadImg(file, token)
                  .compose(RxUtil.translate(getView()))
                  .subscribe(new RxObserver<UploadEntity>(getView()) {
                      @Override
                      protected void error(int code, String msg) {
                          getView().failure(msg);
                      }

                      @Override
                      protected void success(UploadEntity data) {
                          // Uses the same null guard as userInfo: an upload that succeeds with no
                          // body produces no callback at all.
                          if (data != null) {
                              getView().uploadImg(data);
                          }
                      }
                  });
    }

    @Override
    protected UserEditeModel crateModel() {
        return new UserEditeModel();
    }

}
