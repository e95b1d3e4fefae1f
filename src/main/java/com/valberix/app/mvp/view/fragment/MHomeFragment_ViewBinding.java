/*
 * Binds four views of a fragment's inflated layout to its fields (the menu icon, the search row,
 * the sliding tab strip and the view pager), then clears those fields on unbind. Each lookup by id
 * fails during construction if the view is missing or is of another type.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valberix.app.R;

public class MHomeFragment_ViewBinding implements Unbinder {
  private MHomeFragment target;

  public MHomeFragment_ViewBinding(MHomeFragment target, View source) {
    this.target = target;

    target.iv_Menu = Utils.findRequiredViewAsType(source, R.id.home_menu, "field 'iv_Menu'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.index_search, "field 'llSearch'", LinearLayout.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MHomeFragment target = this.target;
    // Unbinding works only once: target is nulled on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Menu = null;
    target.llSearch = null;
    target.ctlTabLayout = null;
    target.viewPager = null;
  }
}
