/*
 * Builds a tab strip over a ViewPager from the category entries that SlIndexPresenter returns,
 * with one SlIndexFragment page per entry. initData sends the request with the user token and a
 * null second argument. list rebuilds the titles, the pages and the adapter from the result.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.SlIndexContract;
import com.valberix.app.mvp.presenter.SlIndexPresenter;
import com.valberix.go.common.adapter.ViewPagerAdapter;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;

import java.util.ArrayList;
import java.util.List;

public class MCategoryFragment extends BaseMvpFragment<SlIndexPresenter> implements SlIndexContract.View {
    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> mFragmentArrays = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Tab selected after each rebuild; it stays 0, so the first tab is shown.
     */
    private int position = 0;

    public static MCategoryFragment newInstance(){
        MCategoryFragment fragment=new MCategoryFragment();
        fragment.setArguments(new Bundle());
        return fragment ;
    }

    @Override
    protected SlIndexPresenter createPresenter() {
        return new SlIndexPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mcategory;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void failure(String msg) {

    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The token is read from UserSP at call time, so each request uses whichever token is
        // stored at that moment.
        mPresenter.list(UserSP.get().getToken(), null);
    }

    @Override
    public void list(List<NewsTypeEntity> data) {
        // Both lists are cleared first, so a repeated result rebuilds the tabs instead of
        // duplicating them. Tab i shows title i over page i.
        titles.clear();
        mFragmentArrays.clear();
        // A null data list makes this loop throw a NullPointerException.
        for (NewsTypeEntity item: data) {
            titles.add(item.getCatName());
            // The id string must parse as an int: for example, "12" passes 12, and anything else
            // throws NumberFormatException.
            mFragmentArrays.add(SlIndexFragment.newInstance(Integer.parseInt(item.getId())));
        }
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // Set after setAdapter because the tab layout builds its tabs from the pager's adapter.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }
}
