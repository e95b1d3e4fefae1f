/*
 * Binds six view fields of a RecommendFragment to views looked up by id under a given root view,
 * and clears those fields again. The constructor fills each field through Butter Knife's
 * Utils.findRequiredViewAsType, which throws when a required view is missing. unbind must come
 * after the constructor and may run only once, because the target reference it needs is cleared on
 * the first call.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.valberix.app.widget.AutoVerticalViewView;
import com.valberix.app.widget.JDAdverView;
import com.yyydjk.library.BannerLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // The string names the field so a lookup failure points at it; cardView is bound to a
        // RecyclerView under the recycler_View id, as declared here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_News, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.autoVerticalViewView = Utils.findRequiredViewAsType(source, R.id.tb, "field 'autoVerticalViewView'", AutoVerticalViewView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner'", BannerLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.recycler_View, "field 'cardView'", RecyclerView.class);
        target.jdAdverView = Utils.findRequiredViewAsType(source, R.id.jdview, "field 'jdAdverView'", JDAdverView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // nulled after this.target becomes null.
        RecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target here is what makes a second unbind call throw.
        this.target = null;

        target.recyclerView = null;
        target.rvProductRecyclerView = null;
        target.autoVerticalViewView = null;
        target.banner = null;
        target.cardView = null;
        target.jdAdverView = null;
    }
}
