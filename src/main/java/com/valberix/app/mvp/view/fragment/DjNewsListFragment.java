/*
 * Shows a paged, pull-to-refresh news list for one category, opens an article's detail screen on
 * tap, and reloads page 1 each time the fragment resumes. getData passes the token, catId, page
 * and size to the presenter, whose list and failure callbacks use the isRefresh flag to choose
 * between replacing rows and appending them. pageNumber is the cursor shared by onRefresh,
 * onLoadMore, failure and onResume.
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
import com.valberix.app.mvp.contract.NewsContract;
import com.valberix.app.mvp.presenter.DjNewsListPresenter;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class DjNewsListFragment extends BaseMvpFragment<DjNewsListPresenter> implements NewsContract.View, OnRefreshListener, OnLoadMoreListener {
    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private DjNewsListAdapter adapter;
    /**
     * Page for the next request; it starts at 1, so the first fetch is a full load.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Category sent with every request; initView overwrites it with the value from the arguments.
     */
    private int catId;


    /**
     * The id is kept in the arguments too, so a page the system recreates asks for the same list.
     */
    public static DjNewsListFragment newInstance(int id) {
        DjNewsListFragment fragment = new DjNewsListFragment(id);
        Bundle bundle = new Bundle();
        bundle.putInt("catId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DjNewsListFragment(int id) {
       this.catId =id;
    }

    public DjNewsListFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The arguments are read without a null check, so the fragment must be built through
        // newInstance; a missing key gives 0.
        catId = getArguments().getInt("catId");
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DjNewsListAdapter(getContext(), new ArrayList<>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // These views only appear after a page-1 response, so their retries reload page 1.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());
        // A tapped row opens the detail screen, passing the article id as a string extra under
        // "id".
        adapter.setListener(new DjNewsListAdapter.MyListener() {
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
    protected DjNewsListPresenter createPresenter() {
        return new DjNewsListPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
    }

    /**
     * Page 1 always counts as a refresh and shows the loading view; any other page appends.
     */
    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.list(  UserSP.get().getToken(),String.valueOf(catId), String.valueOf(pageNumber),String.valueOf(pageSize));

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
            // Example: a failed request for page 4 sets pageNumber back to 3, so the next
            // load-more asks for page 4 again.
            pageNumber--;
        }
    }

    @Override
    public void list(List<NewsEntity> list) {
        if (isRefresh)
            srlRefreshLayout.finishRefresh();
        else
            srlRefreshLayout.finishLoadMore();

        // Rows are replaced only when page 1 has data; a null or empty page 1 shows the empty view
        // instead.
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
            // Each later page is appended after the current last row.
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Example: after page 2, pageNumber becomes 3, and getData keeps append mode because the
        // value is not 1.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resetting to page 1 makes the next list callback clear the adapter before it adds rows.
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

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        pageNumber = 1;
        getData();
    }
}
