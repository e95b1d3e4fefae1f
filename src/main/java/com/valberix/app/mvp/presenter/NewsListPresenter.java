/*
 * Supplies News1Fragment with pages of news. list() forwards token, typeId, page and pageSize to
 * NewsListModel and applies RxUtil.translate bound to the fragment. It then delivers either the
 * list or the error text back to the fragment.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.NewsListContract;
import com.valberix.app.mvp.model.NewsListModel;
import com.valberix.app.mvp.view.fragment.News1Fragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class NewsListPresenter extends BasePresenter<News1Fragment, NewsListModel>
                                implements NewsListContract.Presenter {

    @Override
    public void list(String token, String typeId, String page, String pageSize) {
        // All four arguments are strings passed through untouched, in the order the model expects.
        getModel().list(token, typeId, page, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The error code is discarded; only the message text is shown to the
                        // fragment.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // No null or empty check is made, so the fragment receives whatever list
                        // the model produced.
                        getView().list(data);
                    }
                });
    }

    @Override
    protected NewsListModel crateModel() {
        return new NewsListModel();
    }
}
