/*
 * Pairs HistoryActivity with HistoryModel under HistoryContract. The crateModel method supplies a
 * new HistoryModel instance, the only model this presenter works with.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.mvp.contract.HistoryContract;
import com.valberix.app.mvp.model.HistoryModel;
import com.valberix.app.mvp.view.activity.HistoryActivity;
import com.valberix.go.common.mvp.presenter.BasePresenter;

public class HistoryPresenter extends BasePresenter<HistoryActivity, HistoryModel> implements HistoryContract.Presenter {
    @Override
    protected HistoryModel crateModel() {
        return new HistoryModel();
    }

    @Override
    public void list(String token, String page, String pageSize) {

    }
}
