/*
 * Checks the password login screen against the local server. A user registered by AppHost.signIn,
 * with the saved token then cleared, is sent to login from the fourth tab and logs in there. A bad
 * phone, an empty password and a wrong password each leave the token empty and the screen open.
 * logIn and type are package helpers that the register tests reuse.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.go.common.utils.UserSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, and the checks and server answers it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ALoginActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void meTabWithoutTokenOpensLoginAndThePasswordLogsIn() {
        AppHost.signIn("13755500001", "secret1");
        // Clearing the token that signIn saved makes the app treat the user as logged out, while
        // the account stays registered on the server.
        UserSP.get().setToken("");
        MMainActivity main = AppHost.launch();

        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        ALoginActivity login = AppHost.follow(main, ALoginActivity.class);
        logIn(login, "13755500001", "secret1");

        AppHost.waitFor(login::isFinishing);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSP.get().getToken().isEmpty());
        AppHost.follow(login, MMainActivity.class);
    }

    @Test
    public void badPhoneEmptyPasswordAndWrongPasswordAreRefused() {
        AppHost.signIn("13755500002", "secret2");
        UserSP.get().setToken("");
        ALoginActivity login = AppHost.start(ALoginActivity.class, null);

        // The ten-digit phone and the empty password are refused by the screen before any request,
        // so their toasts are checked right away.
        logIn(login, "1375550000", "secret2");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "13755500002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13755500002", "wrong");
        // Only the wrong password reaches the server, so its toast has to be waited for.
        AppHost.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(UserSP.get().getToken().isEmpty());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Types phone and password into the login screen and taps 登录. */
    static void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.cet_input_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        // One idle runs the click's main-thread work; server answers still need AppHost.waitFor or
        // settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
