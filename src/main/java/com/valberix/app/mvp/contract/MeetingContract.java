/*
 * Model.list returns an Observable of HttpResult wrapping a List of SysUser, View.list receives it
 * unwrapped, and Presenter.list takes the same token.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.SysUser;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads users for one token. The result reaches the view through list.
 */
public class MeetingContract {
    public interface View extends IView {
        void list(List<SysUser> sysUserList);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<SysUser>>> list(String token);
    }

    public interface Presenter {
        void list(String token);
    }
}
