/*
 * Covers how a session ends. The ways are the logout button on the Me tab (bottom-nav child 3)
 * behind a confirm dialog, a token the server refuses on a profile or feedback request, and the
 * local "401" broadcast. Each test signs in through AppHost, replaces or clears the token in
 * UserSP, and checks the stored token, which screens finish, the toast, and the activity started
 * next. loginStartedByApp reads that start from the application's shadow.
 */
package com.valberix.app.mvp.view.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.ALoginActivity;
import com.valberix.app.mvp.view.activity.FeedBackActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.go.common.utils.UserSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the Me tab, and a session the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class MMeSessionTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void logoutAsksFirstThenClearsTheTokenAndShowsLogin() {
        AppHost.signIn("13755500031", "pass31");
        // The token saved by signIn is kept so the cancel path can be shown to leave it unchanged.
        String token = UserSP.get().getToken();
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.user_name) != null);
        TextView name = main.findViewById(R.id.user_name);
        // The user name is filled in after the profile request answers, so logout is tried only
        // once it shows.
        AppHost.waitFor(() -> "用户0031".equals(name.getText().toString()));

        main.findViewById(R.id.login_Out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出该账号?", ((TextView) dialog.findViewById(R.id.tv_prompt_msg)).getText().toString());
        // The left button cancels: the dialog closes, the token stays and the main screen keeps
        // running.
        dialog.findViewById(R.id.tv_prompt_left).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(token, UserSP.get().getToken());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.login_Out).performClick();
        // The right button confirms: a toast shows, the token is emptied, and main finishes before
        // the login screen is followed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_right).performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSP.get().getToken().isEmpty());
        assertTrue(main.isFinishing());
        AppHost.follow(main, ALoginActivity.class);
    }

    @Test
    public void anUnknownTokenClosesTheScreensAndOpensLogin() {
        AppHost.signIn("13755500033", "pass33");
        MMainActivity main = AppHost.launch();
        // The token is replaced after launch, so the request sent when the Me tab opens is the one
        // refused.
        UserSP.get().setToken("no-such-token");
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();

        loginStartedByApp();
        assertTrue(main.isFinishing());
        assertTrue(UserSP.get().getToken().isEmpty());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredTokenOnAMessageRequestAlsoEndsTheSession() {
        AppHost.signIn("13755500032", "pass32");
        FeedBackActivity feedBack = AppHost.start(FeedBackActivity.class, null);
        // The token is swapped only after the feedback screen has started, so only the submit
        // request carries it.
        UserSP.get().setToken("no-such-token");

        for (int id : new int[]{R.id.content, R.id.name, R.id.phone, R.id.email}) {
            ((TextView) feedBack.findViewById(id)).setText("x");
        }
        feedBack.findViewById(R.id.submit).performClick();

        loginStartedByApp();
        assertTrue(feedBack.isFinishing());
        assertTrue(UserSP.get().getToken().isEmpty());
    }

    @Test
    public void theTokenExpiredBroadcastClosesTheScreensAndOpensTheMainScreen() {
        MMainActivity main = AppHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        // sendBroadcastSync delivers to receivers before it returns, so main is already finishing
        // on the next line.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("401"));

        assertTrue(main.isFinishing());
        // For this broadcast the next start is the main screen, not login, unlike the two
        // refused-request paths.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MMainActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The login screen RxObserver or RxObserver1 starts from the application context, as a new task, on a 401. */
    private static void loginStartedByApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The 401 is handled only after the response arrives, hence the wait.
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context.
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ALoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
