/*
 * Shows a refreshable list of SysUser entries fetched by MeetingPresenter with the stored user
 * token. A fetch starts when fetchData runs, when the user pulls to refresh, or when the user taps
 * the empty or error view. Results come back through list, and errors through failure. getData
 * sets isRefresh before each request; list and complete read it to decide whether to end the
 * refresh or the load-more indicator and whether to replace or append items.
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
import com.valberix.app.mvp.contract.MeetingContract;
import com.valberix.app.mvp.presenter.MeetingPresenter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseMvpFragment<MeetingPresenter> implements MeetingContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_product_recyclerView)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.msv_statusView)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    private LeaderListAdapter adapter;

    /**
     * Page counter: onRefresh resets it to 1, onLoadMore increments it, and getData shows the
     * full-screen loading state only on page 1.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    private int id;


    public MeetingFragment(){}

    public MeetingFragment(int id){
        this.id = id;
    }


    public static MeetingFragment newInstance(int id) {
        MeetingFragment fragment = new MeetingFragment(id);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.inc_msv_srl_recycler_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LeaderListAdapter(getContext(), new ArrayList<>(), R.layout.item_leader);
        rvProductRecyclerView.setAdapter(adapter);

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is turned off, so the layout does not call onLoadMore and each result replaces
        // the list.
        srlRefreshLayout.setEnableLoadMore(false);
        // Both retry taps rerun getData with the current pageNumber.
        msvStatusView.setEmptyClickListener((v) -> getData());
        msvStatusView.setErrorClickListener((v) -> getData());
    }

    @Override
    public void initData() {

    }

    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        // Only the token is sent; the reply arrives in list or failure.
        mPresenter.list(UserSP.get().getToken());

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setListener(new LeaderListAdapter.MyListener() {
            @Override
            public void itemClick(SysUser user, int position) {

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
    protected MeetingPresenter createPresenter() {
        return new MeetingPresenter();
    }

    /**
     * The first load starts here, since initData is left empty.
     */
    @Override
    public void fetchData() {
        getData();
    }


    @Override
    public void list(List<SysUser> meetingList) {
        // Ends whichever indicator matches the isRefresh value set before the request.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }

        if (isRefresh) {
            // On refresh, a null or empty result shows the empty view and returns before clear, so
            // the adapter keeps its earlier items behind that view.
            if (meetingList == null || meetingList.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }

            msvStatusView.showContent();
            adapter.clear();
            adapter.addAll(meetingList);
        } else {
            msvStatusView.showContent();
            // Appends after the current last item; for example, with 20 items shown, the new page
            // is inserted starting at position 20.
            adapter.addAllAt(adapter.getItemCount(), meetingList);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the running indicator without changing the list or the status view.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
