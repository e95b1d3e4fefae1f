/*
 * Shows the user's collected items as a paged list. getData requests page pageNumber of pageSize
 * items with the stored token. list then either replaces the adapter contents for page 1 or
 * appends them for later pages. Pull-to-refresh resets to page 1, load-more advances the page, and
 * onResume also reloads page 1, so the list is refetched each time the screen returns. The status
 * view switches between loading, empty, error and content, its empty and error views retry through
 * getData, and tapping an item opens NewsDetailActivity with the article id.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.DjNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.MyCollectContract;
import com.valberix.app.mvp.presenter.MyCollectListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class MyCollectListActivity extends BaseMvpActivity<MyCollectListPresenter> implements MyCollectContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.add)
    RelativeLayout ivAdd;
    private DjNewsListAdapter adapter;

    /**
     * Refers to the activity inside anonymous listeners, where this would mean the listener.
     */
    private final MyCollectListActivity self = this;

    /**
     * Page counter starting at 1; page 1 means a fresh load, and any higher page means an append.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public void failure(String errorStr) {
        dismissLoading();
        toast(errorStr);
        // A failed first page shows the error view; a failed later page is asked for again.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
            msvStatusView.showError();
        } else {
            srlRefreshLayout.finishLoadMore();
            pageNumber--;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .init();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);

        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts with an empty list; rows arrive through list.
        adapter = new DjNewsListAdapter(self, new ArrayList<>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());


        tvTitle.setText("我的收藏");
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(view -> onBackPressed());
        adapter.setListener(new DjNewsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                // The article id travels as a string extra named "id".
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(self, NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // The collect and share callbacks do nothing on this screen.
            @Override
            public void colloc(NewsEntity entity, int position) {

            }

            @Override
            public void share(NewsEntity entity, int position) {

            }
        });
        ivAdd.setOnClickListener(v -> {
            showPop(ivAdd);
        });
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void getData() {
        // isRefresh is set from pageNumber alone, overriding whatever the caller set, so list and
        // failure route by page; only page 1 shows the full loading state.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        // Page number and size go out as decimal strings, for example "2" and "20" for the second
        // page.
        mPresenter.list(UserSP.get().getToken(), String.valueOf(pageNumber), String.valueOf(pageSize));
    }

    @Override
    public void list(List<NewsEntity> data) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            // An empty page 1 shows the empty view without clearing the adapter; a non-empty one
            // replaces all rows.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(data);
            }
        } else {
            msvStatusView.showContent();
            // A later page always shows content and is inserted at the current item count, for
            // example at position 20 for page 2 after a full first page.
            adapter.addAllAt(adapter.getItemCount(), data);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Example: after page 1, a load-more asks for page 2; if that fails, failure steps
        // pageNumber back to 1, so the next load-more asks for page 2 again.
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
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public MyCollectListPresenter createPresenter() {
        return new MyCollectListPresenter();
    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        startActivity(FeedBackActivity.class);
        finish();
    }

    @Override
    public void gotoMainArc() {
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 and reloads on every return to the screen, which drops any pages
        // appended before.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }
}
