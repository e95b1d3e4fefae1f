/*
 * Loads the news types under a parent id for PeriodicalNewsListActivity. It reuses SlIndexModel
 * and SlIndexContract, which SlIndexPresenter and SlTypePresenter also use with other views. The
 * one request calls the model, applies RxUtil.translate bound to the activity, and returns the
 * type list or the error text.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.SlIndexContract;
import com.valberix.app.mvp.model.SlIndexModel;
import com.valberix.app.mvp.view.activity.PeriodicalNewsListActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class PeriodicalPresenter extends BasePresenter<PeriodicalNewsListActivity, SlIndexModel>
                            implements SlIndexContract.Presenter {
    @Override
    protected SlIndexModel crateModel() {
        return new SlIndexModel();
    }

    @Override
    public void list(String token, Long parentId) {
        // parentId is a boxed Long, so null can be passed; it reaches the model unchanged.
        getModel().list(token, parentId)
                .compose(RxUtil.<List<NewsTypeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsTypeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // Only the error text is forwarded; the code is dropped.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsTypeEntity> data) {
                        // The list goes to the view without a null or empty check.
                        getView().list(data);
                    }
                });
    }
}
