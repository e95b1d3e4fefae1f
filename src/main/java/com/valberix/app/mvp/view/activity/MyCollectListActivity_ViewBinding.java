/*
 * Connects MyCollectListActivity's seven view fields to the layout. The constructor resolves each
 * id under the source view and stores it in the matching field, and unbind nulls them all once and
 * throws if called again.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

public class MyCollectListActivity_ViewBinding implements Unbinder {
  private MyCollectListActivity target;

  @UiThread
  public MyCollectListActivity_ViewBinding(MyCollectListActivity target) {
    // The convenience constructor roots the search at the window's decor view, which covers the
    // whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectListActivity_ViewBinding(MyCollectListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw with the field
    // named in the message.
    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.rvProductRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
  }
}
