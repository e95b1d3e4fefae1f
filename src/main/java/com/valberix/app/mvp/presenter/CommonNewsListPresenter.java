/*
 * Loads pages of news entities for CommonNewsListActivity through CommonNewsListModel. The list
 * method composes the model's stream with RxUtil.translate bound to the view and subscribes an
 * RxObserver. That observer passes the list to the view on success, or only the message to
 * failure.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.model.CommonNewsListModel;
import com.valberix.app.mvp.view.activity.CommonNewsListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class CommonNewsListPresenter extends BasePresenter<CommonNewsListActivity, CommonNewsListModel>
        implements CommonNewsListContract.Presenter {

    @Override
    public void list(String token, String catId, String pageNum, String pageSize) {
        // All four strings reach the model unchanged. The numeric error code never reaches the
        // view.
        getModel().list(token, catId, pageNum, pageSize).compose(RxUtil.<List<NewsEntity>>translate(getView())).subscribe(new RxObserver<List<NewsEntity>>(getView()) {
            @Override
            protected void error(int code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<NewsEntity> newsEntities) {
                getView().list(newsEntities);
            }
        });
    }

    @Override
    protected CommonNewsListModel crateModel() {
        return new CommonNewsListModel();
    }

}
