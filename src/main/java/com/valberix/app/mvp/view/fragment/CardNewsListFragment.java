/*
 * Shows one category's news as a paged, pull-to-refresh list and opens an article's detail screen
 * when a row is tapped. getData sends the token, catId, page number and page size to the
 * presenter, which answers through list or failure. The isRefresh flag, set before each request,
 * tells those callbacks whether to replace the rows and end the refresh, or to append them and end
 * the load-more. pageNumber is the shared cursor: onRefresh resets it to 1, onLoadMore advances
 * it, and failure steps it back.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.CardNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.presenter.CardNewsListPresenter;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged news list for one catId. Pull-to-refresh reloads page 1 and replaces the rows;
 * load-more requests the next page and appends it.
 */
public class CardNewsListFragment extends BaseMvpFragment<CardNewsListPresenter> implements CommonNewsListContract.View, OnRefreshListener, OnLoadMoreListener {
    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private CardNewsListAdapter adapter;
    /**
     * Page to request the next time getData runs; it starts at 1, so the first fetch is a full
     * load.
     */
    private int pageNumber = 1;
    /**
     * Rows asked for per page, sent as a string with every request.
     */
    private int pageSize = 20;
    /**
     * Category sent with each request; initView overwrites it from the arguments, so the
     * constructor value only matters until then.
     */
    private int catId;

    /**
     * The id is kept in the arguments too, so a page the system recreates asks for the same list.
     */
    public static CardNewsListFragment newInstance(int catId) {
        CardNewsListFragment fragment = new CardNewsListFragment(catId);
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets catId directly; newInstance also stores it in the arguments, which initView reads back.
     */
    public CardNewsListFragment(int catId) {
       this.catId = catId;
    }

    /**
     * The system uses this constructor when it recreates the page, so the id then comes only from
     * the arguments.
     */
    public CardNewsListFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The arguments are read without a null check, so the fragment must have arguments, as
        // newInstance provides; a missing key gives 0.
        catId = getArguments().getInt("catId");
        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarColor(R.color.colorPrimary).init();

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardNewsListAdapter(getContext(), new ArrayList<>(), R.layout.item_cardview_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // The empty and error views only appear after a page-1 response, when pageNumber is 1, so
        // these retries reload the first page.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());

        // A tapped row opens the detail screen, passing the article id as a string extra under
        // "id".
        adapter.setListener(new CardNewsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("id",String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void share(NewsEntity entity, int pos) {

            }

            @Override
            public void colloc(NewsEntity entity, int pos) {

            }
        });

    }

    @Override
    protected CardNewsListPresenter createPresenter() {
        return new CardNewsListPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
    }

    /**
     * Chooses between refresh and append from pageNumber alone. fetchData and the status-view
     * retries leave pageNumber at 1, so they count as a refresh and show the loading view.
     */
    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.list( UserSP.get().getToken(),String.valueOf(catId),String.valueOf(pageNumber),String.valueOf(pageSize));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void failure(String errorMsg) {
        dismissLoading();
        toast(errorMsg);
        // A failed first page shows the error view; a failed later page is asked for again.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
            msvStatusView.showError();
        } else {
            srlRefreshLayout.finishLoadMore();
            // Example: pageNumber is 3, load-more raises it to 4, the request fails, and it goes
            // back to 3, so the next load-more asks for page 4 again.
            pageNumber--;
        }
    }

    @Override
    public void list(List<NewsEntity> list) {
        if (isRefresh)
            srlRefreshLayout.finishRefresh();
        else
            srlRefreshLayout.finishLoadMore();

        // Rows are replaced only when page 1 returns data; a null or empty page 1 switches to the
        // empty view instead.
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // Each later page goes after the last current row, so the rows keep the order in which
            // pages were requested.
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after two pages, pageNumber goes from 2 to 3, and getData, seeing a value other
        // than 1, keeps append mode.
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Going back to page 1 makes the next list callback clear the adapter before it adds the
        // rows.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends whichever gesture is running, using the same isRefresh test as list.
     */
    public void complete() {
        if (isRefresh)
            srlRefreshLayout.finishRefresh();
        else
            srlRefreshLayout.finishLoadMore();
    }

    @Override
    public void fetchData() {
        getData();
    }

}
