/*
 * Binds the committee page's recycler view, letter side bar, picker card and heading text from the
 * inflated layout, and clears them on unbind. The constructor fills the fields by view id, and
 * unbind releases them once.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberix.app.R;
import com.xp.wavesidebar.WaveSideBar;

public class ComitteeFragment_ViewBinding implements Unbinder {
    private ComitteeFragment target;

    public ComitteeFragment_ViewBinding(ComitteeFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.choice = Utils.findRequiredViewAsType(source, R.id.choice,"field 'choice'",CardView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text,"field 'textView'", TextView.class);

    }

    @Override
    public void unbind() {
        ComitteeFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSideBar = null;
        target.choice = null;
        target.textView = null;
    }
}
