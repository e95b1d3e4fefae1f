/*
 * Connects LeaderFragment's three view fields to views in an inflated layout, and disconnects them
 * again on unbind.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberix.app.R;
import com.valberix.go.common.widget.MultiStatusView;

public class LeaderFragment_ViewBinding implements Unbinder {
    private LeaderFragment target;

    /**
     * Each lookup throws if the id is absent or the view has another type, and the quoted field
     * name goes into that error message.
     */
    public LeaderFragment_ViewBinding(LeaderFragment target, View source) {
        this.target = target;

        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw instead of running again,
        // and nulling the fields drops the fragment's references to the views.
        LeaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProductRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
    }
}
