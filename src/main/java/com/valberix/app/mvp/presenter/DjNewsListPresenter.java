/*
 * Loads pages of news entities for DjNewsListFragment from NewsModel under NewsContract. The list
 * method composes the model's stream with RxUtil.translate bound to the view, then an RxObserver
 * hands the list, or just the error message, back to the fragment.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.NewsContract;
import com.valberix.app.mvp.model.NewsModel;
import com.valberix.app.mvp.view.fragment.DjNewsListFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class DjNewsListPresenter extends BasePresenter<DjNewsListFragment, NewsModel> implements NewsContract.Presenter {

    @Override
    protected NewsModel crateModel() {
        return new NewsModel();
    }

    @Override
    public void list(String token, String catId, String pageNum, String pageSize) {
        // Token, catId, pageNum and pageSize are forwarded to the model as given.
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
}
