/*
 * User-list contract keyed by tenantId and type instead of a token. The Model wraps a List of
 * SysUser in HttpResult.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.SysUser;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class LeaderContract {
    public interface View extends IView {
        void list(List<SysUser> sysUserList);
    }

    public interface Model extends IModel {
        /**
         * Both are Strings, so passing type before tenantId still compiles.
         */
        Observable<HttpResult<List<SysUser>>> list(String tenantId, String type);
    }

    public interface Presenter {
        void list(String tenantId, String type);
    }
}
