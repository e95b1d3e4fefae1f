/*
 * Shows a titled screen with three swipeable tabs, each backed by a list fragment created with a
 * fixed numeric argument. initData fills titles and mFragmentArrays in matching order and hands
 * both to ViewPagerAdapter. It then links the tab strip to the pager and selects the starting tab.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.mvp.view.fragment.CardNewsListFragment;
import com.valberix.app.mvp.view.fragment.DjNewsListFragment;
import com.valberix.app.mvp.view.fragment.VedioListFragment;
import com.valberix.go.common.adapter.ViewPagerAdapter;
import com.valberix.go.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:
 * 云岭大讲堂
 */
public class ForumActivity extends BaseActivity {

    @BindView(R.id.tl_TabLayout)
    SlidingTabLayout ctlTabLayout;
    @BindView(R.id.vp_Page)
    ViewPager viewPager;
    @BindView(R.id.back)
    RelativeLayout ivBack;
    @BindView(R.id.add)
    RelativeLayout ivAdd;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Index i here labels the fragment at index i of mFragmentArrays, so the two lists must stay
     * the same length and order.
     */
    private List<String> titles = new ArrayList<>();

    private List<Fragment> mFragmentArrays = new ArrayList<>();

    /**
     * Tab selected after setup; 0 is the first tab.
     */
    private int position = 0;

    @BindView(R.id.tv_title)
    TextView tv_Title;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .init();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);

        tv_Title.setText("云岭大讲堂");
    }

    @Override
    public void initData() {
        super.initData();

        titles.add("讲座安排");
        titles.add("专家简介");
        titles.add("讲座视频");

        // Each fragment factory gets its own numeric argument; the order of these calls decides
        // which title each page gets.
        mFragmentArrays.add(CardNewsListFragment.newInstance(86));
        mFragmentArrays.add(DjNewsListFragment.newInstance(87));
        mFragmentArrays.add(VedioListFragment.newInstance(88));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);

        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter and its page titles.
        ctlTabLayout.setViewPager(viewPager);

        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void initListener() {
        super.initListener();

        ivBack.setOnClickListener(view -> onBackPressed());
        ivAdd.setOnClickListener(view -> showPop(ivAdd));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_leader;
    }

    /**
     * Runs the base handling, then opens FeedBackActivity and finishes this screen, so Back does
     * not return here.
     */
    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();

        startActivity(FeedBackActivity.class);
        finish();
    }

    @Override
    public void gotoMainArc() {
        super.gotoMainArc();

        startActivity(MMainActivity.class);
        finish();
    }

    /**
     * Returns false; initView configures ImmersionBar itself.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

}
