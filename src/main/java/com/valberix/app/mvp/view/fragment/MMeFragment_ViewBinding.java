/*
 * Looks up eighteen views by id in the layout passed as source and stores each one in the matching
 * field of an MMeFragment. This gives the fragment its menu rows, avatar, name and phone labels,
 * and count labels. The constructor does all lookups at once, so the fragment's fields are usable
 * only after it returns. unbind sets every field back to null and drops the reference to the
 * fragment.
 */
package com.valberix.app.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MMeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private MMeFragment target;

  public MMeFragment_ViewBinding(MMeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ll_modify = Utils.findRequiredViewAsType(source, R.id.user_modifypwd, "field 'll_modify'", LinearLayout.class);
    target.re_feedback = Utils.findRequiredViewAsType(source, R.id.user_feedback, "field 're_feedback'", RelativeLayout.class);
    target.ll_Share = Utils.findRequiredViewAsType(source, R.id.user_share, "field 'll_Share'", LinearLayout.class);
    target.ll_Cache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'll_Cache'", LinearLayout.class);
    target.btn_loginOut = Utils.findRequiredViewAsType(source, R.id.login_Out, "field 'btn_loginOut'", TextView.class);
    target.re_About = Utils.findRequiredViewAsType(source, R.id.user_about, "field 're_About'", RelativeLayout.class);
    target.re_Yinsi = Utils.findRequiredViewAsType(source, R.id.user_yinsi, "field 're_Yinsi'", RelativeLayout.class);
    target.re_Xieyi = Utils.findRequiredViewAsType(source, R.id.user_xieyi, "field 're_Xieyi'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.userlayout, "field 'relativeLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'imageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'tvPhone'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.user_mycollect, "field 'llCollect'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.user_myhistory, "field 'llHistory'", LinearLayout.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.num_sc, "field 'tvSc'", TextView.class);
    target.tvLs = Utils.findRequiredViewAsType(source, R.id.num_ls, "field 'tvLs'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    MMeFragment target = this.target;
    // A repeated call throws rather than doing nothing, because target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so any use of these fields before a new binding hits
    // a null reference.
    target.ll_modify = null;
    target.re_feedback = null;
    target.ll_Share = null;
    target.ll_Cache = null;
    target.btn_loginOut = null;
    target.re_About = null;
    target.re_Yinsi = null;
    target.re_Xieyi = null;
    target.relativeLayout = null;
    target.imageView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llCollect = null;
    target.llHistory = null;
    target.tvSc = null;
    target.tvLs = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
