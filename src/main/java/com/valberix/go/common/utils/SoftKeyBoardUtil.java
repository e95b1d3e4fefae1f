/*
 * Shows or hides the soft keyboard for one EditText. Both methods return without doing anything
 * when the context, the field or the input method service is null.
 */
package com.valberix.go.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <p>功能：软盘工具<br>
 **/
public class SoftKeyBoardUtil {

    public static void hideSoftKeyboard(Context context, EditText et_search) {
        if (et_search == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }
        // Hiding uses the field's window token, so it acts on the window that holds et_search.
        // Flag 0 adds no extra conditions.
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, EditText et_search) {
        if (et_search == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }
        imm.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
    }
}
