/*
 * Shows a screen in the shared list layout under a history-type presenter, with white status and
 * navigation bars and dark status-bar text. It implements the view contract, but list() does
 * nothing with delivered entries. failure only hides the loading indicator and shows the message
 * as a toast.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.HistoryContract;
import com.valberix.app.mvp.presenter.HistoryPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;

import java.util.List;

public class OrganActivity  extends BaseMvpActivity<HistoryPresenter>
        implements HistoryContract.View {

    @Override
    public void failure(String s) {
        dismissLoading();
        toast(s);
    }


    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The first builder only turns off navigation-bar handling. The second sets the bar
        // colours and fits content inside the system bars.
        ImmersionBar.with(this).navigationBarEnable(false).init();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }


    @Override
    public void list(List<NewsEntity> listEntities) {


    }
}
