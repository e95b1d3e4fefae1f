/*
 * Binds the department list screen's RecyclerView, refresh layout and status view into
 * MechanActivity, and sends back-button clicks to its backClick method. The back view is kept in a
 * field so unbind can remove its listener. unbind clears the three fields, detaches that listener
 * and may run only once.
 */
package com.valberix.app.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.go.common.widget.MultiStatusView;

public class MechanActivity_ViewBinding implements Unbinder {
  private MechanActivity target;

  private View view2131296322;

  public MechanActivity_ViewBinding(MechanActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MechanActivity_ViewBinding(final MechanActivity target, View source) {
    this.target = target;

    View view;
    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // The back view is looked up only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296322 = view;
    // The debouncing listener forwards each click to backClick, which runs the back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    MechanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
