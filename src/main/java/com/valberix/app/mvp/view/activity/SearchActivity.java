/*
 * Runs a keyword search over news articles and keeps a history of past keywords. initData loads
 * stored records from RecordsDao, reverses them into searchRecordsList and shows them in
 * recodeView, hiding the history panel when there are none. A search can start from the keyboard
 * action, the search button, a history row or one of three fixed text views. Each of these sets
 * keywords, resets to page 1 and calls getData, which sends token, keywords, page and page size to
 * the presenter. list() and failure() then use isRefresh to choose between replacing the results,
 * appending them, or stepping the page back.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.DjNewsListAdapter;
import com.valberix.app.adapter.RecodeAdapter;
import com.valberix.app.db.RecordsDao;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.SearchContract;
import com.valberix.app.mvp.presenter.SearchPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.ClearEditText;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter>
        implements SearchContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the search results, while recodeAdapter holds the keyword history rows. All view
     * fields below are assigned by SearchActivity_ViewBinding.
     */
    DjNewsListAdapter adapter;
    RecodeAdapter recodeAdapter;
    Toolbar tlToolbar;
    RecyclerView recyclerView;
    MultiStatusView msvStatusView;
    SmartRefreshLayout srlRefreshLayout;
    ClearEditText editText;
    TextView tv_Serach;
    RecyclerView recodeView;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tvClear;
    LinearLayout linearLayout;
    private final SearchActivity self = this;
    /**
     * The last text searched. Retries and load-more send it again unchanged.
     */
    private String keywords;
    private RecordsDao recordsDao;
    /**
     * tempList keeps records in the order RecordsDao returns them, and searchRecordsList holds the
     * same strings reversed for display.
     */
    private List<String> tempList;
    private List<String> searchRecordsList;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        initRecyclerView();
        tlToolbar.setTitle("搜索");
        tlToolbar.setOnLeftClickListener(v -> {
            finish();
        });

        recodeView.setLayoutManager(new LinearLayoutManager(this));
        recodeAdapter = new RecodeAdapter(this, new ArrayList<>(), R.layout.item_search_data);
        recodeView.setAdapter(recodeAdapter);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Retries from the empty and error views call getData directly, reusing the current keywords
     * and page.
     */
    private void initRecyclerView() {
        adapter = new DjNewsListAdapter(self, new ArrayList<>(), R.layout.item_djnews_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(view -> {
            getData();
        });


        msvStatusView.setErrorClickListener(view -> {
            getData();
        });
    }

    /**
     * Builds the DAO and both lists before reading history. Reversing shows the DAO's last record
     * first: a list of a, b, c appears as c, b, a.
     */
    @Override
    public void initData() {
        super.initData();
        recordsDao = new RecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        checkRecordsSize();
    }

    /**
     * Page 1 shows the loading view and marks a refresh. Page and size go to the presenter as
     * strings, so page 2 is sent as "2".
     */
    private void getData() {
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        mPresenter.list(
                UserSP.get().getToken(), keywords, String.valueOf(pageNumber), String.valueOf(pageSize));
    }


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
            // Undoes the increment made in onLoadMore.
            pageNumber--;
        }
    }

    protected void onResume() {
        super.onResume();

    }


    @Override
    public void initListener() {
        super.initListener();
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A soft keyboard's action arrives with a null event; a hardware Enter searches once,
            // on its key down. Returning false leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    keywords = editText.getText().toString();
                    isRefresh = true;
                    pageNumber = 1;
                    // Checking first stores each keyword at most once. The history panel is not
                    // reloaded here; it changes on the next releteData or initData.
                    if (!recordsDao.isHasRecord(keywords)) {
                        recordsDao.addRecords(keywords);
                    }
                    getData();

                }
            }
            return false;
        });
        // Opens NewsDetailActivity with the article id, as a string, under "id".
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
            public void colloc(NewsEntity entity, int postion) {

            }

            @Override
            public void share(NewsEntity entity, int postion) {

            }


        });

        tv_Serach.setOnClickListener(v -> {
            keywords = editText.getText().toString();
            // Empty text stops with a toast before anything is stored or requested.
            if (TextUtils.isEmpty(keywords)) {
                toast("请输入搜索内容");
                return;
            }
            if (!recordsDao.isHasRecord(keywords)) {
                recordsDao.addRecords(keywords);
            }
            isRefresh = true;
            pageNumber = 1;
            getData();

        });
        // A history row searches its own keyword without storing it again.
        recodeAdapter.setListener(new RecodeAdapter.MyListener() {
            @Override
            public void itemClick(String entity, int position) {
                isRefresh = true;
                pageNumber = 1;
                keywords = entity;
                getData();
            }

            @Override
            public void deleteItem(String entity, int postion) {
                // A return of 1 is treated as one removed row, and only then is the panel rebuilt
                // from the DAO.
                if (recordsDao.deleteRecord(entity) == 1) {
                    releteData();
                }

            }
        });

        // Each of the three fixed text views searches its own label text and stores it in history,
        // like a typed keyword.
        tv1.setOnClickListener(v -> {
            keywords = tv1.getText().toString();
            isRefresh = true;
            pageNumber = 1;
            if (!recordsDao.isHasRecord(keywords)) {
                recordsDao.addRecords(keywords);
            }
            getData();
        });

        tv2.setOnClickListener(v -> {
            keywords = tv2.getText().toString();
            isRefresh = true;
            pageNumber = 1;
            if (!recordsDao.isHasRecord(keywords)) {
                recordsDao.addRecords(keywords);
            }
            getData();
        });
        tv3.setOnClickListener(v -> {
            keywords = tv3.getText().toString();
            isRefresh = true;
            pageNumber = 1;
            if (!recordsDao.isHasRecord(keywords)) {
                recordsDao.addRecords(keywords);
            }
            getData();
        });

        // Deletes every record. releteData then finds none and hides the panel.
        tvClear.setOnClickListener(v -> {
            recordsDao.deleteAllRecords();
            releteData();
        });
    }


    /**
     * Closes the gesture that started the request. A refresh with results replaces the list, and a
     * refresh with a null or empty reply shows the empty view. A later page is appended at the
     * end; for example, with 20 shown, 20 more fill positions 20 to 39.
     */
    @Override
    public void list(List<NewsEntity> listEntities) {
        dismissLoading();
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

    /**
     * If this page fails, failure() steps pageNumber back down.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    /**
     * Ends whichever gesture isRefresh says is running, without touching the adapter or the status
     * view.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();

        } else {

            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds searchRecordsList from tempList back to front. An empty tempList leaves it empty.
     */
    private void reversedList() {
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * Hides the history panel when there are no records. Otherwise it replaces the adapter's rows
     * with the reversed list.
     */
    private void checkRecordsSize() {
        if (searchRecordsList.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            recodeAdapter.clear();
            recodeAdapter.addAll(searchRecordsList);
            recodeAdapter.notifyDataSetChanged();


        }
    }

    /**
     * Empties both lists and the DAO, so checkRecordsSize then finds nothing and hides the panel.
     */
    private void clearData() {
        tempList.clear();
        reversedList();
        recordsDao.deleteAllRecords();
        linearLayout.setVisibility(View.GONE);
        checkRecordsSize();
    }

    /**
     * Reloads from the DAO and repeats the reverse-and-show steps inline, so after a delete the
     * panel matches what the DAO now returns.
     */
    private void releteData() {
        tempList.clear();
        tempList.addAll(recordsDao.getRecordsList());
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }

        if (searchRecordsList.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            recodeAdapter.clear();
            recodeAdapter.addAll(searchRecordsList);
            recodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mysearch;
    }
}
