/*
 * Runs the app's start path once as a single JUnit test and prints what each screen shows, writing
 * one PNG per screen. The native graphics mode and the fixed 360x640 dp xhdpi qualifiers give the
 * screenshots real pixels at a stable size.
 */
package com.valberix.app;

import android.view.View;

import com.valberix.app.mvp.view.activity.LSplashActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, as the README's start command: the API stand-in server, then
 * LSplashActivity (App first, from the manifest). It accepts the first-start dialog, grants the
 * permissions as a user would, follows the app to MMainActivity, prints each screen's text and
 * saves a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in server: " + AppHost.server().url());
        LSplashActivity splash = AppHost.start(LSplashActivity.class, null);
        show(splash.getWindow().getDecorView(), "LSplashActivity", "1-splash");
        // Right after the splash starts, the latest dialog is the consent dialog; enterMain clicks
        // it later.
        show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PersonInfoDialog", "2-consent");

        MMainActivity main = AppHost.enterMain(splash);
        // Waits until the pager shows more than three texts, so the screenshot is not taken of an
        // empty page.
        AppHost.waitFor(() -> AppHost.texts(main.findViewById(R.id.tab_viewpager)).size() > 3);
        show(main.getWindow().getDecorView(), "MMainActivity", "3-main");
    }

    private static void show(View root, String screen, String file) throws Exception {
        System.out.println("Screen " + screen + ": " + AppHost.texts(root));
        System.out.println("Screenshot: " + AppHost.screenshot(root, file));
    }
}
