/*
 * Fetches pages of browsing-history news items through HistoryModel and hands them to
 * MyHistoryListActivity. The one request takes this route: the model call, then RxUtil.translate
 * bound to the view, then an RxObserver that sends the list or the error text back to the
 * activity.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.HistoryContract;
import com.valberix.app.mvp.model.HistoryModel;
import com.valberix.app.mvp.view.activity.MyHistoryListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class MyHistoryListPresenter extends BasePresenter<MyHistoryListActivity, HistoryModel>
                                    implements HistoryContract.Presenter {
    /**
     * 浏览历史
     *
     * @param token
     * @param page
     * @param pageSize
     */
    @Override
    public void list(String token, String page, String pageSize) {
        // Token, page and pageSize go to the model unchanged. The paging strings are not validated
        // here.
        getModel().list(token, page, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The numeric error code is discarded; the view gets only the text.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // Unlike the detail presenters, this does not check data for null;
                        // whatever list arrives goes straight to the view.
                        getView().list(data);
                    }
                });
    }

    @Override
    protected HistoryModel crateModel() {
        return new HistoryModel();
    }
}
