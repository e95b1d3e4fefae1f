/*
 * Looks up the twelve views of the search screen and stores them in SearchActivity's package-level
 * fields; unbind sets each back to null. These cover the toolbar, result list, refresh layout,
 * status view, search field, search button, history list, three fixed keyword views, clear control
 * and history panel. The one-argument constructor starts from the window's decor view, while the
 * two-argument one takes any root holding every id. Construction throws if an id is absent or its
 * view has another type, so the layout must contain all twelve.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.go.common.widget.ClearEditText;
import com.valberix.go.common.widget.MultiStatusView;
import com.valberix.go.common.widget.Toolbar;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    // The view at et_search must be a ClearEditText, or this lookup throws.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", ClearEditText.class);
    target.tv_Serach = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_Serach'", TextView.class);
    // recodeview is the history list, and ll_recode is the panel whose visibility SearchActivity
    // toggles.
    target.recodeView = Utils.findRequiredViewAsType(source, R.id.recodeview, "field 'recodeView'", RecyclerView.class);
    // tx1 to tx3 are the fixed views whose label text SearchActivity searches on tap.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tx1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tx2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tx3, "field 'tv3'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'tvClear'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_recode, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the guard above.
    this.target = null;

    target.tlToolbar = null;
    target.recyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
    target.editText = null;
    target.tv_Serach = null;
    target.recodeView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvClear = null;
    target.linearLayout = null;
  }
}
