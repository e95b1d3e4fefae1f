/*
 * Binds ARegisterActivity's nine view fields from its layout and attaches debounced click handlers
 * that call onSendCode and onRegister. The views carrying those listeners are kept in
 * view2131296370 and view2131296352 so that unbind can detach them. unbind clears the target and
 * every field, so it may run only once; a second call throws IllegalStateException.
 */
package com.valberix.app.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.valberix.go.common.widget.ClearEditText;
import com.valberix.go.common.widget.CountDownTextView;
import com.valberix.go.common.widget.Toolbar;

public class ARegisterActivity_ViewBinding implements Unbinder {
  private ARegisterActivity target;

  private View view2131296370;

  private View view2131296352;

  public ARegisterActivity_ViewBinding(ARegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ARegisterActivity_ViewBinding(final ARegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_input_code, "field 'cetCode'", ClearEditText.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_pwd, "field 'cetPwd'", ClearEditText.class);
    target.cetrePwd = Utils.findRequiredViewAsType(source, R.id.cet_input_repwd, "field 'cetrePwd'", ClearEditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // The code button is both a field and a click target. It is looked up once as a plain View and
    // then cast to CountDownTextView for the field, while the same View keeps the listener.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    // The register button has no field on the activity; only its click is bound, and its View is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    ARegisterActivity target = this.target;
    // Reading and nulling target first makes a repeat unbind fail at once rather than touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetPhone = null;
    target.cetCode = null;
    target.cetPwd = null;
    target.cetrePwd = null;
    target.cbAgree = null;
    target.cdtvGetCode = null;
    target.tvUserProtocol = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer keep the activity reachable.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
