/*
 * Loads pages of news entities for Index1NewsListActivity from IndexCardListModel under
 * CardListContract. The list method composes the model's stream with RxUtil.translate bound to the
 * view. An RxObserver then passes the list, or just the error message, back to the activity.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CardListContract;
import com.valberix.app.mvp.model.IndexCardListModel;
import com.valberix.app.mvp.view.activity.Index1NewsListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class Index1NewsListPresenter extends BasePresenter<Index1NewsListActivity, IndexCardListModel>
        implements CardListContract.Presenter {

    @Override
    public void list(String token, String type, String pageNum, String pageSize) {
        // The type argument takes the place of the catId used by the CommonNewsListContract
        // presenters. All four strings reach the model unchanged.
        getModel().list(token, type, pageNum, pageSize).compose(RxUtil.<List<NewsEntity>>translate(getView())).subscribe(new RxObserver<List<NewsEntity>>(getView()) {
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
    protected IndexCardListModel crateModel() {
        return new IndexCardListModel();
    }
}
