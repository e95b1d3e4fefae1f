/*
 * Connects CardNewsListActivity's seven view fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id under the given root and
 * assigns it directly to the activity's package-private fields.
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

public class CardNewsListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind uses null to detect a second call.
   */
  private CardNewsListActivity target;

  @UiThread
  public CardNewsListActivity_ViewBinding(CardNewsListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardNewsListActivity_ViewBinding(CardNewsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name is what the error message reports.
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
    CardNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above and does not null
    // the fields a second time.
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
