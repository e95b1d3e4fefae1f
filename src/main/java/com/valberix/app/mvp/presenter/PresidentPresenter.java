/*
 * Fetches a list of SysUser records for PredidentFragment, using only the token. list() calls
 * PresidentModel, composes the stream with RxUtil.translate bound to the fragment, and sends back
 * either the users or the error text.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.PresidentContract;
import com.valberix.app.mvp.model.PresidentModel;
import com.valberix.app.mvp.view.fragment.PredidentFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class PresidentPresenter extends BasePresenter<PredidentFragment, PresidentModel>
                                implements PresidentContract.Presenter {

    @Override
    public void list(String token) {
        // The token is the only input; this request has no paging arguments.
        getModel().list(token)
                .compose(RxUtil.<List<SysUser>>translate(getView()))
                .subscribe(new RxObserver<List<SysUser>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The integer code is ignored, and the fragment receives only the text.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<SysUser> data) {
                        // The list is passed on unchecked, so the fragment must handle an empty or
                        // null value.
                        getView().list(data);
                    }
                });
    }

    @Override
    protected PresidentModel crateModel() {
        return new PresidentModel();
    }
}
