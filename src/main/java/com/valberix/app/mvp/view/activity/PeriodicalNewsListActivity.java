/*
 * Lists the news groups of one category, whose id and title arrive as the intent extras "id" and
 * "title". initView wires the recycler, refresh layout and status view. initData, the status
 * view's retry clicks and pull-to-refresh all reach getData, which asks the presenter for the
 * category's list using the stored token. list() then fills the adapter, replacing its contents on
 * a refresh and appending otherwise. Tapping a group toggles the grid inside that group's own row.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.PFListAdapter;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.SlIndexContract;
import com.valberix.app.mvp.presenter.PeriodicalPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class PeriodicalNewsListActivity extends BaseMvpActivity<PeriodicalPresenter>
        implements SlIndexContract.View, OnRefreshListener,
        OnLoadMoreListener {
    /**
     * These view fields are assigned by PeriodicalNewsListActivity_ViewBinding and set back to
     * null by its unbind.
     */
    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    Toolbar toolbar;
    RelativeLayout ivBack;
    TextView tvTitle;
    RelativeLayout ivAdd;
    private final PeriodicalNewsListActivity self = this;
    private PFListAdapter adapter;
    /**
     * At 1, getData shows the loading view and marks the call as a refresh.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Both are read from the extras in initView. getData parses catId with Long.parseLong, so a
     * missing or non-numeric id throws there.
     */
    private String catId, title;


    @Override
    public void failure(String s) {
        dismissLoading();
        toast(s);
        // Load-more is off, so every request here is a refresh.
        srlRefreshLayout.finishRefresh();
        msvStatusView.showError();
    }


    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this).navigationBarEnable(false).init();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new PFListAdapter(self, new ArrayList<>(), R.layout.item_pf_layout);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // The load-more listener is registered but load-more is switched off, so the refresh
        // layout does not trigger onLoadMore.
        srlRefreshLayout.setEnableLoadMore(false);
        // The empty and error views both retry through initData, which runs super.initData before
        // getData.
        msvStatusView.setEmptyClickListener(view -> {
            initData();
        });


        msvStatusView.setErrorClickListener(view -> {
            initData();
        });

        // getExtras() must be non-null, so this screen has to be started with a bundle.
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
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();

        toolbar.setOnLeftClickListener(v -> {
            onBackPressed();
        });

        adapter.setListener(new PFListAdapter.MyListener() {
            @Override
            public void itemClick(NewsTypeEntity entity, int position) {
                // Hides or shows the tapped group's own grid; the other groups keep theirs.
                View grid = rvProductRecyclerView.findViewHolderForAdapterPosition(position)
                        .itemView.findViewById(R.id.mRecyclerView);
                grid.setVisibility(grid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // The add layout opens a popup anchored to itself, while both back controls call
        // onBackPressed.
        ivAdd.setOnClickListener(view -> showPop(ivAdd));
        ivBack.setOnClickListener(view -> onBackPressed());

    }

    /**
     * The request carries only the token and the category id, so neither pageNumber nor pageSize
     * reaches the presenter.
     */
    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.list(
                UserSP.get().getToken(), Long.parseLong(catId));
    }


    /**
     * Advances the page and fetches. getData then marks the call as not a refresh, so list()
     * appends.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;

        getData();
    }

    /**
     * Resetting to page 1 makes getData show the loading view and makes list() replace the adapter
     * contents.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;

        getData();
    }


    /**
     * Closes whichever gesture started the request. On a refresh it replaces the items with a
     * non-empty reply, or shows the empty view when the reply is null or empty. A later page is
     * appended after the last item; for example, with 20 items shown, a reply of 5 fills positions
     * 20 to 24.
     */
    @Override
    public void list(List<NewsTypeEntity> listEntities) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();

        } else {

            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            if (listEntities != null && !listEntities.isEmpty()) {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(listEntities);
            } else {
                msvStatusView.showEmpty();
            }
        } else {

            msvStatusView.showContent();
            adapter.addAllAt(adapter.getItemCount(), listEntities);
        }
    }

    @Override
    public PeriodicalPresenter createPresenter() {
        return new PeriodicalPresenter();
    }


    /**
     * finish() after starting feedback removes this screen, so Back does not return to it.
     */
    public void gotoFeedBack() {
        super.gotoFeedBack();
        startActivity(FeedBackActivity.class);
        finish();
    }


    /**
     * Same pattern as gotoFeedBack: this screen closes once the main activity starts.
     */
    public void gotoMainArc() {
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }
}
