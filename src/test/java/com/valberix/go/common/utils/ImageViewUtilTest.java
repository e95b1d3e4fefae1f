/*
 * Checks that ImageViewUtil.forceTint leaves the ImageView with a drawable that paints in the
 * given colour. The drawable is drawn into a 10 by 10 bitmap, and its centre pixel must equal
 * colorAccent resolved to an ARGB int.
 */
package com.valberix.go.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.valberix.app.AppHost;
import com.valberix.go.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewUtilTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void forceTintPaintsTheImageInTheNamedColor() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(context);
        ImageViewUtil.forceTint(context, image, R.drawable.c1, R.color.colorAccent);

        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Drawable drawable = image.getDrawable();
        drawable.setBounds(0, 0, 10, 10);
        drawable.draw(new Canvas(bitmap));
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent), bitmap.getPixel(5, 5));
    }
}
