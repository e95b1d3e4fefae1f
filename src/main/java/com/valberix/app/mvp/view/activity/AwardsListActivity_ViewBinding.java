/*
 * Binds the seven views AwardsListActivity needs to its fields by id: the list, refresh and status
 * views, plus the toolbar and the header controls. Unbind nulls them again.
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

public class AwardsListActivity_ViewBinding implements Unbinder {
    private AwardsListActivity target;

    @UiThread
    public AwardsListActivity_ViewBinding(AwardsListActivity target) {
        // Searches the window's decor view, so the content view must be set first. Any missing id
        // or wrong view type fails here with an exception naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardsListActivity_ViewBinding(AwardsListActivity target, View source) {
        this.target = target;

        // Each lookup casts to the given class, so the view with this id in the layout must be
        // that type or a subclass.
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
        AwardsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw, and nulling the fields below drops
        // the activity's references to the view tree.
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
