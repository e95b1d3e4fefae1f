/*
 * Assigns FeedBackActivity's eight view fields from its layout by id, and sets them back to null
 * in unbind.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks views up under the window's decor view, which holds the activity's layout once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's class does not match; the quoted text
    // names the field in that error.
    target.btn_Submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btn_Submit'", Button.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edContent'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.name, "field 'edName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'edEmail'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'edPhone'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw at the check above.
    this.target = null;

    target.btn_Submit = null;
    target.edContent = null;
    target.edName = null;
    target.edEmail = null;
    target.edPhone = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
  }
}
