/*
 * Lists organisation departments in a RecyclerView, loading them through MechanPresenter and
 * opening MechanDetailActivity when an item is tapped. initView sets up the list and the status
 * view. initData sends a request with parentId 100 and the stored token, and the presenter answers
 * through list on success or failure on error. The empty and error states retry by calling
 * initData again.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.app.adapter.MechanListAdapter;
import com.valberix.app.entity.MechanEntity;
import com.valberix.app.entity.OrginEntity;
import com.valberix.app.mvp.contract.MechanContract;
import com.valberix.app.mvp.presenter.MechanPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MechanActivity extends BaseMvpActivity<MechanPresenter> implements MechanContract.View {
  /**
   * Alias for this, used as the Context for the layout manager and the adapter.
   */
  private final MechanActivity self = this;
  private MechanListAdapter adapter;
  RecyclerView rvProductRecyclerView;
  SmartRefreshLayout srlRefreshLayout;
  MultiStatusView msvStatusView;

  @Override
  public int getLayoutResId() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    return R.layout.activity_mechan;
  }

  @Override
  public void failure (String msg){
    dismissLoading();
    toast(msg);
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
    rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(self));
    // The adapter starts empty; rows arrive only through list.
    adapter = new MechanListAdapter(self, new ArrayList<>(), R.layout.item_mechan);
    rvProductRecyclerView.setAdapter(adapter);

      msvStatusView.setEmptyClickListener(view -> initData());
      msvStatusView.setErrorClickListener(view -> initData());
    // Both pull gestures are off, so the list reloads only through initData, for example from the
    // status view's retry taps.
    srlRefreshLayout.setEnableLoadMore(false);
    srlRefreshLayout.setEnableRefresh(false);
  }

  @Override
  public void initData() {
    super.initData();
    Map<String, Object> params = new HashMap<>();
    params.put("parentId", 100);
    try {
      // The loading indicator is closed again in list or in failure.
      showLoading();
      mPresenter.list(UserSP.get().getToken(), RequestUtils.getRequestBody(params));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void initListener() {
    super.initListener();
    adapter.setListener(new MechanListAdapter.MyListener() {
      @Override
      public void itemClick(MechanEntity mec, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the department id under the key "id".
        bundle.putInt("id", mec.getDeptId());
        startActivity(MechanDetailActivity.class, bundle);
      }
    });
  }

  @Override
  public boolean isSetImmersionBar() {
    return false;
  }

  /**
   * Bound to the back button by MechanActivity_ViewBinding.
   */
  void backClick (){
    onBackPressed();
  }

  @Override
  public MechanPresenter createPresenter() {
    return new MechanPresenter();
  }

  @Override
  public void list (List<MechanEntity> mechanEntityList) {
    dismissLoading();
    // The inherited isRefresh flag decides which refresh-layout animation ends and whether the
    // results replace the list or extend it.
    if (isRefresh) {
      srlRefreshLayout.finishRefresh();
    } else {
      srlRefreshLayout.finishLoadMore();
    }
    if (isRefresh) {
      // 下拉刷新
      if (mechanEntityList == null || mechanEntityList.isEmpty()) {
        // ui空
        msvStatusView.showEmpty();
      } else {
        // A non-empty result replaces the adapter's contents: clear first, then addAll.
        msvStatusView.showContent();
        adapter.clear();
        adapter.addAll(mechanEntityList);
      }
    } else {
      // 加载更多
      msvStatusView.showContent();
      // Appends after the current last row. For example, with 10 rows already shown, the new items
      // start at position 10.
      adapter.addAllAt(adapter.getItemCount(), mechanEntityList);
    }
  }

  @Override
  protected void onDestroy (){
    super.onDestroy();
  }

  @Override
  public void detail (OrginEntity orginEntity) {

  }
}
