/*
 * Converts between dp and pixels using display density. getDp uses the context's resources, while
 * dp2px uses the system resources and so needs no context.
 */
package com.valberix.go.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DimenRes;

/**
 * <p>功能：尺寸换算<br>
 **/
public class Dimens {

    /**
     * 读取尺寸资源，单位 dp
     */
    public static float getDp(Context context, @DimenRes int id) {
        Resources resources = context.getResources();
        return resources.getDimension(id) / resources.getDisplayMetrics().density;
    }

    /**
     * dp 转 px，按屏幕密度四舍五入
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
