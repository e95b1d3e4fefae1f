/*
 * Contract for a list and a detail request. The list returns many MechanEntity items, filtered by
 * a token and a body. The detail returns one OrginEntity looked up by deptId. Each Model call has
 * a Presenter method with the same parameters and a View callback for its unwrapped payload.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.MechanEntity;
import com.valberix.app.entity.OrginEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MechanContract {
    public interface View extends IView {
        void list(List<MechanEntity> mechanEntityList);

        void detail(OrginEntity orginEntity);
    }

    public interface Model extends IModel {
        /**
         * The filter travels in the request body, and the token is passed separately.
         */
        Observable<HttpResult<List<MechanEntity>>> list(String token, RequestBody requestBody);

        /**
         * token comes first, then deptId. Both are Strings, so reversing them still compiles.
         */
        Observable<HttpResult<OrginEntity>> detail(String token, String deptId);
    }

    public interface Presenter {
        void list(String token, RequestBody requestBody);

        void detail(String token, String deptId);
    }

}
