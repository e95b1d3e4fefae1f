/*
 * Lists one category's news articles with pull-to-refresh and load-more, fed by NewsListPresenter.
 * initView wires the list, refresh layout and status view, and fetchData makes the first request.
 * Every request goes through getData, which sends the token, category, page number and page size.
 * The presenter answers through list or failure. The inherited pageNumber and isRefresh decide
 * whether a reply replaces the items or is appended to them.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.DjNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.NewsListContract;
import com.valberix.app.mvp.presenter.NewsListPresenter;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class News1Fragment extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.View , OnRefreshListener, OnLoadMoreListener {

    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    DjNewsListAdapter adapter;
    private int catId;

    public News1Fragment(){}

    public News1Fragment(int catId){this.catId = catId;}

    /**
     * catId goes into the arguments as well as the field, because the system recreates a fragment
     * with the no-argument constructor and only the arguments survive.
     */
    public static News1Fragment newInstance(int catId){
        News1Fragment fragment = new News1Fragment(catId);
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.inc_msv_srl_recycler_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reading the id back here makes both constructors end with the same catId.
        catId = getArguments().getInt("catId");
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DjNewsListAdapter(getActivity(), new ArrayList<NewsEntity>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        // 下拉刷新
        srlRefreshLayout.setOnRefreshListener(this);
        // 上拉加载更多
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Tapping the empty or error view retries with the current page number.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setListener(new DjNewsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void colloc(NewsEntity entity, int position) {
            }

            @Override
            public void share(NewsEntity entity, int position) {
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void fetchData() {
        // 请求数据
        getData();
    }

    private void getData(){
        // Page 1 is a fresh load: the full-screen loading view appears and isRefresh is set, so
        // list replaces the items; any other page is treated as an append.
        if (pageNumber == 1) {
            //初始布局
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.list(UserSP.get().getToken(), String.valueOf(catId), String.valueOf(pageNumber), String.valueOf(pageSize));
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
            // Undoes onLoadMore's increment: if page 3 fails, pageNumber drops back to 2 and the
            // next pull requests 3 again.
            pageNumber--;
        }
    }

    @Override
    public void list(List<NewsEntity> data) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }

        if (isRefresh) {
            // A null or empty first page shows the empty view but leaves the earlier items in the
            // adapter.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(data);
            }
        }else{
            msvStatusView.showContent();
            // Later pages go after the last existing item.
            adapter.addAllAt(adapter.getItemCount(), data);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Moving from page 1 to 2 makes getData skip the loading view and keep isRefresh false.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Back on page 1, getData shows the loading view, and list clears the adapter before
        // adding.
        pageNumber = 1;
        getData();
    }
}
