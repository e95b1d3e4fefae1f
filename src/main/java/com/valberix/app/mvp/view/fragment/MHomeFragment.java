/*
 * Hosts the home screen, with a tab strip over a ViewPager built from presenter categories, a
 * search bar and a popup side menu. initView requests the categories with the user token, and list
 * turns each one into a RecommendFragment or News1Fragment page. initData fills mDatas with a
 * fixed five-group menu, which each tap on the menu icon shows in a new PopWindow. The menu's
 * click handler maps group and child positions to screens, so those positions must stay in step
 * with the order in initBooks.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;
import com.valberix.app.adapter.SimplePaddingDecoration;
import com.valberix.app.adapter.SliderAdapter;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.HomeContract;
import com.valberix.app.mvp.presenter.HomePresenter;
import com.valberix.app.mvp.view.activity.CommonNewsListActivity;
import com.valberix.app.mvp.view.activity.LeaderActivity;
import com.valberix.app.mvp.view.activity.MechanActivity;
import com.valberix.app.mvp.view.activity.SearchActivity;
import com.valberix.app.mvp.view.activity.WebviewActivity;
import com.valberix.app.widget.PopWindow;
import com.valberix.go.common.adapter.ViewPagerAdapter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MHomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_menu)
    ImageView iv_Menu;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * The menu adapter and layout manager are replaced each time the menu icon is tapped.
     */
    private  SliderAdapter adapter;
    private  LinearLayoutManager linearLayoutManager;
    /**
     * Menu groups for the popup, built by initBooks; the popup reads them without a null check, so
     * initData must run before the menu icon is tapped.
     */
    private List<RecyclerViewData> mDatas;
    private ViewPagerAdapter viewPagerAdapter;
    private List<String> titles = new ArrayList<>();

    private List<Fragment> mFragmentArrays = new ArrayList<>();
    /**
     * Tab selected after list rebuilds the pager; it stays 0.
     */
    private int position = 0;
    /**
     * Attaches an empty arguments Bundle; the fragment takes no parameters.
     */
    public static MHomeFragment newInstance(){
        MHomeFragment fragment=new MHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment ;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mhome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only the request is sent here; the tabs appear once list receives the categories.
        mPresenter.list(UserSP.get().getToken());
    }

    @Override
    public void initData() {
        initBooks();
    }

    /**
     * Builds five groups in menu order: group 0 has no children, groups 1 to 3 have four each, and
     * group 4 has three. onChildItemClick relies on this order; for example, group 2 child 0 is
     * 评奖公告, which opens list "77".
     */
    private void initBooks() {
        mDatas = new ArrayList<>();
        List<NewsTypeEntity> list0 = new ArrayList<>();
        List<NewsTypeEntity> list1 = new ArrayList<>();
        List<NewsTypeEntity> list2 = new ArrayList<>();
        List<NewsTypeEntity> list3 = new ArrayList<>();
        List<NewsTypeEntity> list4 = new ArrayList<>();
        list1.add(new NewsTypeEntity("机构简介"));
        list1.add(new NewsTypeEntity("章程"));
        list1.add(new NewsTypeEntity("领导机构"));
        list1.add(new NewsTypeEntity("机构组织"));
        list2.add(new NewsTypeEntity("评奖公告"));
        list2.add(new NewsTypeEntity("历届获奖名册"));
        list2.add(new NewsTypeEntity("获奖作品简介"));
        list2.add(new NewsTypeEntity("申报入口"));
        list3.add(new NewsTypeEntity("创新团队"));
        list3.add(new NewsTypeEntity("成果文库"));
        list3.add(new NewsTypeEntity("科研项目"));
        list3.add(new NewsTypeEntity("申报入口"));
        list4.add(new NewsTypeEntity("预决算公开"));
        list4.add(new NewsTypeEntity("政务公开"));
        list4.add(new NewsTypeEntity("法律法规"));
        mDatas.add(new RecyclerViewData(" 首页", list0, false));
        mDatas.add(new RecyclerViewData("组织机构", list1, false));
        mDatas.add(new RecyclerViewData("社科评奖", list2, false));
        mDatas.add(new RecyclerViewData("创新团队", list3, false));
        mDatas.add(new RecyclerViewData("信息公开", list4, false));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each tap builds a fresh popup, layout manager and adapter over the same mDatas.
        iv_Menu.setOnClickListener(view -> {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            //设置Recyclerview为纵向滚动
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // requireNonNull throws if the fragment is no longer attached to an activity.
            PopWindow pop = new PopWindow(Objects.requireNonNull(getActivity()));
            // Both views come from the popup's own content layout, not from the fragment's view.
            RecyclerView rv = pop.getContentView().findViewById(R.id.recyclerview);
            ImageView imageView = pop.getContentView().findViewById(R.id.home_menu);
            rv.setLayoutManager(linearLayoutManager);
            // 加装饰器
            rv.addItemDecoration(new SimplePaddingDecoration(getActivity()));
            // 用菜单数据创建适配器
            adapter = new SliderAdapter(getActivity(), mDatas);
            // The popup's own home_menu icon closes it.
            imageView.setOnClickListener(v -> pop.dismiss());
            // The listener is set before setAdapter, so it is in place when the list first shows.
            adapter.setOnItemClickListener(new OnRecyclerViewListener.OnItemClickListener() {
                @Override
                public void onGroupItemClick(int groupPosition, int childPosition, View view) {
                    // Group 0 closes the popup. Any other group only flips the arrow icon of the
                    // clicked row, whose own selected state tells which way it points.
                    if (groupPosition == 0) {
                        pop.dismiss();
                    } else {
                        // The arrow ImageView with id click inside the tapped group row.
                        ImageView iv = view.findViewById(R.id.click);
                        Log.d("========", iv.toString());
                        if (iv.isSelected()) {
                            iv.setSelected(false);
                            iv.setImageResource(R.drawable.ic_down);

                        } else {
                            iv.setSelected(true);
                            iv.setImageResource(R.drawable.ic_up);
                        }
                    }
                }

                @Override
                public void onChildItemClick(int groupId, int groupPosition, int childPosition, View view) {
                    if (groupPosition != 0) {
                        switch (groupPosition) {
                            case 1:
                                {
                                    switch (childPosition) {
                                        case 0:
                                            {
                                                Bundle bundle = new Bundle();
                                                // WebviewActivity gets only an "id" string; unlike
                                                // gotoList, no title is passed.
                                                bundle.putString("id", "2303");
                                                startActivity(WebviewActivity.class, bundle);
                                            }
                                            break;
                                        case 1:
                                        {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", "2304");
                                            startActivity(WebviewActivity.class, bundle);
                                        }
                                            break;
                                        case 2:
                                        {
                                            startActivity(LeaderActivity.class);
                                            pop.dismiss();
                                        }
                                            break;
                                        case 3:
                                        {
                                            startActivity(MechanActivity.class);
                                            pop.dismiss();
                                        }
                                            break;
                                    }
                                }
                                    break;
                            case 2:
                                {
                                    switch (childPosition) {
                                        case 0:
                                            gotoList("77", "评奖公告");
                                            break;
                                        case 1:
                                            gotoList("78", "历届获奖册");
                                            break;
                                        case 2:
                                            gotoList("79", "获奖作品简介");
                                            break;
                                        case 3:
                                            gotoList("80", "申报入口");
                                            break;
                                    }
                                }
                                break;
                            case 3:
                                {
                                    switch (childPosition) {
                                        case 0:
                                            gotoList("109", "创新团队");
                                            break;
                                        case 1:
                                            gotoList("110", "成果文库");
                                            break;
                                        case 2:
                                            gotoList("111", "科研项目");
                                            break;
                                        case 3:
                                            // Shares list "80" and the 申报入口 label with group 2
                                            // child 3, so both entries open the same list.
                                            gotoList("80", "申报入口");
                                            break;
                                    }
                                }
                                break;
                            case 4:
                                {
                                    switch (childPosition) {
                                        case 0:
                                            //预决算公开
                                            gotoList("62", "预决算公开");
                                            break;
                                        case 1:
                                            //政务公开
                                            gotoList("63", "政务公开");
                                            break;
                                        case 2:
                                            //法律法规
                                            gotoList("64", "法律法规");
                                            break;
                                    }
                                }
                                break;
                        }
                    }

                }
            });
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Anchored to home_menu in the fragment's own view; requireNonNull throws if that view
            // has not been created or has been destroyed.
            pop.showPopupWindow(Objects.requireNonNull(getView()).findViewById(R.id.home_menu));
        });
        //搜索
        llSearch.setOnClickListener(view -> startActivity(SearchActivity.class));
    }

    @Override
    public void failure(String msg) {
        // Hides the loading indicator and shows the message; the current tabs stay as they are.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void list(List<NewsTypeEntity> data) {
        // Clearing first keeps titles and pages aligned one to one when the result arrives again.
        titles.clear();
        mFragmentArrays.clear();
        for (NewsTypeEntity item: data) {
            titles.add(item.getCatName());
            // The tab named 推荐 gets a RecommendFragment with its id parsed as a long, so "5"
            // becomes 5L; every other tab gets a News1Fragment with an int id. A null name throws
            // here, and an id that does not parse throws NumberFormatException.
            if (item.getCatName().equals("推荐")) {
                mFragmentArrays.add(RecommendFragment.newInstance(Long.parseLong(item.getId())));
            } else {
                mFragmentArrays.add(News1Fragment.newInstance(Integer.parseInt(item.getId())));
            }
        }
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // Set after setAdapter because the tab layout reads its tabs from the pager's adapter.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void fetchData() {

    }
    /**
     * Opens CommonNewsListActivity with "id" and "title" string extras; for example,
     * gotoList("62", "预决算公开") passes both as strings. It uses the platform startActivity(Intent)
     * with an explicit class, not the Class-and-Bundle form used for WebviewActivity.
     */
    final void gotoList(String catId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", catId);
        bundle.putString("title", title);
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommonNewsListActivity.class);
        //把参数放入intent中
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
