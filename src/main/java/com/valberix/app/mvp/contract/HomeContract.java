package com.valberix.app.mvp.contract;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * One token goes in, and a list of NewsTypeEntity comes out through View.list.
 */
public class HomeContract {
    public interface View extends IView {
        void list(List<NewsTypeEntity> newsTypeEntityList);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<NewsTypeEntity>>> list(String token);
    }

    public interface Presenter {
        void list(String token);
    }
}
