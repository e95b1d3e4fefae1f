/*
 * Loads one NewsEntity by id with the user's token through WebModel. It delivers the entity to
 * WebviewActivity's info method, or the error message to its failure method.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.WebContract;
import com.valberix.app.mvp.model.WebModel;
import com.valberix.app.mvp.view.activity.WebviewActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

public class WebPresenter extends BasePresenter<WebviewActivity, WebModel> implements WebContract.Presenter {

    @Override
    public void info(String token, String id) {
        getModel().info(token, id)
                  .compose(RxUtil.translate(getView()))
                  .subscribe(new RxObserver<NewsEntity>(getView()) {
                      @Override
                      protected void error(int code, String msg) {
                          getView().failure(msg);
                      }

                      @Override
                      protected void success(NewsEntity data) {
                          // A null entity after a successful call is dropped without telling the
                          // view, so the activity then receives neither info nor failure.
                          if (data != null) {
                              getView().info(data);
                          }
                      }
                  });
    }

    @Override
    protected WebModel crateModel() {
        // BasePresenter calls this to supply the model behind getModel.
        return new WebModel();
    }
}
