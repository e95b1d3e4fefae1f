/*
 * Gives a BaseFragment a presenter plus the same paging fields as BaseMvpActivity.
 */
package com.valberix.go.common.mvp.view.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.mvp.view.IView;

/**
 * Fragment with a presenter. The presenter is created and attached in onCreate, before the view
 * and initView, and detached in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {

    protected P mPresenter;

    /**
     * true 表示下拉刷新，false 表示加载更多
     */
    protected boolean isRefresh = true;

    protected int pageNumber = 1;

    protected int pageSize = 20;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must return non-null; attach receives this fragment as the IView.
        mPresenter = createPresenter();
        mPresenter.attach(this);
    }

    @Override
    public void onDestroy() {
        // Tied to onDestroy rather than onDestroyView, so the presenter outlives a view that is
        // torn down and rebuilt, for example on a back-stack return.
        mPresenter.detach();
        super.onDestroy();
    }
}
