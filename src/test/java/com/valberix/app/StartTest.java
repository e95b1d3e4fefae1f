/*
 * Covers the splash's first-start path: reaching the four bottom tabs, the two links in the
 * consent text, declining consent, refusing the permissions, and a later start after consent was
 * given. Each test starts LSplashActivity through AppHost and reads dialogs through ShadowDialog,
 * whose latest dialog is the one the splash just showed. AppHost.reset after each test delivers
 * answers still on the way, so they do not reach the next test.
 */
package com.valberix.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valberix.app.dialog.PersonInfoDialog;
import com.valberix.app.mvp.view.activity.LSplashActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.app.mvp.view.activity.WebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void firstStartReachesTheMainScreenWithFourTabs() {
        MMainActivity main = AppHost.launch();

        ViewGroup tabs = main.findViewById(R.id.tab_bottom_nav);
        // The bottom bar must have exactly four children, each a TextView whose text is checked
        // against its label in order.
        assertEquals(4, tabs.getChildCount());
        String[] names = {"首页", "分类", "党建", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void consentLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        AppHost.server();
        LSplashActivity splash = AppHost.start(LSplashActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView content = consent.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The test needs at least two spans, taken in the order getSpans returns them and matched
        // to names and pages by index.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] names = {"《用户协议》", "《隐私政策》"};
        String[] pages = {"注册或使用即表示您同意本协议", "我们仅收集提供服务所必需的信息"};
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking the span directly starts WebviewActivity from the splash. follow takes that
            // intent and starts the page, and the next round of the loop reads the next start.
            links[i].onClick(content);
            WebviewActivity page = AppHost.follow(splash, WebviewActivity.class);
            TextView title = page.findViewById(R.id.tv_title);
            AppHost.waitFor(() -> title.getText().length() > 0);
            // substring(1, 5) drops the first character and keeps the four after it; for a
            // six-character name that strips the brackets on both sides.
            assertEquals(names[i].substring(1, 5), title.getText().toString());
            WebView web = page.findViewById(R.id.wv_web_view);
            // The page is given to the WebView as data with a base URL, so the check reads that
            // HTML rather than a fetched page.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(pages[i]));
        }
        // Opening both links must leave the consent dialog showing, since the user has not
        // answered it yet.
        assertTrue(consent.isShowing());
    }

    @Test
    public void consentIsAskedUntilAcceptedDeclineClosesAndRefusedPermissionsStayOnTheSplash() {
        AppHost.server();
        LSplashActivity declined = AppHost.start(LSplashActivity.class, null);
        // The decline button finishes the splash without starting any activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_i_no).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        // Accepted, but the permissions are refused for good: no main screen, the settings offer.
        LSplashActivity refused = AppHost.start(LSplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_i_know).performClick();
        Intent request = shadowOf(refused).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        int denied = PackageManager.PERMISSION_DENIED;
        refused.onRequestPermissionsResult(1, AppHost.PERMISSIONS, new int[]{denied, denied, denied});
        // With a condition that is already true, waitFor is a single idle of the main looper.
        AppHost.waitFor(() -> true);
        assertNull(shadowOf(refused).getNextStartedActivity());
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("必要权限", shadowOf(settings).getTitle().toString());
        settings.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
        // The positive button of the permission dialog opens this app's details page in system
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(refused).getNextStartedActivity().getAction());

        // Once accepted the dialog does not come back: the next start goes straight on.
        shadowOf(refused.getApplication()).grantPermissions(AppHost.PERMISSIONS);
        // An equal count before and after the start proves that no new consent dialog was shown.
        long asked = consentDialogs();
        LSplashActivity next = AppHost.start(LSplashActivity.class, null);
        assertEquals(asked, consentDialogs());
        AppHost.waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        AppHost.follow(next, MMainActivity.class);
    }

    /**
     * ShadowDialog keeps every dialog shown in this test, not only the latest one.
     */
    private static long consentDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PersonInfoDialog).count();
    }
}
