/*
 * Supplies MMeFragment with three independent pieces of data for a token: the user profile, share
 * information and a DataEntity. Each method runs its own UserCentroModel request through
 * RxUtil.translate bound to the fragment. A non-null result goes to the view method of the same
 * name, and any error goes as text to the shared failure(). A null result from any of the three is
 * dropped without calling the view.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.DataEntity;
import com.valberix.app.entity.ShareResult;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.UserCentroContract;
import com.valberix.app.mvp.model.UserCentroModel;
import com.valberix.app.mvp.view.fragment.MMeFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

public class UserCentroPresenter extends BasePresenter<MMeFragment, UserCentroModel>
                                    implements UserCentroContract.Presenter {
    @Override
    public void userInfo(String token) {
        // The token is the only input for the profile request.
        getModel().userInfo(token)
                .compose(RxUtil.<UserEntity>translate(getView()))
                .subscribe(new RxObserver<UserEntity>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The integer code is ignored. The same failure() also handles shareInfo
                        // and getData errors, so the fragment cannot tell which request failed.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(UserEntity data) {
                        // If the user is null, neither userInfo() nor failure() is called.
                        if (data != null) {
                            getView().userInfo(data);
                        }
                    }
                });
    }

    @Override
    public void shareInfo(String token) {
        // Runs independently of userInfo; either may finish first.
        getModel().shareInfo(token)
                .compose(RxUtil.<ShareResult>translate(getView()))
                .subscribe(new RxObserver<ShareResult>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(ShareResult data) {
                        // A null ShareResult produces no call to the view at all.
                        if (data != null) {
                            getView().shareInfo(data);
                        }
                    }
                });
    }

    @Override
    public void getData(String token) {
        // Like the other two requests, this needs only the token.
        getModel().getData(token)
                .compose(RxUtil.<DataEntity>translate(getView()))
                .subscribe(new RxObserver<DataEntity>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(DataEntity data) {
                        // A null DataEntity is dropped without reaching getData() or failure().
                        if (data != null) {
                            getView().getData(data);
                        }
                    }
                });
    }

    @Override
    protected UserCentroModel crateModel() {
        return new UserCentroModel();
    }
}
