/*
 * Binds the bottom tab indicator into MMainActivity's tabBottomNav field and clears it on unbind.
 * The lookup starts from the given root view, or from the window's decor view in the one-argument
 * constructor. unbind may run only once.
 */
package com.valberix.app.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MMainActivity_ViewBinding implements Unbinder {
  private MMainActivity target;

  public MMainActivity_ViewBinding(MMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MMainActivity_ViewBinding(MMainActivity target, View source) {
    this.target = target;

    target.tabBottomNav = Utils.findRequiredViewAsType(source, R.id.tab_bottom_nav, "field 'tabBottomNav'", AlphaTabsIndicator.class);
  }

  @Override
  public void unbind() {
    MMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomNav = null;
  }
}
