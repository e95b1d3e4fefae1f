/*
 * Shows a paged list of SysUser rows with pull-to-refresh, pull-up loading and a status view for
 * the loading, empty and error states. onRefresh and onLoadMore set pageNumber and the inherited
 * isRefresh flag, then getData shows the loading view for page 1. Results arrive in list, which
 * replaces the rows on a refresh and appends them otherwise. failure and complete stop the
 * matching spinner, so isRefresh must be set before each request.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.LeaderListAdapter;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.LeaderContract;
import com.valberix.app.mvp.presenter.LeaderPresenter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class LeaderFragment extends BaseMvpFragment<LeaderPresenter> implements LeaderContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Page counter that starts at 1; getData treats page 1 as a refresh and any higher page as a
     * load-more.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private int id;
    private LeaderListAdapter adapter;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * The framework calls a public no-argument constructor when it re-creates the fragment; id
     * then keeps its default of 0.
     */
    public LeaderFragment(){

    }

    public LeaderFragment(int id) {
        this.id = id;
    }

    /**
     * Passes id through the constructor and attaches an empty arguments Bundle, so id is held only
     * in the field.
     */
    public static LeaderFragment newInstance(int id){
        LeaderFragment fragment=new LeaderFragment(id);
        fragment.setArguments(new Bundle());
        return fragment ;
    }

    @Override
    protected LeaderPresenter createPresenter() {
        return new LeaderPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.inc_msv_srl_recycler_view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LeaderListAdapter(getContext(), new ArrayList<>(), R.layout.item_leader);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> initData());
    }

    /**
     * Sets the request kind from pageNumber: page 1 shows the loading view and sets isRefresh, and
     * any later page clears it. list, failure and complete read this flag to choose between
     * finishRefresh and finishLoadMore.
     */
    private void getData(){
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses the adapter built in initView, so initView must run before this.
        adapter.setListener(new LeaderListAdapter.MyListener() {
            @Override
            public void itemClick(SysUser item, int pos) {

            }
        });
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // A failed first page shows the error view; a failed later page is asked for again.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
            msvStatusView.showError();
        } else {
            srlRefreshLayout.finishLoadMore();
            // Example: a failed request for page 3 sets pageNumber back to 2, so the next
            // onLoadMore raises it to 3 again instead of 4.
            pageNumber--;
        }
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
        // Resetting to 1 makes getData show the loading view and keep isRefresh true.
        pageNumber = 1;
        getData();
    }

    @Override
    public void fetchData() {
        getData();
    }

    @Override
    public void list(List<SysUser> data) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            // A null or empty first page shows the empty view and leaves the adapter's existing
            // items in place.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                this.adapter.clear();
                this.adapter.addAll(data);
            }
        } else {
            msvStatusView.showContent();
            // Inserting at getItemCount appends after the rows already shown; for example, with 20
            // rows shown, page 2 starts at index 20.
            this.adapter.addAllAt(this.adapter.getItemCount(), data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the spinner that matches the current request and leaves the list and status view
     * untouched.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
