package com.valberix.app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valberix.app.R;

/**
 * 首页菜单弹窗，内容为 pop_home_menu
 */
public class PopWindow extends PopupWindow {

    public PopWindow(Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_home_menu, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable with a background, so a tap outside or Back closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Shows below the anchor; a second call while it is showing does nothing.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent);
        }
    }
}
