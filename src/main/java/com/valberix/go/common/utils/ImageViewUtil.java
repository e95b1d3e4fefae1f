/*
 * Loads a drawable resource, wraps it with DrawableCompat so tinting also works on older platform
 * versions, tints it with the given colour resource and shows it in the ImageView.
 */
package com.valberix.go.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

public class ImageViewUtil {
    public static void forceTint(Context context, ImageView imageView, int drawableResId, int colorResourceId) {
        Drawable unwrappedDrawable = ContextCompat.getDrawable(context, drawableResId);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorResourceId));
        imageView.setImageDrawable(wrappedDrawable);
    }
}
