/*
 * Builds a tab strip over a ViewPager from the category entries that DjIndexPresenter returns.
 * initView asks the presenter for the list with the stored user token. list then turns each entry
 * into a tab title and a DjNewsListFragment page keyed by the entry's id.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.DjIndexContract;
import com.valberix.app.mvp.presenter.DjIndexPresenter;
import com.valberix.go.common.adapter.ViewPagerAdapter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;

import java.util.ArrayList;
import java.util.List;

public class MCarFragment extends BaseMvpFragment<DjIndexPresenter> implements DjIndexContract.View {
    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> mFragmentArrays = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Tab selected after each rebuild; nothing here changes it, so the first tab is shown.
     */
    private int position = 0;

    public static MCarFragment newInstance(){
        MCarFragment fragment=new MCarFragment();
        fragment.setArguments(new Bundle());
        return fragment ;
    }

    @Override
    protected DjIndexPresenter createPresenter() {
        return new DjIndexPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mcar;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPresenter.list(UserSP.get().getToken());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void failure(String msg) {

    }

    @Override
    public void list(List<NewsTypeEntity> data) {
        // Clearing both lists first keeps titles and pages index-aligned when a result arrives
        // more than once.
        titles.clear();
        mFragmentArrays.clear();
        for (NewsTypeEntity item: data) {
            titles.add(item.getCatName());
            // Integer.parseInt throws NumberFormatException if an id is not a plain decimal int.
            mFragmentArrays.add(DjNewsListFragment.newInstance(Integer.parseInt(item.getId())));
        }
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // The tab layout takes its tabs from the pager's adapter, so the adapter is set first.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }
}
