/*
 * Binds the leader screen's tab layout, pager, title text and two header buttons into a
 * LeaderActivity's fields, looking each one up by id under the source view. There are no click
 * bindings here; the activity attaches its own listeners. unbind nulls all five fields and may run
 * only once.
 */
package com.valberix.app.mvp.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;

public class LeaderActivity_ViewBinding implements Unbinder {
  private LeaderActivity target;

  public LeaderActivity_ViewBinding(LeaderActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderActivity_ViewBinding(LeaderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message when the id is missing or
    // the view has the wrong type.
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_Title= Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
    target.ivBack= Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
    target.ivAdd= Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTabLayout = null;
    target.viewPager = null;
    target.tv_Title = null;
    target.ivBack = null;
    target.ivAdd = null;

  }
}
