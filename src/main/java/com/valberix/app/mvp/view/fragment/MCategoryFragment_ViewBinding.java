/*
 * Attaches MCategoryFragment's tab layout and pager fields to views found by id, and clears them
 * on unbind.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;

public class MCategoryFragment_ViewBinding implements Unbinder {
    private MCategoryFragment target;

    /**
     * Either lookup throws if its view is missing or of another type.
     */
    public MCategoryFragment_ViewBinding(MCategoryFragment target, View source) {
        this.target = target;

        target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
        // second pass.
        MCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTabLayout = null;
        target.viewPager = null;
    }
}
