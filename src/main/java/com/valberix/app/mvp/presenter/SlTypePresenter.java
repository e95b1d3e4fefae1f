/*
 * Loads the news types under a parent id for SlIndexFragment, using the same SlIndexModel and
 * contract as SlIndexPresenter. The one request is composed with RxUtil.translate bound to the
 * fragment. It returns either the type list or the error text.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.SlIndexContract;
import com.valberix.app.mvp.model.SlIndexModel;
import com.valberix.app.mvp.view.fragment.SlIndexFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class SlTypePresenter extends BasePresenter<SlIndexFragment, SlIndexModel>
                            implements SlIndexContract.Presenter {
    @Override
    protected SlIndexModel crateModel() {
        return new SlIndexModel();
    }

    @Override
    public void list(String token, Long parentId) {
        // parentId is a boxed Long, so null reaches the model as is.
        getModel().list(token, parentId)
                .compose(RxUtil.<List<NewsTypeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsTypeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // Only the message text is passed on; the code is dropped.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsTypeEntity> data) {
                        // The list goes to the fragment unchecked.
                        getView().list(data);
                    }
                });
    }
}
