/*
 * Fetches one page of news entries for a category and hands them to VedioListFragment. It goes
 * through NewsModel with the same translate-then-subscribe pattern as the other presenters, and
 * the page number and size travel to the model as strings.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.NewsContract;
import com.valberix.app.mvp.model.NewsModel;
import com.valberix.app.mvp.view.fragment.VedioListFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class VedioListPresenter extends BasePresenter<VedioListFragment, NewsModel> implements NewsContract.Presenter {
    @Override
    protected NewsModel crateModel() {
        return new NewsModel();
    }

    @Override
    public void list(String token, String catId, String pageNum, String pageSize) {
        getModel().list(token, catId, pageNum, pageSize)
                  .compose(RxUtil.translate(getView()))
                  .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                      @Override
                      protected void error(int code, String msg) {
                          getView().failure(msg);
                      }

                      @Override
                      protected void success(List<NewsEntity> data) {
                          // There is no null check here, unlike the single-item presenters, so the
                          // fragment's list method must cope with a null or empty list.
                          getView().list(data);
                      }
                  });
    }
}
