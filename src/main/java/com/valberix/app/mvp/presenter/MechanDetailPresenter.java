/*
 * Serves MechanDetailActivity with two requests to MechanModel. One fetches a list of MechanEntity
 * built from a token and request body, the other one OrginEntity looked up by token and department
 * id. Each stream is composed with RxUtil.translate bound to the view. An RxObserver then reports
 * the data or the error message back to the activity. The two methods share no state here, so they
 * can be called in either order.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.MechanEntity;
import com.valberix.app.entity.OrginEntity;
import com.valberix.app.mvp.contract.MechanContract;
import com.valberix.app.mvp.model.MechanModel;
import com.valberix.app.mvp.view.activity.MechanDetailActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

public class MechanDetailPresenter extends BasePresenter<MechanDetailActivity, MechanModel>
        implements MechanContract.Presenter {

    @Override
    public void list(String token, RequestBody body) {
        // token and body are forwarded unchanged, and the list reaches the view without a
        // null check.
        getModel().list(token, body).compose(RxUtil.<List<MechanEntity>>translate(getView()))
                .subscribe(new RxObserver<List<MechanEntity>>(getView()) {
                    @Override
                    protected void error(int code, String message) {
                        // Only the message is passed on; the numeric code is discarded.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<MechanEntity> mechans) {
                        getView().list(mechans);
                    }
                });
    }

    @Override
    public void detail(String token, String deptId) {
        // The token and deptId reach the model unchanged. As in list, the error code is discarded
        // before the view is called.
        getModel().detail(token, deptId).compose(RxUtil.<OrginEntity>translate(getView()))
                .subscribe(new RxObserver<OrginEntity>(getView()) {
                    @Override
                    protected void error(int code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(OrginEntity orginEntity) {
                        // A null entity produces no callback, so for that case the view gets
                        // neither details nor an error.
                        if (orginEntity != null) {
                            getView().detail(orginEntity);
                        }
                    }
                });
    }

    @Override
    protected MechanModel crateModel() {
        return new MechanModel();
    }
}
