/*
 * Switches a frame layout among one content child and three status views that are added on first
 * use, with only the requested child left visible. onFinishInflate records the first XML child as
 * the content. Each show method inflates its status layout into this frame the first time it is
 * called, adds it as a child, then hides every other child through showOnly. The empty and error
 * views get one click wrapper each, and that wrapper forwards to whatever listener the setters
 * stored last. So it makes no difference whether a listener is set before or after the first show
 * call.
 */
package com.valberix.go.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valberix.go.common.R;

/**
 * Wraps one content child from XML and switches between that content, a loading view, an empty
 * view and an error view. The loading, empty and error views are inflated on first use.
 */
public class MultiStatusView extends FrameLayout {

    private View mContentView;

    private View mLoadingView;

    private View mEmptyView;

    private View mErrorView;

    private OnClickListener mEmptyClickListener;

    private OnClickListener mErrorClickListener;

    public MultiStatusView(Context context) {
        super(context);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Status views are only ever appended after inflation, so index 0 stays the XML content
        // child.
        mContentView = getChildAt(0);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflateStatusView(R.layout.layout_msv_loading);
        }
        showOnly(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflateStatusView(R.layout.layout_msv_empty);
            // The wrapper reads mEmptyClickListener when the tap happens, so a listener set later
            // through setEmptyClickListener still takes effect, and a null listener makes the tap
            // do nothing.
            mEmptyView.setOnClickListener(v -> {
                if (mEmptyClickListener != null) {
                    mEmptyClickListener.onClick(v);
                }
            });
        }
        showOnly(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = inflateStatusView(R.layout.layout_msv_error);
            mErrorView.setOnClickListener(v -> {
                if (mErrorClickListener != null) {
                    mErrorClickListener.onClick(v);
                }
            });
        }
        showOnly(mErrorView);
    }

    public void showContent() {
        showOnly(mContentView);
    }

    public void setEmptyClickListener(OnClickListener listener) {
        mEmptyClickListener = listener;
    }

    public void setErrorClickListener(OnClickListener listener) {
        mErrorClickListener = listener;
    }

    private View inflateStatusView(int layoutId) {
        // Inflating with attachToRoot false still uses this frame to build the new root's layout
        // params. addView then appends it as the last child, which draws above the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void showOnly(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE rather than INVISIBLE, so hidden children take no space in layout. For example,
            // with all three status views made, showEmpty sets the content, loading and error
            // views to GONE and only the empty view to VISIBLE.
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }
}
