/*
 * Loads NewsTypeEntity lists for MHomeFragment from HomeModel. It implements DjIndexContract, the
 * same contract DjIndexPresenter implements with DjIndexModel. The list method composes the
 * model's stream with RxUtil.translate bound to the view, then subscribes an RxObserver that also
 * receives the view.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.DjIndexContract;
import com.valberix.app.mvp.model.HomeModel;
import com.valberix.app.mvp.view.fragment.MHomeFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

public class HomePresenter extends BasePresenter<MHomeFragment, HomeModel> implements DjIndexContract.Presenter {

    @Override
    public void list(String token) {
        // token goes to the model as given. The view receives the list directly, or the message
        // on failure.
        getModel().list(token).compose(RxUtil.<List<NewsTypeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsTypeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String message) {
                        // The numeric code is dropped here, so the view sees only the message.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<NewsTypeEntity> newsTypeEntities) {
                        // No null or empty check is made before the list is handed over.
                        getView().list(newsTypeEntities);
                    }
                });
    }

    @Override
    protected HomeModel crateModel() {
        return new HomeModel();
    }
}
