/*
 * Serves BaseScienceListActivity with two kinds of data from ScienceModel: a page of news items
 * for a type id, and the news types under a parent id. Each request is independent and goes
 * through RxUtil.translate bound to the activity. Results go to list() or typeList(), and errors
 * go to the shared failure() as text.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.ScienceListContract;
import com.valberix.app.mvp.model.ScienceModel;
import com.valberix.app.mvp.view.activity.BaseScienceListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class SciencePresenter extends BasePresenter<BaseScienceListActivity, ScienceModel>
                                implements ScienceListContract.Presenter {
    @Override
    public void list(String token, String typeId, String page, String pageSize) {
        // typeId and the paging values are strings passed through unchanged.
        getModel().list(token, typeId, page, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The integer code is discarded. This same failure() also receives
                        // typeList errors.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // News items are forwarded without a null or empty check.
                        getView().list(data);
                    }
                });
    }

    @Override
    public void typeList(String token, Long parentId) {
        // parentId is a boxed Long, so null can be passed and reaches the model as is.
        getModel().typeList(token, parentId)
                .compose(RxUtil.<List<NewsTypeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsTypeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsTypeEntity> data) {
                        // Types arrive through typeList(), apart from the news page delivered by
                        // list().
                        getView().typeList(data);
                    }
                });
    }

    @Override
    protected ScienceModel crateModel() {
        return new ScienceModel();
    }
}
