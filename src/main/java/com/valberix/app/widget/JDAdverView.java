package com.valberix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 公告滚动容器，目前只是一个空的 LinearLayout
 */
public class JDAdverView extends LinearLayout {

    public JDAdverView(Context context) {
        super(context);
    }

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
