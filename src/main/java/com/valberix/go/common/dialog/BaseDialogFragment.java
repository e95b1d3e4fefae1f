/*
 * Lets a subclass supply a layout id and optional style and theme overrides. onCreate passes the
 * two overrides to setStyle before the dialog is built. onCreateView then inflates the layout and
 * keeps its root so that findView can search it.
 */
package com.valberix.go.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment whose content is one layout. Style and theme are applied in onCreate, and
 * initView runs right after the layout is inflated.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null until onCreateView runs, so findView called before then throws NullPointerException.
     */
    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(setDialogStyle(), setDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment places the returned view itself;
        // container still supplies the layout params.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        initView();
        return mRootView;
    }

    protected abstract int getLayoutResId();

    /**
     * 对话框样式，默认 STYLE_NORMAL
     */
    protected int setDialogStyle() {
        return STYLE_NORMAL;
    }

    /**
     * 对话框主题，0 表示使用样式对应的默认主题
     */
    protected int setDialogTheme() {
        return 0;
    }

    protected void initView() {
    }

    /**
     * Looks the id up in the inflated root, so it only works from initView on.
     */
    protected View findView(int id) {
        return mRootView.findViewById(id);
    }
}
