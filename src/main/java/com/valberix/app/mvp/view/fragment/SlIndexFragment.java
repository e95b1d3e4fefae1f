/*
 * Shows one category's list of NewsTypeEntity items in a recycler view, with pull-to-refresh and a
 * status view for loading, empty and error states. The category id arrives in the "catId"
 * argument, which initView reads before anything is requested. fetchData, onRefresh and the retry
 * taps all go through getData, which hands the user token and that id to the presenter. The
 * presenter answers through list or failure. Both stop the refresh animation and choose what the
 * status view shows, using the inherited isRefresh flag.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.SlZXListAdapter;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.SlIndexContract;
import com.valberix.app.mvp.presenter.SlTypePresenter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表 Fragment
 */
public class SlIndexFragment extends BaseMvpFragment<SlTypePresenter>
        implements SlIndexContract.View, OnRefreshListener, OnLoadMoreListener {

    RecyclerView rvProductRecyclerView;

    SmartRefreshLayout srlRefreshLayout;

    MultiStatusView msvStatusView;

    SlZXListAdapter adapter;
    /**
     * The category id sent to the presenter; initView overwrites whatever a constructor stored
     * with the "catId" argument.
     */
    int type;

    public SlIndexFragment(int type) {
        this.type = type;
    }

    /**
     * The no-argument constructor is the one Android uses when it recreates a fragment, so type
     * then comes only from the arguments.
     */
    public SlIndexFragment() {}


    @Override
    protected SlTypePresenter createPresenter() {
        return new SlTypePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.inc_msv_srl_recycler_view;
    }

    /**
     * type is kept in the arguments too, so a page the system recreates asks for the same category.
     */
    public static SlIndexFragment newInstance(int type) {
        SlIndexFragment fragment = new SlIndexFragment(type);
        Bundle args = new Bundle();
        args.putInt("catId", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {
        //请求数据
        getData();
    }
    private void getData(){
        // The int id is widened to long for the presenter's list call.
        mPresenter.list(UserSP.get().getToken(), (long)type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Needs the arguments set by newInstance; a fragment built with a constructor alone has
        // null arguments, and this call throws.
        type = getArguments().getInt("catId");
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SlZXListAdapter(getContext(), new ArrayList<>(), R.layout.item_slzx);
        rvProductRecyclerView.setAdapter(adapter);
        //监听刷新控件
        srlRefreshLayout.setOnRefreshListener(this);
        // With load-more off, onLoadMore is never triggered and only pull-to-refresh starts new
        // requests.
        srlRefreshLayout.setEnableLoadMore(false);
        // Tapping the empty or error view repeats the same request for the same category.
        msvStatusView.setEmptyClickListener(view -> getData());
        msvStatusView.setErrorClickListener(view -> getData());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void list(List<NewsTypeEntity> list){
        Log.d("获取分类数据：", JSON.toJSONString(list));
        // Stops whichever animation matches the kind of request that just returned.
        if(isRefresh){
            srlRefreshLayout.finishRefresh();
        }else{
            srlRefreshLayout.finishLoadMore();
        }
        if(isRefresh){
            // A null or empty refresh result shows the empty view and leaves the adapter's old
            // items untouched.
            if(list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            }else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        }else{
            msvStatusView.showContent();
            // On a non-refresh response, items are appended after the current last item instead of
            // replacing the list.
            adapter.addAllAt(adapter.getItemCount(), list) ;
        }
    }

    @Override
    public void failure(String msg){
        // Hides the loading indicator and shows the error text before the status view switches to
        // its error state.
        dismissLoading();
        toast(msg);
        // Load-more is off, so every request here is a refresh.
        srlRefreshLayout.finishRefresh();
        msvStatusView.showError();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Makes the next list call replace the adapter's items rather than append to them.
        isRefresh = true;
        //请求数据
        getData();
    }



}
