/*
 * Inflates a title bar layout into this RelativeLayout and exposes its title text and a
 * left-button click callback. The inner click handler reads mOnLeftClickListener when the tap
 * happens. So the listener can be set or replaced at any time after construction, and a null
 * listener makes taps do nothing.
 */
package com.valberix.go.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberix.go.common.R;

/**
 * 标题栏：左侧返回，中间标题。
 */
public class Toolbar extends RelativeLayout {

    private TextView mTitleView;

    private OnLeftClickListener mOnLeftClickListener;

    public Toolbar(Context context) {
        // Both shorter constructors chain to the three-argument one, so every path inflates the
        // layout and wires the left button.
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout's views become children of this view, which is what
        // lets the findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true);
        mTitleView = findViewById(R.id.toolbar_title);
        findViewById(R.id.toolbar_left).setOnClickListener(v -> {
            if (mOnLeftClickListener != null) {
                mOnLeftClickListener.onClick(v);
            }
        });
    }

    /**
     * A null title shows an empty title.
     */
    public void setTitle(String title) {
        mTitleView.setText(title == null ? "" : title);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        mOnLeftClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onClick(View v);
    }
}
