/*
 * Fragment pager adapter that serves a given list of fragments and titles, and keeps pages alive
 * by hiding them instead of letting the base class detach them. instantiateItem lets
 * FragmentPagerAdapter add or reattach the fragment, then commits a separate show transaction.
 * destroyItem commits a hide and skips the base call. getItem also stamps each fragment's
 * arguments with its position.
 */
package com.valberix.go.common.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * viewPager fragment预加载适配器
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private FragmentManager fragmentManager;

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public ViewPagerAdapter(FragmentManager fm, FragmentManager fragmentManager) {
        super(fm);
        this.fragmentManager = fragmentManager;
    }

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.mFragmentList = fragmentList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragmentList.get(position);
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        // Adds the page position as a string to the page's own arguments, e.g. page 2 gets "2".
        args.putString("id", position + "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call looks the fragment up by tag and calls getItem only when it is not already
        // in the manager.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The show makes a page hidden earlier by destroyItem visible again.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 只隐藏不销毁，保留已加载的fragment
        Fragment fragment = mFragmentList.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }
}
