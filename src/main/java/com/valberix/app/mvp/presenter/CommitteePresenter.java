/*
 * Fetches SysUser lists for ComitteeFragment from CommitteeModel by token, through two entry
 * points. The list and list1 methods call different model methods but handle results the same way.
 * Each stream is composed with RxUtil.translate bound to the view. Success goes to the view's
 * single list method, and failure passes only the message.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.CommitteeContract;
import com.valberix.app.mvp.model.CommitteeModel;
import com.valberix.app.mvp.view.fragment.ComitteeFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class CommitteePresenter extends BasePresenter<ComitteeFragment, CommitteeModel> implements CommitteeContract.Presenter {

    @Override
    public void list(String token) {
        getModel().list(token).compose(RxUtil.<List<SysUser>>translate(getView())).subscribe(new RxObserver<List<SysUser>>(getView()) {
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

    /**
     * Differs from list only in the model call. Both deliver to getView().list, so the view cannot
     * tell from the callback which request a result came from.
     */
    @Override
    public void list1(String token) {
        getModel().list1(token).compose(RxUtil.<List<SysUser>>translate(getView())).subscribe(new RxObserver<List<SysUser>>(getView()) {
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
    protected CommitteeModel crateModel() {
        return new CommitteeModel();
    }

}
