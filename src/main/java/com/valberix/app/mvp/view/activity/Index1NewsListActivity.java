/*
 * Shows a paged list of news items of a numeric type passed in the launching Intent, loaded
 * through Index1NewsListPresenter 20 rows at a time, with the title in its own TextView. Refresh
 * resets to page 1 and load more advances it. getData turns the page number into the inherited
 * isRefresh flag, which the list and failure callbacks read to replace or append rows and to end
 * the matching animation. Rows open NewsDetailActivity, the add view calls showPop, and the
 * gotoFeedBack and gotoMainArc overrides leave this list for another screen.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.valberix.app.mvp.contract.CardListContract;
import com.valberix.app.mvp.presenter.Index1NewsListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class Index1NewsListActivity extends BaseMvpActivity<Index1NewsListPresenter> implements CardListContract.View, OnRefreshListener, OnLoadMoreListener {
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
    private final Index1NewsListActivity self = this;
    private int pageNumber = 1;
    private int pageSize = 20;
    private DjNewsListAdapter adapter;
    private int type;
    private String title;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The first call turns off navigation bar handling; the second makes the status bar
        // transparent over a full-screen layout, while fitsSystemWindows keeps the content below
        // it.
        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .init();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new DjNewsListAdapter(self, new ArrayList<>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        //错误点击监听和空布局点击监听是同一个
        msvStatusView.setEmptyClickListener(v -> {
            // Retrying runs initData with the current pageNumber, which stays 1 after a failed
            // first page, so page 1 is loaded again.
            initData();
        });
        msvStatusView.setErrorClickListener(v -> {
            initData();
        });
        // type falls back to 0 when the Intent has no "type" extra; title is shown on tvTitle, not
        // on the toolbar.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    public boolean isSetImmersionBar() {
        // Returns false to the base class hook; this screen's bars are styled by the ImmersionBar
        // calls in initView.
        return false;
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
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent mIntent = new Intent(self, NewsDetailActivity.class);
                mIntent.putExtras(bundle);
                Index1NewsListActivity.this.startActivity(mIntent);
            }

            @Override
            public void colloc(NewsEntity entity, int position) {
            }

            @Override
            public void share(NewsEntity entity, int position) {
            }
        });
        ivAdd.setOnClickListener(v -> showPop(ivAdd));
        // The toolbar's left button and this separate back view both call onBackPressed.
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public Index1NewsListPresenter createPresenter() {
        return new Index1NewsListPresenter();
    }

    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else isRefresh = false;
        // The integer type is sent as a string, for example 3 becomes "3", with the page number,
        // page size 20 and the stored token.
        mPresenter.list(UserSP.get().getToken(), String.valueOf(type), String.valueOf(pageNumber), String.valueOf(pageSize));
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
            // Example: page 4 fails after load more, so pageNumber goes back to 3 and the next
            // load more asks for 4 again.
            pageNumber--;
        }
    }

    @Override
    public void list(List<NewsEntity> list) {
        if (isRefresh) srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
        if (isRefresh) {
            // A null or empty first page shows the empty view and leaves the adapter's rows as
            // they were.
            if (list == null || list.isEmpty()) msvStatusView.showEmpty();
            else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // Later pages are appended after the last row; an empty one appends nothing and still
            // shows the content view.
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Any pageNumber above 1 also makes getData set isRefresh to false, so the flag and the
        // page number agree.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void gotoFeedBack() {
        // Runs the base behaviour, then opens FeedBackActivity and finishes this list, so Back
        // from feedback does not return to it.
        super.gotoFeedBack();
        startActivity(FeedBackActivity.class);
        finish();
    }

    @Override
    public void gotoMainArc() {
        // Same pattern for MMainActivity: this list is finished, so it leaves the back stack.
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }
}
