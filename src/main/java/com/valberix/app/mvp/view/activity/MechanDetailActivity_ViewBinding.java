/*
 * Connects MechanDetailActivity's view fields to layout views. The constructor looks up each id in
 * the source view and assigns the result to the matching field, and unbind later nulls every field
 * so the activity no longer holds them.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;

public class MechanDetailActivity_ViewBinding implements Unbinder {
  private MechanDetailActivity target;

  @UiThread
  public MechanDetailActivity_ViewBinding(MechanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanDetailActivity_ViewBinding(MechanDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given class; the
    // quoted field name appears in that error message.
    target.ivbBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivbBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.postname, "field 'tvPostName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'tvPosition'", TextView.class);
    target.tvphonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'tvphonenumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'tvEmail'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.chuanzhen, "field 'tvCz'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding itself no longer references the
    // activity.
    this.target = null;

    target.ivbBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPostName = null;
    target.tvPosition = null;
    target.tvphonenumber = null;
    target.tvEmail = null;
    target.tvCz = null;
    target.ivAdd = null;
  }
}
