package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SlIndexContract {
    public interface View extends IView {
        void list(List<NewsTypeEntity> newsTypeEntityList);
    }

    public interface Model extends IModel {
        /**
         * topId is a boxed Long, so null can be passed. Because token and topId differ in type,
         * they cannot be swapped unnoticed.
         */
        Observable<HttpResult<List<NewsTypeEntity>>> list(String token, Long topId);
    }

    public interface Presenter {
        void list(String token, Long topId);
    }
}
