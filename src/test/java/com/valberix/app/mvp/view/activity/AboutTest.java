/*
 * Drives the About screen under Robolectric. It signs in, opens the fourth bottom tab, taps the
 * about entry and checks the screen's visible texts. It then taps the update button and waits for
 * the upgrade listener's log line before closing with back. The update check is seen only through
 * ShadowLog, so the log is cleared first and upgradeAsked scans it.
 */
package com.valberix.app.mvp.view.activity;

import android.view.ViewGroup;

import com.valberix.app.AppHost;
import com.valberix.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void aboutShowsTheAppAndChecksForAnUpdate() {
        AppHost.signIn("13900000401", "secret1");
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.user_about) != null);
        main.findViewById(R.id.user_about).performClick();
        AboutActivity about = AppHost.follow(main, AboutActivity.class);
        assertEquals("[返回, 关于我们, 更多, 社科联, 检查更新]", AppHost.texts(about.getWindow().getDecorView()).toString());

        // Clearing here means no log written while the screen opened can satisfy the check, so
        // assertFalse really describes the state before the tap.
        ShadowLog.clear();
        AppHost.waitFor(() -> true);
        assertFalse(upgradeAsked());
        about.findViewById(R.id.btn_update).performClick();
        // Bugly's Beta answers through the app's upgrade listener.
        AppHost.waitFor(AboutTest::upgradeAsked);
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * True once any captured entry has the listener tag and a message starting with
     * upgradeStateListener. False when the log is empty.
     */
    static boolean upgradeAsked() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("OnUILifecycleListener".equals(item.tag) && item.msg.startsWith("upgradeStateListener")) {
                return true;
            }
        }
        return false;
    }
}
