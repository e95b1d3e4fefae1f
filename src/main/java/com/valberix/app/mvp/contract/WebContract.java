package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WebContract {
    public interface Model extends IModel {
        /**
         * token comes before newsId here and in Presenter.info, so callers must keep that order.
         */
        Observable<HttpResult<NewsEntity>> info(String token,String newsId);
    }

    public interface View extends IView {
        void info(NewsEntity entity);
    }

    public interface Presenter{
        void info(String token,String newsId);
    }
}
