/*
 * Binds SklNewsListActivity's view fields by looking each one up by id under a root view and
 * casting it to the field's type, and nulls them all again on unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so it must run after the content view is
 * set.
 */
package com.valberix.app.mvp.view.activity;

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

public class SklNewsListActivity_ViewBinding implements Unbinder {
  private SklNewsListActivity target;

  @UiThread
  public SklNewsListActivity_ViewBinding(SklNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SklNewsListActivity_ViewBinding(SklNewsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or the view has another type.
    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SklNewsListActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rvProductRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
  }
}
