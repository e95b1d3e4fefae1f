/*
 * Shows a paged list of news items for a category id passed in the launching Intent, loaded
 * through HJZPListPresenter 20 rows at a time. Pull to refresh resets to page 1 and load more
 * advances the page. getData turns the current page number into the inherited isRefresh flag, and
 * the presenter's list or failure callback reads that flag to decide whether to replace or append
 * rows and which animation to end. Tapping a row opens NewsDetailActivity with that article's id.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.DjNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.presenter.HJZPListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class HuoJZPListActivity extends BaseMvpActivity<HJZPListPresenter> implements CommonNewsListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private final HuoJZPListActivity self = this;
    private int pageNumber = 1;
    private int pageSize = 20;
    private DjNewsListAdapter adapter;
    private String catId;
    private String title;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new DjNewsListAdapter(self, new ArrayList<>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        //错误点击监听和空布局点击监听是同一个
        msvStatusView.setEmptyClickListener(v -> {
            // Retrying calls initData, which reloads whatever pageNumber holds; after a failed
            // first page that is still 1, so page 1 is requested again behind the loading view.
            initData();
        });
        msvStatusView.setErrorClickListener(v -> {
            initData();
        });
        // Expects the launching Intent to carry extras with "id", the category sent to the
        // presenter, and "title", shown on the toolbar.
        catId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        toolbar.setTitle(title);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> onBackPressed());
        adapter.setListener(new DjNewsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                // The article id travels as a string under "id", for example 1024 becomes "1024".
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent mIntent = new Intent(self, NewsDetailActivity.class);
                mIntent.putExtras(bundle);
                HuoJZPListActivity.this.startActivity(mIntent);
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
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public HJZPListPresenter createPresenter() {
        return new HJZPListPresenter();
    }

    private void getData() {
        // Deriving isRefresh from the page number here means callers such as initData need not set
        // it themselves.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else isRefresh = false;
        // Page number and size go to the presenter as strings, for example page 2 of size 20 as
        // "2" and "20", together with the user's stored token.
        mPresenter.list(UserSP.get().getToken(), catId, String.valueOf(pageNumber), String.valueOf(pageSize));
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
            // Example: load more moves pageNumber from 2 to 3; if page 3 fails it returns to 2, so
            // the next load more requests 3 again.
            pageNumber--;
        }
    }

    @Override
    public void list(List<NewsEntity> list) {
        // The refresh or load-more animation is ended before the rows change, whatever the result
        // holds.
        if (isRefresh) srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
        if (isRefresh) {
            // A null or empty first page shows the empty view without clearing the adapter's
            // current rows.
            if (list == null || list.isEmpty()) msvStatusView.showEmpty();
            else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // Later pages are appended after the current last row; an empty page appends nothing
            // but still shows the content view.
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // getData sets isRefresh from pageNumber as well, so these agree: any page above 1 counts
        // as a load more.
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }
}
