/*
 * Loads SysUser lists for LeaderFragment from LeaderModel using an id and a type. It uses the same
 * view, model and contract as LeaderPresenter and handles results the same way. The stream is
 * composed with RxUtil.translate bound to the view. Success hands the list to the view, and
 * failure passes only the message.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.LeaderContract;
import com.valberix.app.mvp.model.LeaderModel;
import com.valberix.app.mvp.view.fragment.LeaderFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class FederationPresenter extends BasePresenter<LeaderFragment, LeaderModel>
        implements LeaderContract.Presenter {

    @Override
    public void list(String id, String type) {
        // The id and type reach the model unchanged.
        getModel().list(id, type).compose(RxUtil.<List<SysUser>>translate(getView())).subscribe(new RxObserver<List<SysUser>>(getView()) {
            @Override
            protected void error(int code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<SysUser> sysUsers) {
                getView().list(sysUsers);
            }
        });
    }

    @Override
    protected LeaderModel crateModel() {
        return new LeaderModel();
    }
}
