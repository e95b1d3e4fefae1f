/*
 * Shows a paged list of NewsEntity items for one category, with pull-to-refresh, load-more and a
 * status view. getData sends the token, category id, page number and page size to the presenter as
 * strings. Page 1 also shows the loading view and marks the request as a refresh. onRefresh resets
 * the page to 1 and onLoadMore moves it forward. list then replaces or appends items, and failure
 * undoes the page step of a failed load-more. Tapping an item opens NewsDetailActivity for that
 * article.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.VedioListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.NewsContract;
import com.valberix.app.mvp.presenter.VedioListPresenter;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class VedioListFragment extends BaseMvpFragment<VedioListPresenter> implements NewsContract.View, OnRefreshListener, OnLoadMoreListener {

    RecyclerView rvProductRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private VedioListAdapter adapter;
    /**
     * One-based page counter: onRefresh sets it to 1, onLoadMore adds one before requesting, and a
     * failed load-more subtracts that one again.
     */
    private int pageNumber = 1;
    /**
     * Each request asks for 20 items.
     */
    private int pageSize = 20;
    /**
     * This id is sent to the presenter as the list filter. initView reads it from the arguments.
     */
    private int catId;

    public VedioListFragment(int catId) {
        this.catId = catId;
    }

    public VedioListFragment() {
    }

    @Override
    protected VedioListPresenter createPresenter() {
        return new VedioListPresenter();
    }

    /**
     * The id is kept in the arguments too, so a page the system recreates asks for the same list.
     */
    public static VedioListFragment newInstance (int catId) {
        VedioListFragment fragment = new VedioListFragment(catId);
        Bundle args = new Bundle();
        args.putInt("catId", catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Replaces whatever id the constructor stored with the "catId" argument. Without
        // arguments, getArguments() is null and this line throws.
        catId = getArguments().getInt("catId");
        // Makes the status bar transparent and colours the navigation bar with colorPrimary.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.colorPrimary).init();
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)//不加个padding上去会包含状态栏
                .fullScreen(true);

        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VedioListAdapter(getContext(), new ArrayList<>(), R.layout.item_video_list);
        rvProductRecyclerView.setAdapter(adapter);
        //监听刷新控件
        srlRefreshLayout.setOnRefreshListener(this);
        // Unlike the category list, this screen takes both refresh and load-more gestures.
        srlRefreshLayout.setOnLoadMoreListener(this);
        // A retry tap reuses the current pageNumber, so after an error on page 1 it loads page 1
        // again with the loading view.
        msvStatusView.setEmptyClickListener(view -> getData());
        msvStatusView.setErrorClickListener(view -> getData());
        //列表子项点击事件
        adapter.setListener(new VedioListAdapter.MyListener() {
            //点击详情
            @Override
            public void itemClick(NewsEntity entity,int position) {
                Bundle bundle = new Bundle();
                // The article id is passed as a string under the "id" extra of the detail screen.
                bundle.putString("id",String.valueOf(entity.getArticleId()));
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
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
    }

    @Override
    public void initData() {

    }

    private void getData(){
        // Example: onRefresh sets the page to 1, so the loading view shows and isRefresh is true.
        // A load-more from page 1 moves to page 2, sets isRefresh false and shows no loading view.
        if(pageNumber == 1){
            msvStatusView.showLoading();
            isRefresh = true;
        }else{
            isRefresh = false;
        }
        // Page number and size are sent as decimal strings, for example "2" and "20".
        mPresenter.list(UserSP.get().getToken(),  String.valueOf(catId),String.valueOf(pageNumber), String.valueOf(pageSize));
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void failure(String msg){
        dismissLoading();
        toast(msg);
        // A failed first page shows the error view; a failed later page is asked for again.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
            msvStatusView.showError();
        } else {
            srlRefreshLayout.finishLoadMore();
            // Example: a load-more from page 2 to page 3 fails, so pageNumber goes back to 2. The
            // next onLoadMore then asks for page 3 again.
            pageNumber--;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before getData, which then treats any page above 1 as a load-more.
        pageNumber++;
        //请求数据
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        //请求数据
        getData();
    }

    @Override
    public void fetchData() {
        getData();
    }


    @Override
    public void list(List<NewsEntity> list){
        if(isRefresh){
            srlRefreshLayout.finishRefresh();
        }else{
            srlRefreshLayout.finishLoadMore();
        }
        if(isRefresh){
            // A null or empty first page shows the empty view and keeps the old items. A later
            // page is shown as content and appended, whatever its size.
            if(list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            }else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        }else{
            msvStatusView.showContent();
            adapter.addAllAt(adapter.getItemCount(), list) ;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the animation that matches isRefresh, as list does, but leaves the status view and the
     * adapter unchanged.
     */
    public void complete(){
        if(isRefresh){
            srlRefreshLayout.finishRefresh();
        }else{
            srlRefreshLayout.finishLoadMore();
        }
    }

}
