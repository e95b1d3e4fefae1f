/*
 * Binds the recycler view, refresh layout and status view of a VedioListFragment to views found by
 * id under a root view, and nulls them on unbind. Each lookup throws when its view is absent.
 * unbind is allowed once; the cleared target makes a repeat call throw.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.go.common.widget.MultiStatusView;

public class VedioListFragment_ViewBinding implements Unbinder {
    private VedioListFragment target;

    public VedioListFragment_ViewBinding(VedioListFragment target, View source) {
        this.target = target;

        // The layout given by getLayoutResId must contain all three ids, or construction fails
        // here.
        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        VedioListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the binding holds no reference to the fragment
        // afterwards.
        this.target = null;

        target.rvProductRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
    }
}
