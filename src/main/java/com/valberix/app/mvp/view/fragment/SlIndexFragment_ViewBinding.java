/*
 * Binds the recycler view, refresh layout and status view of a SlIndexFragment to views found by
 * id under a root view, and clears them on unbind. Each lookup throws if the view is missing. Only
 * one unbind call is allowed after construction.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.go.common.widget.MultiStatusView;

public class SlIndexFragment_ViewBinding implements Unbinder {
    private SlIndexFragment target;

    public SlIndexFragment_ViewBinding(SlIndexFragment target, View source) {
        this.target = target;

        // These three ids match the ones VedioListFragment_ViewBinding uses, so both fragments
        // expect the same kind of list layout.
        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared; a second call finds null
        // and throws.
        SlIndexFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvProductRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
    }
}
