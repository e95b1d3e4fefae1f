/*
 * Builds a page for one category from several widgets: a four-column grid of news types, a news
 * list, an image banner, a vertically scrolling notice strip and a horizontal row of four cards.
 * initView reads the category id and sets up the grid and the list with tap handlers that open
 * list or detail screens. initData sends the type, news, banner and notice requests through
 * RecommendPresenter and fills the card row locally. Each reply lands in its own callback
 * (typeList, newsList, adList or noticeList), which fills one widget. onRefresh and onLoadMore
 * change pageNumber and resend only the news request.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valberix.app.R;
import com.valberix.app.adapter.DjNewsListAdapter;
import com.valberix.app.adapter.JDViewAdapter;
import com.valberix.app.adapter.RecomdCardAdapter;
import com.valberix.app.adapter.RecommendTypeAdapter;
import com.valberix.app.entity.AdEntity;
import com.valberix.app.entity.LableEntity;
import com.valberix.app.entity.MsgEntity;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.entity.NoticeEntity;
import com.valberix.app.entity.TestEntity;
import com.valberix.app.mvp.contract.RecommendContract;
import com.valberix.app.mvp.presenter.RecommendPresenter;
import com.valberix.app.mvp.view.activity.Index1NewsListActivity;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.app.mvp.view.activity.NoticeDetailActivity;
import com.valberix.app.mvp.view.activity.SklNewsListActivity;
import com.valberix.app.util.GlideImageLoader;
import com.valberix.app.widget.AutoVerticalViewView;
import com.valberix.app.widget.JDAdverView;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseMvpFragment<RecommendPresenter> implements RecommendContract.View, OnRefreshListener, OnLoadMoreListener {

    RecyclerView recyclerView;
    RecyclerView rvProductRecyclerView;
    RecyclerView cardView;
    JDAdverView jdAdverView;
    AutoVerticalViewView autoVerticalViewView;
    BannerLayout banner;
    private JDViewAdapter jdViewAdapter;

    RecommendTypeAdapter recommendTypeAdapter;
    RecomdCardAdapter cardAdapter;
    DjNewsListAdapter newsListAdapter;

    /**
     * Both are sent as strings with each news request; pageNumber also decides isRefresh in
     * getData.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Sent as the category for the type and news requests. initView reads it from the arguments,
     * also when the system recreates the fragment.
     */
    private Long id;

    public RecommendFragment(){}

    public RecommendFragment(Long id){this.id = id;}

    /**
     * The id is stored as a long under "catId", the key initView reads, so a null id cannot be
     * passed here: putLong unboxes it and would throw.
     */
    public static RecommendFragment newInstance(Long id){
        RecommendFragment fragment = new RecommendFragment(id);
        Bundle bundle = new Bundle();
        bundle.putLong("catId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The id comes from the arguments rather than the constructor field, so it is set even
        // when the no-argument constructor was used.
        id = getArguments().getLong("catId");
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The type adapter starts empty and is filled only when typeList arrives.
        recommendTypeAdapter = new RecommendTypeAdapter(getContext(), new ArrayList<NewsTypeEntity>(), R.layout.item_newstype);
        newsListAdapter = new DjNewsListAdapter(getContext(), new ArrayList<NewsEntity>(), R.layout.item_djnews_list);
        rvProductRecyclerView.setAdapter(newsListAdapter);

        //GridLayoutManager：网格布局管理器（多列）
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(recommendTypeAdapter);

        newsListAdapter.setListener(new DjNewsListAdapter.MyListener() {
            @Override
            public void itemClick(NewsEntity entity, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the article id as a string under the key "id".
                bundle.putString("id", String.valueOf(entity.getArticleId()));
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

        // A tapped news type opens SklNewsListActivity with the type's id, and its name as the
        // title.
        recommendTypeAdapter.setListener((entity,position)->{
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId());
            bundle.putString("title", entity.getCatName());
            Intent intent = new Intent();
            intent.setClass(getActivity(), SklNewsListActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // typeList and newsList fill adapters made in initView, so these requests rely on initView
        // having run first; each reply updates a separate widget.
        mPresenter.typeList(UserSP.get().getToken(), id);
        getData();
        mPresenter.adList(UserSP.get().getToken());
        mPresenter.noticeList(UserSP.get().getToken());
        // The card row scrolls sideways, and its four entries are built here from drawables and
        // fixed titles, with no request.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardView.setLayoutManager(manager);
        cardAdapter = new RecomdCardAdapter(getContext(), new ArrayList<TestEntity>(), R.layout.recoment_card_item);
        cardView.setAdapter(cardAdapter);
        List<TestEntity> list = new ArrayList<>();
        list.add(new TestEntity(R.drawable.r1, "中国特色社会主义理论体系研究"));
        list.add(new TestEntity(R.drawable.r2, "社科专家基层行"));
        list.add(new TestEntity(R.drawable.r3, "各地社科联工作动态"));
        list.add(new TestEntity(R.drawable.r4, "社科类社会组织工作动态"));
        // After clear, getItemCount is 0, so addAllAt inserts at the start; notifyDataSetChanged
        // then redraws the row.
        cardAdapter.clear();
        cardAdapter.addAllAt(cardAdapter.getItemCount(), list);
        cardAdapter.notifyDataSetChanged();
        cardAdapter.setListener((entity, position) -> {
            Bundle bundle = new Bundle();
            // The card's position, 0 to 3, is passed as "type", and the switch picks the title for
            // the opened list screen; any other position would open it with no title.
            bundle.putInt("type", position);
            switch (position){
                case 0:
                    bundle.putString("title", "中国特色社会主义理论体系研究");
                    break;
                case 1:
                    bundle.putString("title", "社科专家基层行");
                    break;
                case 2:
                    bundle.putString("title", "各地社科联合工作动态");
                    break;
                case 3:
                    bundle.putString("title", "社科类社会组织动态");
                    break;
            }
            startActivity(Index1NewsListActivity.class, bundle);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void adList(List<AdEntity> data) {
        Log.d("获取广告轮播数据：", JSON.toJSONString(data));
        List<String> list = new ArrayList<>();
        // Each ad's picture path is put behind a fixed base address to build the banner's image
        // addresses, keeping the ads' order.
        for (AdEntity item : data) {
            list.add("http://media.example/oss" + item.getPic());
        }
        // GlideImageLoader loads the images; the loader and the click listener are set again on
        // every reply.
        banner.setImageLoader(new GlideImageLoader());
        banner.setViewUrls(list);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void typeList(List<NewsTypeEntity> data) {
        // Replaces the grid contents: after clear the count is 0, so the new types go in from the
        // start.
        recommendTypeAdapter.clear();
        recommendTypeAdapter.addAllAt(recommendTypeAdapter.getItemCount(), data);
        recommendTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void newsList(List<NewsEntity> data) {
        Log.d("获取推荐新闻数据：", JSON.toJSONString(data));
        // The list is replaced by the reply, whatever pageNumber or isRefresh say.
        newsListAdapter.clear();
        newsListAdapter.addAll(data);
    }

    @Override
    public void msgList(List<MsgEntity> data) {

    }

    @Override
    public void lableList(List<LableEntity> data) {

    }

    @Override
    public void noticeList(final List<NoticeEntity> data) {
        // The listener keeps the same data list, so a tap at position n opens the HTML content of
        // the nth notice in NoticeDetailActivity.
        autoVerticalViewView.setViews(data);
        autoVerticalViewView.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                String html = data.get(position).getNoticeContent();
                bundle.putString("html",html);
                startActivity(NoticeDetailActivity.class,bundle);
            }
        });

    }

    @Override
    public void failure(String msg) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advances the page, say from 1 to 2, so getData marks the request as a load-more.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Back on page 1, getData marks the request as a refresh.
        pageNumber = 1;
        getData();
    }

    private void getData(){
        // isRefresh follows the page number alone; unlike the other list fragments, no loading
        // view is shown.
        if (pageNumber == 1) {
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.newsList(UserSP.get().getToken(), String.valueOf(id), String.valueOf(pageNumber), String.valueOf(pageSize));
    }

}
