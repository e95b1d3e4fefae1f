/*
 * Binds the guide page's image view by id and clears it on unbind. findRequiredViewAsType throws
 * if the layout lacks the view, and a second unbind throws.
 */
package com.valberix.app.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;

public class LGuideFragment_ViewBinding implements Unbinder {
    private LGuideFragment target;

    public LGuideFragment_ViewBinding(LGuideFragment target, View source) {
        this.target = target;
        target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        LGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivGuideImage = null;
    }
}
