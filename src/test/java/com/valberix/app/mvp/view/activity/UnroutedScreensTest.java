/*
 * Opens six activities by starting them directly with intents and checks that each is declared and
 * shows its basic behavior. getActivityInfo throws PackageManager.NameNotFoundException for an
 * undeclared component, so the first loop fails the test before any screen starts. The guide,
 * award list, web page, update screen and two list screens then start one after another against
 * one test server. title reads a TextView's text by id.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.go.common.dialog.PersonInfoDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnroutedScreensTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void screensFromOtherVersionsAreDeclaredAndOpenWhenStartedDirectly() throws Exception {
        Class<?>[] screens = {LGuideActivity.class, HuoJZPListActivity.class, AWebViewActivity.class,
                TestUPdateActivity.class, HistoryActivity.class, OrganActivity.class};
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<?> screen : screens) {
            packages.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), screen), 0);
        }
        AppHost.server();

        // Guide: consent, four pages, the last one's button opens login.
        LGuideActivity guide = AppHost.start(LGuideActivity.class, null);
        // The consent dialog's shadow is kept now so hasBeenDismissed can be checked after the
        // guide has moved on.
        ShadowDialog consent = shadowOf(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PersonInfoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_i_know).performClick();
        // Accepting consent requests permissions, which Robolectric records as a started activity
        // with ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(guide).getNextStartedActivity().getAction());
        ViewPager pages = guide.findViewById(R.id.vp_guide_page);
        assertEquals(4, pages.getAdapter().getCount());
        View startUp = guide.findViewById(R.id.btn_start_up);
        // The start button is hidden before the last page; page index 3 is the fourth and last.
        assertFalse(startUp.getVisibility() == View.VISIBLE);
        pages.setCurrentItem(3);
        AppHost.waitFor(() -> startUp.getVisibility() == View.VISIBLE);
        startUp.performClick();
        AppHost.follow(guide, ALoginActivity.class);
        // Leaving the guide must both finish it and dismiss the consent dialog.
        assertTrue(guide.isFinishing() && consent.hasBeenDismissed());

        // Award works list of category 79, titled from the extras.
        Intent award = new Intent().putExtra("id", "79").putExtra("title", "获奖作品简介");
        HuoJZPListActivity awards = AppHost.start(HuoJZPListActivity.class, award);
        RecyclerView rows = awards.findViewById(R.id.rv_recycler_view);
        // The list for id 79 must hold three rows from the server, and the first title must start
        // with the title extra.
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(title(rows.findViewHolderForAdapterPosition(0).itemView, R.id.title).startsWith("获奖作品简介"));

        // Web page container: loads the given url with the token header.
        String url = AppHost.server().url() + "app/notice";
        Intent page = new Intent().putExtra(AWebViewActivity.WEB_URL, url).putExtra(AWebViewActivity.TITLE, "通知");
        AWebViewActivity web = AppHost.start(AWebViewActivity.class, page);
        // The exact url passed in must be loaded, and mixed content must be refused.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
        assertEquals("通知", title(web.findViewById(R.id.tl_toolbar), R.id.toolbar_title));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) web.findViewById(R.id.wv_web_view)).getSettings().getMixedContentMode());

        // Update test screen: its button asks Bugly's Beta.
        TestUPdateActivity update = AppHost.start(TestUPdateActivity.class, null);
        // The log is cleared so that AboutTest::upgradeAsked is checked only against what follows
        // this click.
        ShadowLog.clear();
        update.findViewById(R.id.btn).performClick();
        AppHost.waitFor(AboutTest::upgradeAsked);

        // Each list screen must stay open and show its RecyclerView when started with no extras.
        for (Class<? extends Activity> list : new Class[]{HistoryActivity.class, OrganActivity.class}) {
            Activity screen = AppHost.start(list, null);
            assertFalse(screen.isFinishing());
            assertTrue(screen.findViewById(R.id.rv_recycler_view).isShown());
        }
    }

    private static String title(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
