/*
 * Shows a paged list of news entries, fetched through the presenter with the user's token, inside
 * a pull-to-refresh list whose status view switches between loading, empty, error and content.
 * initView sets up the adapter and the refresh listeners, and initData asks for the current page.
 * The presenter answers through list on success or failure on error. pageNumber and the isRefresh
 * flag are shared state: getData sets isRefresh from pageNumber, and list and failure read it to
 * choose between replacing and appending rows and to pick which refresh animation to finish.
 * Tapping an item opens the detail screen for that entry's article id.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.valberix.app.mvp.contract.HistoryContract;
import com.valberix.app.mvp.presenter.MyHistoryListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryListActivity extends BaseMvpActivity<MyHistoryListPresenter> implements HistoryContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Keeps a reference to the activity so the anonymous listener classes below can pass it as a
     * Context.
     */
    private final MyHistoryListActivity self = this;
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
     * pageNumber counts from 1. A value of 1 marks a first-page load that replaces the rows, and
     * each load-more raises it by one, so after two load-mores it is 3.
     */
    private int pageNumber = 1;
    /**
     * Sent with every request as a string; this class never changes it.
     */
    private int pageSize = 20;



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
            pageNumber--;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty, and rows arrive only through list.
        adapter = new DjNewsListAdapter(self, new ArrayList<NewsEntity>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retry paths reload the current pageNumber. After a failed first page it is still 1,
        // so the retry is a full reload with the loading view.
        msvStatusView.setEmptyClickListener((View v) -> {
            initData();
        });

        msvStatusView.setErrorClickListener((View v) -> {
            initData();
        });
        tvTitle.setText("浏览历史");

    }


    @Override
    public void initData() {
        super.initData();
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener((View v) -> {
            onBackPressed();
        });
        // Only itemClick acts. colloc and share do nothing here.
        adapter.setListener(new DjNewsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle =new Bundle();
                // The detail screen receives the article id as a string extra under the key "id".
                bundle.putString("id",String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(self,NewsDetailActivity.class);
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
        ivAdd.setOnClickListener((View v) -> {
            showPop(ivAdd);
        });
        ivBack.setOnClickListener((View v) -> {
            onBackPressed();
        });
    }

    private void getData() {
        // Page 1 shows the full-screen loading view and marks a refresh. Any later page is an
        // append and leaves the current rows and status view in place.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        // The token is read from UserSP on each request. Page number and size are sent as strings,
        // for example "2" and "20".
        mPresenter.list(UserSP.get().getToken(), String.valueOf(pageNumber), String.valueOf(pageSize));
    }
    @Override
    public void list(List<NewsEntity> list) {
        // The matching animation is finished before the result is checked, so the spinner stops
        // even when the page comes back empty.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();

        }
        if (isRefresh) {
            // On a refresh, a null or empty result shows the empty view and does not clear the
            // adapter. A non-empty result replaces all rows.
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // Inserting at getItemCount puts the new page after the existing rows: with 20 rows
            // shown, the new ones start at position 20.
            adapter.addAllAt(adapter.getItemCount(), list);
        }

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page number is raised before the request, and failure lowers it again if this page
        // fails.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Going back to page 1 makes getData treat the request as a refresh, so list replaces the
        // rows rather than appending them.
        pageNumber = 1;
        getData();
    }

    @Override
    public MyHistoryListPresenter createPresenter() {
        return new MyHistoryListPresenter();
    }


    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        startActivity(FeedBackActivity.class);
        // The activity finishes after starting the next screen, so it is not left under that
        // screen.
        finish();
    }

    @Override
    public void gotoMainArc() {
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
