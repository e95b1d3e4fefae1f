/*
 * Adds a presenter to BaseActivity, plus paging state for list screens: isRefresh, pageNumber
 * starting at 1 and pageSize of 20.
 */
package com.valberix.go.common.mvp.view.act;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.mvp.view.IView;

/**
 * Screen with a presenter. The presenter is created and attached before BaseActivity.onCreate
 * runs initView, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    /**
     * true 表示下拉刷新，false 表示加载更多
     */
    protected boolean isRefresh = true;

    protected int pageNumber = 1;

    protected int pageSize = 20;

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // createPresenter must return non-null; attach receives this activity as the IView.
        mPresenter = createPresenter();
        mPresenter.attach(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before BaseActivity's cleanup dismisses loading and unbinds
        // the views.
        mPresenter.detach();
        super.onDestroy();
    }
}
