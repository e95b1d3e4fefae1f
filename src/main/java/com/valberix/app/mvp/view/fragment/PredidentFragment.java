/*
 * Shows a list of SysUser entries from PresidentPresenter with pull-to-refresh only, since
 * initView turns load-more off. fetchData and the status view's retry taps go through getData,
 * which sends just the user token. Replies come back in list, which replaces the items on a
 * refresh, or in failure, which shows the error view.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.LeaderListAdapter;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.PresidentContract;
import com.valberix.app.mvp.presenter.PresidentPresenter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class PredidentFragment extends BaseMvpFragment<PresidentPresenter> implements PresidentContract.View , OnRefreshListener, OnLoadMoreListener {

    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    private LeaderListAdapter adapter;
    /**
     * While load-more is off, pageNumber stays at 1, so getData treats each request as a refresh.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private int id;

    public PredidentFragment(){}

    public PredidentFragment(int id){this.id = id;}

    public static PredidentFragment newInstance(int id){
        PredidentFragment fragment = new PredidentFragment(id);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PresidentPresenter createPresenter() {
        return new PresidentPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.inc_msv_srl_recycler_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LeaderListAdapter(getContext(), new ArrayList<SysUser>(), R.layout.item_leader);
        rvProductRecyclerView.setAdapter(adapter);
        // 下拉刷新
        srlRefreshLayout.setOnRefreshListener(this);
        // 上拉加载更多
        srlRefreshLayout.setOnLoadMoreListener(this);
        // The load-more listener is still registered, but with loading disabled the layout does
        // not start it.
        srlRefreshLayout.setEnableLoadMore(false);

        // A retry from the empty or error view repeats the first-load request.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());

    }

    private void getData() {
        // Page 1 brings up the full-screen loading view and marks the request as a refresh, which
        // list then uses to replace the items rather than append to them.
        if (pageNumber == 1) {
            //初始布局
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        // No page number or size is sent; the request depends on the token alone.
        mPresenter.list(UserSP.get().getToken());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setListener(new LeaderListAdapter.MyListener() {
            @Override
            public void itemClick(SysUser leader, int position) {

            }
        });
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // Load-more is off, so every request here is a refresh.
        srlRefreshLayout.finishRefresh();
        msvStatusView.showError();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void fetchData() {
        getData();
    }

    @Override
    public void list(List<SysUser> data) {
        // The spinner the request started is stopped before the list is touched.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }

        if (isRefresh) {
            // On a refresh, null or empty data shows the empty view and keeps the old items;
            // otherwise the adapter is cleared and refilled.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(data);
            }
        }else{
            msvStatusView.showContent();
            // The append branch adds after the last current item.
            adapter.addAllAt(adapter.getItemCount(), data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the refresh or load-more animation chosen by isRefresh, the same first step list
     * takes, without changing the items or the status view.
     */
    public void complete(){
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

}
