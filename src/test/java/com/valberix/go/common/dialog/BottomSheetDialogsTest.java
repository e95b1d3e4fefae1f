/*
 * Checks that each of three bottom sheet dialogs can be garbage collected once only a
 * WeakReference holds it. Each dialog is made by its factory for a set-up AppCompatActivity. Up to
 * 20 times, the main looper is idled so posted work that may hold the dialog runs out, and a
 * collection is asked for. The reference must then be cleared.
 */
package com.valberix.go.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.valberix.app.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDialogsTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Nothing but its caller holds a sheet, so it does not keep its activity alive. */
    @Test
    public void aSheetLetGoOfIsCollected() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Function<Context, Dialog>> factories = Arrays.asList(ShareDialog::newInstance,
                RadioListBottomSheetDialog::getInstance, RadioListBottomSheetDialog1::getInstance);
        for (Function<Context, Dialog> factory : factories) {
            WeakReference<Dialog> sheet = new WeakReference<>(factory.apply(activity));
            for (int i = 0; i < 20 && sheet.get() != null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                System.gc();
            }
            assertNull(sheet.get());
        }
    }
}
