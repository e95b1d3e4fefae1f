/*
 * Binds four views of AboutActivity's layout to its fields when constructed and clears those
 * fields again on unbind, so the activity can use them without doing lookups of its own.
 */
package com.valberix.app.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", RelativeLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'button'", Button.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ivAdd'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_Title = null;
        target.ivBack = null;
        target.button = null;
        target.ivAdd = null;
    }
}
