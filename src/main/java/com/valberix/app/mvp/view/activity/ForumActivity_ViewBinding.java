/*
 * Looks up five views by id under a root view and stores them in a ForumActivity's fields, then
 * nulls those fields again on unbind. The binding holds its target only from construction until
 * the first unbind call.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;

public class ForumActivity_ViewBinding implements Unbinder {
    private ForumActivity target;

    @UiThread
    public ForumActivity_ViewBinding(ForumActivity target) {
        // With no root given, lookups start at the window's decor view, so the activity's layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumActivity_ViewBinding(ForumActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class; the quoted
        // text names the field in that error.
        target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTabLayout = null;
        target.viewPager = null;
        target.tv_Title = null;
        target.ivBack = null;
        target.ivAdd = null;
    }
}
