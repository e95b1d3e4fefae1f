/*
 * Binds the eleven views BaseWebActivity uses to the activity's fields by id. They include a
 * container, a JCVideoPlayerStandard player with its surrounding layout, and several text and
 * image views. Unbind nulls every one of them.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.valberix.go.common.widget.Toolbar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the requested type, so the layout must provide all eleven views.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llsc = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'llsc'", LinearLayout.class);
        target.llfx = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'llfx'", LinearLayout.class);
        target.mJcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'mJcVideoPlayerStandard'", JCVideoPlayerStandard.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.video, "field 'linearLayout'", LinearLayout.class);
        // tvTitle is read from R.id.name, not from R.id.tv_title as in the other screens'
        // bindings.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'tvDateTime'", TextView.class);
        target.icon_coloc = Utils.findRequiredViewAsType(source, R.id.ic_colloc, "field 'icon_coloc'", ImageView.class);
        target.tvScNum = Utils.findRequiredViewAsType(source, R.id.sc_count, "field 'tvScNum'", TextView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.look_count, "field 'tvLook'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebActivity target = this.target;
        // Clearing target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity keeps no view
        // references after unbind.
        target.mLinearLayout = null;
        target.toolbar = null;
        target.llsc = null;
        target.llfx = null;
        target.mJcVideoPlayerStandard = null;
        target.linearLayout = null;
        target.tvTitle = null;
        target.tvDateTime = null;
        target.icon_coloc = null;
        target.tvScNum = null;
        target.tvLook = null;
    }
}
