package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.MeetingContract;
import com.valberix.app.mvp.model.MeetingModel;
import com.valberix.app.mvp.view.fragment.MeetingFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * Loads SysUser lists by token for MeetingFragment through MeetingModel.
 */
public class MeetingPresenter extends BasePresenter<MeetingFragment, MeetingModel>
        implements MeetingContract.Presenter {

    @Override
    public void list(String token) {
        // The token is passed through unchanged. Success hands the list to the view, and failure only
        // the message.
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

    @Override
    protected MeetingModel crateModel() {
        return new MeetingModel();
    }
}
