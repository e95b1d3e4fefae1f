/*
 * Shows the shared list layout with white status and navigation bars, and creates a
 * HistoryPresenter as its presenter. When the presenter reports a failure, the loading indicator
 * is dismissed and the message is shown as a toast.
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

public class HistoryActivity extends BaseMvpActivity<HistoryPresenter> implements HistoryContract.View {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Dark status bar icons stay readable on the white bar, and fitsSystemWindows keeps the
        // content from being drawn under it.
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
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void list(List<NewsEntity> list) {

    }
}
