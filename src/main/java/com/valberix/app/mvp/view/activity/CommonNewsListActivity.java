/*
 * Shows a paged article list for the category id given in the launching intent, using
 * DjNewsListAdapter rows. Pull-to-refresh and load-more call getData, which passes the token,
 * category id, page and page size to the presenter. The presenter answers through list or failure.
 * Both read the isRefresh flag that getData sets from pageNumber, and use it to decide between
 * replacing the rows and appending a page. onRefresh and onResume restart at page 1, and row taps
 * open NewsDetailActivity.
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
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.presenter.CommonNewsListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:
 * 文章列表
 */
public class CommonNewsListActivity extends BaseMvpActivity<CommonNewsListPresenter> implements CommonNewsListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Gives the anonymous listener in initListener a Context reference; there, this would mean the
     * listener object.
     */
    private final CommonNewsListActivity self = this;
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
     * One-based page for the next request; 1 means a first-page load. With pageSize 20, the third
     * load asks for page "3", size "20".
     */
    private int pageNumber = 1;

    private int pageSize = 20;

    private String catId;
    private String title;

    @Override
    public void failure(String s) {
        dismissLoading();
        toast(s);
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
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();

        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new DjNewsListAdapter(self, new ArrayList<>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Empty and error views both retry through initData, which keeps the current pageNumber;
        // after a first-page failure that is 1, so loading and refresh mode apply again.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());

        // Reads two string extras, which must be present: "id" is kept as catId and sent with
        // every list request, and "title" is put in the toolbar.
        catId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        tvTitle.setText(title);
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

        // A row tap passes the entity's article id, converted to a string, to NewsDetailActivity
        // under "id".
        adapter.setListener(new DjNewsListAdapter.MyListener() {

            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(self, NewsDetailActivity.class);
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

        ivBack.setOnClickListener(view -> onBackPressed());
        ivAdd.setOnClickListener(view -> showPop(ivAdd));

    }

    /**
     * Sets isRefresh from pageNumber, not from what the caller set. The loading view is shown only
     * for page 1, so existing rows stay on screen while a later page loads.
     */
    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        mPresenter.list(UserSP.get().getToken(), catId, String.valueOf(pageNumber), String.valueOf(pageSize));

    }

    /**
     * For a refresh, a null or empty result shows the empty view, and a non-empty one replaces all
     * rows through clear then addAll. For a load-more, the result is inserted at getItemCount(),
     * which is after the current last row.
     */
    @Override
    public void list(List<NewsEntity> list) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            if (null == list || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Incremented before loading. failure() steps it back when the request fails.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getData run in first-page mode, so the reply replaces the rows
        // instead of adding to them.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public CommonNewsListPresenter createPresenter() {
        return new CommonNewsListPresenter();
    }

    /**
     * Returns false; initView sets up ImmersionBar itself.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * After the base handling, starts FeedBackActivity and finishes this activity, so it is not
     * left on the back stack.
     */
    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();

        startActivity(FeedBackActivity.class);
        finish();
    }

    /**
     * Like gotoFeedBack, but the next screen is MMainActivity.
     */
    @Override
    public void gotoMainArc() {
        super.gotoMainArc();

        startActivity(MMainActivity.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume starts over from page 1 and reloads, so pages loaded before leaving are
        // dropped when the first page arrives.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

}
