/*
 * Shows a paged list of news articles for one category, whose id and title arrive as intent
 * extras. onResume and pull-to-refresh reset pageNumber to 1, load-more raises it, and each path
 * goes through getData. getData sets the shared isRefresh flag and asks the presenter for that
 * page. The presenter answers through list or failure, and both read isRefresh to decide which
 * refresh-layout indicator to stop and whether the page replaces the adapter's contents or is
 * appended. Tapping an item opens NewsDetailActivity with that article's id.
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
import com.valberix.app.adapter.DjNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SklNewsListContract;
import com.valberix.app.mvp.presenter.SklNewsListPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：新闻列表
 */
public class SklNewsListActivity extends BaseMvpActivity<SklNewsListPresenter>
        implements SklNewsListContract.View, OnRefreshListener, OnLoadMoreListener   {
    /**
     * View fields are package-visible so SklNewsListActivity_ViewBinding can assign them; they are
     * null until that binding runs and again after it is unbound.
     */
    RecyclerView rvProductRecyclerView;

    SmartRefreshLayout srlRefreshLayout;

    MultiStatusView msvStatusView;
    Toolbar toolbar;
    RelativeLayout ivBack;
    TextView tvTitle;
    RelativeLayout ivAdd;


    private DjNewsListAdapter adapter;
    /**
     * Used inside the anonymous listener class, where this would mean the listener rather than the
     * activity.
     */
    private final SklNewsListActivity self = this;

    /**
     * One-based page index sent to the presenter; 1 means the first page, which replaces the list
     * instead of appending to it.
     */
    private int pageNumber = 1;
    /**
     * Number of items asked for per request, sent as a string.
     */
    private int pageSize = 20;
    /**
     * Category id from the "id" extra, sent with every page request.
     */
    private String catId;
    private String title;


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
            // Undoes the onLoadMore increment: if page 3 fails, pageNumber drops back to 2, so the
            // next load-more asks for page 3 again.
            pageNumber--;
        }
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty; list fills it once the first page arrives.
        adapter = new DjNewsListAdapter(self, new ArrayList<NewsEntity>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(adapter);
        
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retry views rerun initData, which reloads the current pageNumber.
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> {
            initData();
        });
        // getExtras returns null when the intent carries no extras, so callers must always pass
        // "id" and "title" or this line throws.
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
        ivBack.setOnClickListener(view ->  onBackPressed());
        adapter.setListener(new DjNewsListAdapter.MyListener() {
            @Override
            public void colloc(NewsEntity newsEntity, int position) {

            }

            @Override
            public void share(NewsEntity newsEntity, int position) {

            }

            @Override
            public void itemClick(NewsEntity newsEntity, int position) {
                Bundle bundle = new Bundle();
                // The article id travels as a string under the "id" key.
                bundle.putString("id",String.valueOf(newsEntity.getArticleId()));
                Intent intent = new Intent(self , NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
       ivAdd.setOnClickListener(v -> showPop(ivAdd));

    }

    /**
     * 获取当前页数据
     */
    private void getData() {
        // Page 1 shows the full-screen loading state and counts as a refresh; any other page
        // counts as load-more, so the flag is right even when getData is reached from initData.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        }else{
            isRefresh = false ;
        }
        // Page number and size are sent as strings; the reply arrives in list or failure.
        mPresenter.list(UserSP.get().getToken(), catId, String.valueOf(pageNumber), String.valueOf(pageSize));
    }

    @Override
    public void list(List<NewsEntity> data) {
        // Stops whichever indicator this request started.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }

        if (isRefresh){
            // An empty or null first page shows the empty view and leaves the old items in place;
            // otherwise the adapter's contents are replaced.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(data);
            }
        } else {
            msvStatusView.showContent();
            // A later page is appended at the end: with 20 items shown, page 2 is inserted
            // starting at position 20.
            adapter.addAllAt(adapter.getItemCount(), data);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber goes up before the request, and failure lowers it again if the page does not
        // load.
        isRefresh = false ;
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
    public SklNewsListPresenter createPresenter() {
        return new SklNewsListPresenter();
    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        // Calling finish after starting the next screen removes this list from the back stack, so
        // going back from that screen does not return here.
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
        // Each time the screen comes back to the foreground, page 1 is requested again, replacing
        // whatever pages were loaded.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

}
