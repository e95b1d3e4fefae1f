package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.DjIndexContract;
import com.valberix.app.mvp.model.DjIndexModel;
import com.valberix.app.mvp.view.fragment.MCarFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * Loads NewsTypeEntity lists for MCarFragment with a token. HomePresenter implements the same
 * contract with HomeModel instead.
 */
public class DjIndexPresenter extends BasePresenter<MCarFragment, DjIndexModel> implements DjIndexContract.Presenter {
    @Override
    public void list(String token) {
        // token is forwarded unchanged. The error code is discarded and only the message
        // reaches the view.
        getModel().list(token).compose(RxUtil.<List<NewsTypeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsTypeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<NewsTypeEntity> newsTypeEntities) {
                        getView().list(newsTypeEntities);
                    }
                });
    }

    @Override
    protected DjIndexModel crateModel() {
        return new DjIndexModel();
    }
}
