/*
 * Screen with three tabs of organisation leaders, backed by a ViewPager. initData fills the titles
 * and fragment lists in matching order and passes both to ViewPagerAdapter. It then ties the
 * SlidingTabLayout to the pager and selects the tab at position. The view fields are assigned from
 * outside by LeaderActivity_ViewBinding, so they must be bound before initView and initListener
 * use them.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.mvp.view.fragment.ComitteeFragment;
import com.valberix.app.mvp.view.fragment.MeetingFragment;
import com.valberix.app.mvp.view.fragment.PredidentFragment;
import com.valberix.go.common.adapter.ViewPagerAdapter;
import com.valberix.go.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：机构领导
 */
public class LeaderActivity extends BaseActivity {

    SlidingTabLayout ctlTabLayout;
    ViewPager viewPager;
    TextView tv_Title;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Titles and fragments are paired by index, so the two lists must stay the same length and
     * order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> mFragmentArrays = new ArrayList<>();
    RelativeLayout ivBack;
    RelativeLayout ivAdd;
    /**
     * The tab selected on open. This class never changes it, so the first tab always opens.
     */
    private int position = 0;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_leader;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .navigationBarEnable(false)   //是否可以修改导航栏颜色
                .init();
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(true)
                .fullScreen(true);
        tv_Title.setText("机构领导");
    }

    @Override
    public void initData() {
        super.initData();
        titles.add("驻会领导");
        titles.add("兼职副主席");
        titles.add("委员会名单");
        // Each fragment receives its own tab index as its argument.
        mFragmentArrays.add(MeetingFragment.newInstance(0));
        mFragmentArrays.add(PredidentFragment.newInstance(1));
        mFragmentArrays.add(ComitteeFragment.newInstance(2));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // setViewPager comes after setAdapter because the tab layout reads its tab count and
        // titles from the pager's adapter.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void initListener() {
        super.initListener();

        ivBack.setOnClickListener(view -> onBackPressed());
        // The add button opens a popup anchored to itself.
        ivAdd.setOnClickListener(view -> showPop(ivAdd));
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void gotoFeedBack (){
        super.gotoFeedBack();
        // Both navigation overrides finish this screen after starting the target, so it does not
        // stay on the back stack.
        startActivity(FeedBackActivity.class);
        finish();

    }
    @Override
    public void gotoMainArc (){
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();

    }
}
