/*
 * Shows toasts using the application context from BaseApp. toast makes a new standard Toast on
 * every call. showToast reuses one static Toast, so repeated calls update a single toast. As with
 * any Toast, calls belong on a thread with a Looper, normally the main thread.
 */
package com.valberix.go.common.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valberix.go.common.R;
import com.valberix.go.common.app.BaseApp;

/**
 * <p>功能：Toast工具<br>
 **/
public class ToastUtil {
    private static Toast toast;
    private static Toast customToast;

    public static void toast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private static Toast initToast(CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(BaseApp.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * 自定义吐司
     * @param pContentStr
     */
    public static Toast showToast(String pContentStr) {

        if (customToast == null) {
            customToast = new Toast(BaseApp.getContext()); //此处一直创建Toast会导致显示多次Toast。
        }
        // A fresh layout is inflated and swapped in on every call, so the latest text is always
        // shown; null or empty text shows blank.
        View customView = LayoutInflater.from(BaseApp.getContext()).inflate(R.layout.layout_toast_sliding_custom, null);  //加载自定义布局
        TextView tv_cur_page = customView.findViewById(R.id.tv_cur_page);
        tv_cur_page.setText(TextUtils.isEmpty(pContentStr) ? "" : pContentStr);

        customToast.setView(customView);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.show();//显示toast信息
        return customToast;
    }
}
