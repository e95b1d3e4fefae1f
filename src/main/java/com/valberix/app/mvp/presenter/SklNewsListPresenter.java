/*
 * Supplies SklNewsListActivity with pages of news. list() forwards token, typeId, page and
 * pageSize to SklNewsListModel and applies RxUtil.translate bound to the activity. It then hands
 * the resulting list or the error text back.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SklNewsListContract;
import com.valberix.app.mvp.model.SklNewsListModel;
import com.valberix.app.mvp.view.activity.SklNewsListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class SklNewsListPresenter extends BasePresenter<SklNewsListActivity, SklNewsListModel>
                            implements SklNewsListContract.Presenter {
    @Override
    public void list(String token, String typeId, String page, String pageSize) {
        // All four arguments are strings passed through untouched, in the order the model takes
        // them.
        getModel().list(token, typeId, page, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The integer code is ignored, and only the message text is forwarded.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // The list is passed to the view with no null or empty check.
                        getView().list(data);
                    }
                });
    }

    @Override
    protected SklNewsListModel crateModel() {
        return new SklNewsListModel();
    }
}
