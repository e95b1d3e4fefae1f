/*
 * User-list contract with two parallel requests that have identical signatures. Each takes a
 * token, and the Model wraps a List of SysUser in HttpResult.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.SysUser;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CommitteeContract {
    public interface View extends IView {
        void list(List<SysUser> sysUserList);

        void list1(List<SysUser> sysUserList);
    }

    public interface Model extends IModel {
        /**
         * list and list1 differ only in name, so the right result is picked by which method is
         * called.
         */
        Observable<HttpResult<List<SysUser>>> list(String token);

        Observable<HttpResult<List<SysUser>>> list1(String token);
    }

    public interface Presenter {
        void list(String token);

        void list1(String token);
    }
}
