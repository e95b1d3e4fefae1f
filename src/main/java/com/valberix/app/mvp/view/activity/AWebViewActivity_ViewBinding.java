/*
 * Assigns AWebViewActivity's WebView and toolbar fields from its layout and nulls them in unbind.
 * No clicks are bound here, since the toolbar's back action is set in initListener, and a second
 * unbind throws IllegalStateException.
 */
package com.valberix.app.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.valberix.go.common.widget.Toolbar;

public class AWebViewActivity_ViewBinding implements Unbinder {
  private AWebViewActivity target;

  public AWebViewActivity_ViewBinding(AWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AWebViewActivity_ViewBinding(AWebViewActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails at bind time rather than
    // later in initView.
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
    target.tlToolbar = null;
  }
}
