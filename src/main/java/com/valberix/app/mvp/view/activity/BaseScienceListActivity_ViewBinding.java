/*
 * Binds the eight views BaseScienceListActivity needs to its fields by id: the list, refresh and
 * status views, the header controls, and the sub-category text and picker area. Unbind nulls them
 * again.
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

public class BaseScienceListActivity_ViewBinding implements Unbinder {
    private BaseScienceListActivity target;

    @UiThread
    public BaseScienceListActivity_ViewBinding(BaseScienceListActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set. A missing id or wrong type throws an exception naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseScienceListActivity_ViewBinding(BaseScienceListActivity target, View source) {
        this.target = target;

        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        // The sub-category name text comes from R.id.city, and the tappable area that opens the
        // picker dialog comes from R.id.choice.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'tvCity'", TextView.class);
        target.reChoice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'reChoice'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseScienceListActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree.
        target.rvProductRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.tvCity = null;
        target.reChoice = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivAdd = null;
    }
}
