/*
 * Looks up the phone, password, register and forget-password views of an ALoginActivity from a
 * root view, stores them in its fields, and sends login button clicks to its goLogin method.
 * unbind releases those references and the click listener, and can run only once per instance.
 */
package com.valberix.app.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.valberix.go.common.widget.ClearEditText;

public class ALoginActivity_ViewBinding implements Unbinder {
  private ALoginActivity target;

  /**
   * Holds the login button so unbind can detach its listener.
   */
  private View view2131296349;

  public ALoginActivity_ViewBinding(ALoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ALoginActivity_ViewBinding(final ALoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the member in that error.
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_pwd, "field 'cetPwd'", ClearEditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'tvForget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'goLogin'");
    view2131296349 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls goLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
  }

  @Override
  public void unbind() {
    ALoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.cetPwd = null;
    target.btnRegister = null;
    target.tvForget = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
