/*
 * Looks up the seven views of the category news list screen and stores them in the activity's
 * package-level fields, then sets them to null again on unbind. The one-argument constructor
 * searches from the window's decor view, so the activity's layout must already hold every id. The
 * two-argument constructor accepts any root that contains them. A missing id or a view of another
 * type throws during construction, and a second unbind throws IllegalStateException.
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

public class PeriodicalNewsListActivity_ViewBinding implements Unbinder {
  private PeriodicalNewsListActivity target;

  @UiThread
  public PeriodicalNewsListActivity_ViewBinding(PeriodicalNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodicalNewsListActivity_ViewBinding(PeriodicalNewsListActivity target, View source) {
    this.target = target;

    // The recycler, refresh layout and status view are fetched by the same ids that
    // SearchActivity_ViewBinding uses for its own screen.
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
    PeriodicalNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the guard above trip on any repeat call.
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
