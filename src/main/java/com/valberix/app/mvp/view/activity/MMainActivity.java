/*
 * Main screen with four bottom tabs, each showing one fragment in R.id.fl_container.
 * setIndexSelected is the single path for switching tabs: in one transaction it hides every
 * fragment it holds, then adds the chosen fragment on first use or shows it again. Fragments are
 * added with string tags, so after a restore initView can find them by tag instead of creating
 * duplicates. The tab listener, onNewIntent and initView all feed an index into this path. The
 * back key needs two presses within two seconds to close the screen.
 */
package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.qiniu.android.utils.StringUtils;
import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.MainContract;
import com.valberix.app.mvp.presenter.MainPresenter;
import com.valberix.app.mvp.view.fragment.MCarFragment;
import com.valberix.app.mvp.view.fragment.MCategoryFragment;
import com.valberix.app.mvp.view.fragment.MHomeFragment;
import com.valberix.app.mvp.view.fragment.MMeFragment;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.util.List;

public class MMainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
  AlphaTabsIndicator tabBottomNav;
  private MHomeFragment mHomeFragment;
  private MCategoryFragment mCategoryFragment;
  private MCarFragment mCarFragment;
  private MMeFragment mMeFragment;
  /**
   * Index of the current tab, from 0 to 3. It starts at 0, so the home tab opens first.
   */
  private int fragment_index = 0;
  /**
   * Time of the last back press in milliseconds. Because it starts at 0, the first press always
   * just shows the toast.
   */
  private long mPressedTime = 0;


  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
      ImmersionBar.with(this)
              .navigationBarEnable(false)   //是否可以修改导航栏颜色
              .init();
    // On recreation the fragment manager has already restored the fragments, so they are looked up
    // by tag. Creating new ones would stack duplicates in the container.
    if (savedInstanceState != null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      mHomeFragment = ((MHomeFragment) fragmentManager.findFragmentByTag("mHomeFragment"));

      mCategoryFragment = ((MCategoryFragment) fragmentManager.findFragmentByTag("mCategoryFragment"));

      mCarFragment = ((MCarFragment) fragmentManager.findFragmentByTag("mCarFragment"));

      mMeFragment = ((MMeFragment) fragmentManager.findFragmentByTag("mMeFragment"));
    }
    // fragment_index is not saved with the instance state, so after a restore this selects tab 0.
    setIndexSelected(fragment_index);
  }

  @Override
  public void initListener() {
    super.initListener();
    tabBottomNav.setOnTabChangedListner(new OnTabChangedListner() {
      @Override
      public void onTabSelected(int position) {
        setIndexSelected(position);
      }
    });
  }

  @Override
  protected void onNewIntent (Intent intent){
    super.onNewIntent(intent);
    // -1 is the default when the extra is absent, and it fails the range check below.
    int index = intent.getIntExtra("fragment_index", -1);
    // Only 0 to 3 are accepted. For example, 3 moves to the profile tab, while 4 or -1 leave the
    // current tab unchanged.
    if (index > -1 && index < 4) {
      fragment_index = index;
      tabBottomNav.setTabCurrenItem(fragment_index);
    }
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  public boolean isSetImmersionBar() {
    return false;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_mmain;
  }

  @Override
  public MainPresenter createPresenter() {
    return new MainPresenter();
  }

  @Override
  public void list (List<NewsTypeEntity> newsTypeEntities) {

  }

  private void setIndexSelected(int index) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

    // Hiding everything first leaves only the fragment handled below visible.
    hideFragmentAll(fragmentTransaction);

    switch (index) {
      case 0:
        if (mHomeFragment == null) {
          mHomeFragment = MHomeFragment.newInstance();
          fragmentTransaction.add(R.id.fl_container, mHomeFragment, "mHomeFragment");
        } else {
          fragmentTransaction.show(mHomeFragment);
        }
          ImmersionBar.with(this)
                  .fitsSystemWindows(true)
                  .navigationBarEnable(false)
                  .fullScreen(true);
          break;
      case 1:
          if (mCategoryFragment == null) {
              mCategoryFragment = MCategoryFragment.newInstance();
              fragmentTransaction.add(R.id.fl_container, mCategoryFragment, "mCategoryFragment");
          } else {
              fragmentTransaction.show(mCategoryFragment);
          }
          ImmersionBar.with(this)
                  .fitsSystemWindows(true)
                  .navigationBarEnable(false)
                  .fullScreen(true);
          break;
      case 2:

          if (mCarFragment == null) {
              mCarFragment = MCarFragment.newInstance();
              fragmentTransaction.add(R.id.fl_container, mCarFragment, "mCarFragment");
          } else {
              fragmentTransaction.show(mCarFragment);
              // Unlike the other tabs, the car tab reloads its data each time it is shown again.
              mCarFragment.initData();
          }
          ImmersionBar.with(this)
                  .fitsSystemWindows(true)
                  .navigationBarEnable(false)
                  .fullScreen(true);
          break;
        case 3:
          // With no stored token the login screen opens, and the profile fragment is neither
          // created nor shown.
          if (StringUtils.isNullOrEmpty(UserSP.get().getToken())) {
            startActivity(ALoginActivity.class);
          } else {
            if (mMeFragment == null) {
                mMeFragment = MMeFragment.newInstance();
                fragmentTransaction.add(R.id.fl_container, mMeFragment, "mMeFragment");
            } else {
                fragmentTransaction.show(mMeFragment);
            }
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)
                    .fullScreen(true);
          }
          break;
        default:
      }
    // A single commit after the hide and the add or show applies the switch as one change.
    fragmentTransaction.commit();
  }

  private void hideFragmentAll(FragmentTransaction fragmentTransaction) {
      if (mHomeFragment != null) {
          fragmentTransaction.hide(mHomeFragment);
      }

    if (mCategoryFragment != null) {
      fragmentTransaction.hide(mCategoryFragment);
  }

    if (mCarFragment != null) {
      fragmentTransaction.hide(mCarFragment);
      }

      if (mMeFragment != null) {
          fragmentTransaction.hide(mMeFragment);
      }
  }

  @Override
  public void onBackPressed() {
    long mNowTime = System.currentTimeMillis();//获取本次按键时间
    // For example, presses at 10000 and 11500 ms are 1500 apart, so the second press finishes the
    // activity. Presses at 10000 and 12500 ms are 2500 apart, so another toast shows and the timer
    // restarts.
    if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
      Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
      mPressedTime = mNowTime;
    } else {//退出程序
      finish();
    }
  }
  @Override
  public void failure (String msg){
  }
}
