/*
 * Pairs a model, a view and a presenter interface for the user centre, and userInfo, shareInfo and
 * getData appear in all three, each read keyed only by a token.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.DataEntity;
import com.valberix.app.entity.ShareResult;
import com.valberix.app.entity.UserEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

public class UserCentroContract {
    /**
     * Model methods return HttpResult-wrapped Observables, while the View methods below take the
     * bare entity, so the wrapper must be opened before a view method is called.
     */
    public interface Model extends IModel {
        Observable<HttpResult<UserEntity>> userInfo(String token);
        Observable<HttpResult<ShareResult>> shareInfo(String token);
        Observable<HttpResult<DataEntity>> getData(String token);
    }

    public interface View extends IView {
        void userInfo(UserEntity entity);
        void shareInfo(ShareResult result);
        void getData(DataEntity entity);
    }

    public interface Presenter{
        void userInfo(String token);
        void shareInfo(String token);
        void getData(String token);
    }
}
