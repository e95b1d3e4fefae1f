/*
 * Binds ModifyPwdActivity's fields and click handlers. The constructor resolves the four inputs,
 * the countdown view and the toolbar. It attaches debounced listeners that forward clicks on the
 * code view to onSendCode and clicks on the submit button to onRegister. Both clicked views are
 * kept so unbind can detach their listeners as well as null the fields.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.valberix.go.common.widget.ClearEditText;
import com.valberix.go.common.widget.CountDownTextView;
import com.valberix.go.common.widget.Toolbar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View viewGetCode;

  private View viewRegister;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_input_code, "field 'cetCode'", ClearEditText.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_pwd, "field 'cetPwd'", ClearEditText.class);
    target.cetrePwd = Utils.findRequiredViewAsType(source, R.id.cet_input_repwd, "field 'cetrePwd'", ClearEditText.class);
    // The code view is fetched as a plain View first because it serves both as a field and as a
    // click source; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap triggers onSendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendCode();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The submit button has a handler but no field, so it is found without being cast.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.cetCode = null;
    target.cetPwd = null;
    target.cetrePwd = null;
    target.cdtvGetCode = null;
    target.toolbar = null;

    // Listeners are removed because each anonymous listener captures target; otherwise the views
    // would keep the activity reachable.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
