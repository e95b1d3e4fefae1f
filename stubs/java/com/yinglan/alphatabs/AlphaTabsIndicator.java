// Stand-in for AlphaTabs: a bottom bar whose child views (from the layout) are the tabs.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each child view is one tab, its index being its position among the children. The selected tab
 * is marked with setSelected(true), so selector drawables/colours on the children show it.
 */
public class AlphaTabsIndicator extends LinearLayout {

    private OnTabChangedListner mListener;

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabCurrenItem(index);
                }
            });
        }
        selectTab(0);
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        mListener = listener;
    }

    /**
     * Selects the tab and tells the listener, the same as a tap on it.
     */
    public void setTabCurrenItem(int tabNum) {
        selectTab(tabNum);
        if (mListener != null) {
            mListener.onTabSelected(tabNum);
        }
    }

    private void selectTab(int tabNum) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == tabNum);
        }
    }
}
