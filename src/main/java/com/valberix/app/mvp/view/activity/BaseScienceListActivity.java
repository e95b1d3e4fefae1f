/*
 * Shows a two-column, paged list of entries for one category chosen from a list of sub-categories.
 * initData first asks the presenter for the sub-categories of the "id" extra. typeList keeps them,
 * selects the first, replaces catId with its id and loads page 1. Choosing another entry in
 * CityDialog swaps catId and reloads from page 1. Paging follows the inherited isRefresh flag:
 * page 1 replaces the adapter's rows, later pages are appended, and a failed later page rolls
 * pageNumber back.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.ScienceBaseAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.ScienceListContract;
import com.valberix.app.mvp.presenter.SciencePresenter;
import com.valberix.app.widget.CityDialog;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class BaseScienceListActivity extends BaseMvpActivity<SciencePresenter> implements ScienceListContract.View, OnRefreshListener, OnLoadMoreListener {

    private final BaseScienceListActivity self = this;
    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private ScienceBaseAdapter adapter;
    private int pageNumber = 1;
    private int pageSize = 20;

    TextView tvCity;
    RelativeLayout ivBack;
    TextView tvTitle;
    RelativeLayout ivAdd;
    RelativeLayout reChoice;

    /**
     * Starts as the "id" extra, the parent category. typeList and the dialog overwrite it with the
     * chosen sub-category id.
     */
    private String catId;
    private String title;

    /**
     * Sub-categories from the last typeList call; the dialog offers these as its choices.
     */
    private List<NewsTypeEntity> typeEntities;
    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
        // A failed first page shows the error view; a failed later page is asked for again.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
            msvStatusView.showError();
        } else {
            srlRefreshLayout.finishLoadMore();
            // For example, a failed request for page 3 sets pageNumber back to 2, so the next
            // load-more requests page 3 again.
            pageNumber--;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).fullScreen(true);
        rvProductRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        adapter = new ScienceBaseAdapter(self, new ArrayList<>(), R.layout.item_science);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Retry taps reload the entry list for the current catId directly, not the sub-category
        // list.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());
        // The "id" extra must hold a decimal whole number, since initData parses it with
        // Long.parseLong.
        catId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        // The heading is fixed text, whatever the launching Intent carries.
        tvTitle.setText("科普基地");
    }

    @Override
    public void initData() {
        super.initData();
        // No entries are requested here; the first page loads only after typeList selects a
        // sub-category.
        mPresenter.typeList(UserSP.get().getToken(), Long.parseLong(catId));
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setListener(new ScienceBaseAdapter.MyListener() {

            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(self, NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        reChoice.setOnClickListener(v -> showCity());
        ivBack.setOnClickListener(v->onBackPressed());
        ivAdd.setOnClickListener(v->showPop(ivAdd));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Page 1 is treated as a refresh and shows the loading view; later pages keep the current
        // rows on screen.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.list(UserSP.get().getToken(), catId, String.valueOf(pageNumber), String.valueOf(pageSize));
    }

    @Override
    public void list(List<NewsEntity> entities) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            // An empty or null first page shows the empty view without clearing the old rows;
            // otherwise the rows are replaced.
            if (entities == null || entities.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(entities);
            }
        } else {
            msvStatusView.showContent();
            adapter.addAllAt(adapter.getItemCount(), entities);
        }
    }

    @Override
    public void typeList(List<NewsTypeEntity> entities) {
        typeEntities = entities;
        // With no sub-categories, nothing further is requested and catId stays the parent id.
        if (entities.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        // The first sub-category becomes the selection. For example, a list [A, B] shows A's name
        // and loads A's page 1.
        tvCity.setText(entities.get(0).getCatName());
        catId=entities.get(0).getId();
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public SciencePresenter createPresenter() {
        return new SciencePresenter();
    }

    private void showCity() {
        CityDialog.newInstance(self).setItem(typeEntities).setShareItemClickListener((dialog, entity, position) -> {
            dialog.dismiss();
            catId = entity.getId();
            tvCity.setText(entity.getCatName());
            // Switching sub-category always restarts at page 1, which getData treats as a refresh,
            // so the new rows replace the old ones.
            isRefresh = true;
            pageNumber = 1;
            getData();
        }).setOnCancelClickListener(new CityDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick(CityDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        // Opens the feedback screen and finishes this one, so back does not return here.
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
    public int getLayoutResId() {
        return R.layout.activity_science_base;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
