/*
 * Shows a paged list of articles for the category id passed in the launching intent, with
 * pull-to-refresh, load-more, and row taps that open NewsDetailActivity. getData sends the token,
 * category id, page number and page size to the presenter, which replies through list on success
 * or failure on error. The isRefresh flag is set from pageNumber inside getData. It tells both
 * callbacks whether to replace the rows and drive the status view, or to append rows and end a
 * load-more. onRefresh and onResume go back to page 1, and onLoadMore moves forward one page.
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
import com.valberix.app.adapter.CardNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SklNewsListContract;
import com.valberix.app.mvp.presenter.ACardNewsListPresenter;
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
public class CardNewsListActivity extends BaseMvpActivity<ACardNewsListPresenter> implements SklNewsListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds this activity for the anonymous listener in initListener, where a bare this would
     * refer to the listener instead of a Context.
     */
    private final CardNewsListActivity self = this;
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

    private CardNewsListAdapter adapter;

    /**
     * One-based page for the next request, sent as a string together with pageSize, for example
     * page "3" and size "20". A value of 1 makes getData treat the call as a first-page load.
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
        adapter = new CardNewsListAdapter(self, new ArrayList<>(), R.layout.item_cardview_list);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Tapping the empty or error view retries through initData with the current pageNumber.
        // After a first-page failure that is still 1, so the loading view appears again.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());

        // The starting intent must carry extras: an "id" string, used as catId in every request,
        // and a "title" string shown in the toolbar.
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

        // Row taps open NewsDetailActivity, passing the entity's article id as the string extra
        // "id".
        adapter.setListener(new CardNewsListAdapter.MyListener() {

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
     * Chooses refresh or load-more mode from pageNumber alone, replacing whatever the caller put
     * in isRefresh. Only page 1 shows the full-screen loading view, so the current rows stay
     * visible while a later page loads.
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
     * On a refresh, a null or empty page switches to the empty view without touching the adapter.
     * Otherwise the adapter is cleared before the page is added, so rows are not duplicated. On a
     * load-more, the page is appended after the last existing row.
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
        // The page number advances before the request; failure() steps it back if the request
        // fails.
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging, so getData treats the request as a first page and list replaces the rows.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public ACardNewsListPresenter createPresenter() {
        return new ACardNewsListPresenter();
    }

    /**
     * Returns false; initView applies its own ImmersionBar settings.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Runs the base handling, then opens FeedBackActivity and finishes this screen, so Back from
     * feedback does not return to this list.
     */
    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();

        startActivity(FeedBackActivity.class);
        finish();
    }

    /**
     * Same pattern as gotoFeedBack, but opens MMainActivity.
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

        // Reloads from page 1 each time the activity comes back to the foreground, for example on
        // returning from NewsDetailActivity, so any pages loaded earlier are replaced by the first
        // page.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

}
