/*
 * Shows a paged, pull-to-refresh list of news entries for one category whose id and title arrive
 * as Intent extras. initView wires up the list, the refresh layout and the status view, then
 * initData asks the presenter for page 1. The presenter answers through list or failure. The
 * inherited isRefresh flag, which getData sets from pageNumber, decides in both callbacks whether
 * the answer replaces the list or is appended to it. Refresh resets pageNumber to 1, and load-more
 * raises it by one before each request.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.AwardsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.CommonNewsListContract;
import com.valberix.app.mvp.presenter.AwardsListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class AwardsListActivity extends BaseMvpActivity<AwardsListPresenter> implements CommonNewsListContract.View, OnRefreshListener, OnLoadMoreListener {

    private final AwardsListActivity self = this;
    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    Toolbar toolbar;

    private AwardsListAdapter adapter;
    /**
     * Page index sent with each request, starting at 1. It is moved before the request is made,
     * and failure moves it back if a later page fails.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    RelativeLayout ivBack;
    TextView tvTitle;
    RelativeLayout ivAdd;

    private String catId;
    private String title;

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
            // For example, load-more moves pageNumber from 2 to 3; if that request fails it drops
            // back to 2, so the next load-more asks for page 3 again.
            pageNumber--;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).fullScreen(true);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new AwardsListAdapter(self, new ArrayList<>(), R.layout.item_awards);
        rvProductRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retry taps reload from whatever pageNumber holds now; after a failed first page
        // that is still 1.
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> initData());
        // The launching Intent must carry extras with "id", the category sent to the presenter,
        // and "title", which is shown in both the toolbar and the title text.
        catId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        toolbar.setTitle(title);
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
        toolbar.setOnLeftClickListener(v -> onBackPressed());
        adapter.setListener(new AwardsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the article id as a string under the "id" key.
                bundle.putString("id", String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(self, NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void colloc(NewsEntity entity, int i) {

            }

            @Override
            public void share(NewsEntity entity, int i) {

            }
        });
        ivBack.setOnClickListener(v->onBackPressed());
        ivAdd.setOnClickListener(v->showPop(ivAdd));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Page 1 counts as a refresh and puts the status view into its loading state. Any other
        // page is a load-more that keeps the current list visible.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        // The token, category id, page and page size are all passed as strings.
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
            // An empty or null first page shows the empty view and leaves the old rows in the
            // adapter; a non-empty first page replaces them all.
            if (entities == null || entities.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(entities);
            }
        } else {
            msvStatusView.showContent();
            // Later pages are appended after the last current row.
            adapter.addAllAt(adapter.getItemCount(), entities);
        }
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
    public AwardsListPresenter createPresenter() {
        return new AwardsListPresenter();
    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        // Opens the feedback screen and finishes this one, so back does not return to the list.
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
        return R.layout.activity_list;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

}
