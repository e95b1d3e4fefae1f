/*
 * A Dialog subclass that only forwards its three constructors to Dialog, with no layout or
 * behavior of its own.
 */
package com.valberix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 地区选择
 */
public class AreaPickerView extends Dialog {

    public AreaPickerView(@NonNull Context context) {
        super(context);
    }

    public AreaPickerView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, as in Dialog, so only subclasses can pass cancelable and a cancel listener.
     */
    protected AreaPickerView(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
