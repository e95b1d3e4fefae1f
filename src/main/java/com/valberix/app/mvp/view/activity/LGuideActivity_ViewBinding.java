/*
 * Wires the guide screen's pager, page indicator and start button into an LGuideActivity and
 * routes start-button clicks to its onClick. The constructor looks up each view under the source
 * view and assigns it to the activity's fields. unbind reverses this once, clearing the fields and
 * the click listener.
 */
package com.valberix.app.mvp.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberix.app.R;

import me.relex.circleindicator.CircleIndicator;

public class LGuideActivity_ViewBinding implements Unbinder {
  private LGuideActivity target;

  private View view2131296359;

  public LGuideActivity_ViewBinding(LGuideActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LGuideActivity_ViewBinding(final LGuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuidePage = Utils.findRequiredViewAsType(source, R.id.vp_guide_page, "field 'vpGuidePage'", ViewPager.class);
    target.ciIndicator = Utils.findRequiredViewAsType(source, R.id.ci_indicator, "field 'ciIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_start_up, "field 'btnStartUp' and method 'onClick'");
    target.btnStartUp = Utils.castView(view, R.id.btn_start_up, "field 'btnStartUp'", Button.class);
    view2131296359 = view;
    // The debouncing listener passes the clicked view through, so onClick can tell which view
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LGuideActivity target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuidePage = null;
    target.ciIndicator = null;
    target.btnStartUp = null;

    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
