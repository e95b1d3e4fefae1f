/*
 * Loads MechanEntity lists for MechanActivity from MechanModel using a token and a request body.
 * The same model and contract back MechanDetailPresenter. The stream goes through RxUtil.translate
 * bound to the view. An RxObserver then passes the list, or only the error message, back to the
 * activity.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.MechanEntity;
import com.valberix.app.mvp.contract.MechanContract;
import com.valberix.app.mvp.model.MechanModel;
import com.valberix.app.mvp.view.activity.MechanActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

public class MechanPresenter extends BasePresenter<MechanActivity, MechanModel> implements MechanContract.Presenter {

    @Override
    public void list(String token, RequestBody body) {
        // The token and body are forwarded unchanged.
        getModel().list(token, body).compose(RxUtil.<List<MechanEntity>>translate(getView()))
                .subscribe(new RxObserver<List<MechanEntity>>(getView()) {
                    @Override
                    protected void error(int code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<MechanEntity> mechans) {
                        // The list is handed over without a null or empty check.
                        getView().list(mechans);
                    }
                });
    }

    @Override
    protected MechanModel crateModel() {
        return new MechanModel();
    }

    @Override
    public void detail(String token, String deptId) {

    }
}
