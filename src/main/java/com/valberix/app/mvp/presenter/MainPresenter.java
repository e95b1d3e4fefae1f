/*
 * Pairs MMainActivity with MainModel under MainContract. The crateModel method returns a new
 * MainModel each time it is called.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.mvp.contract.MainContract;
import com.valberix.app.mvp.model.MainModel;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.go.common.mvp.presenter.BasePresenter;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MMainActivity, MainModel> implements MainContract.Presenter {
    @Override
    protected MainModel crateModel() {
        return new MainModel();
    }

    @Override
    public void list(RequestBody body) {

    }
}
