/*
 * Exercises ModifyPwdActivity, where a phone number, a code sent by the test server and a repeated
 * new password replace the stored password. setPassword is the shared path: it types the phone,
 * asks for a code, and waits for the sent toast. It then reads the code back with
 * AppHost.server().lastCode and submits. The tests check where the activity leads and what token
 * UserSP holds. Local field checks show their toast at once and are asserted directly, while
 * server replies are awaited with waitFor. Typing and clicking reuse the login and register tests'
 * helpers.
 */
package com.valberix.app.mvp.view.activity;

import android.view.ViewGroup;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.go.common.utils.UserSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valberix.app.mvp.view.activity.ALoginActivityTest.logIn;
import static com.valberix.app.mvp.view.activity.ALoginActivityTest.type;
import static com.valberix.app.mvp.view.activity.ARegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A new password set with the code the server sends, from login and from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() {
        AppHost.signIn("13755500021", "old21");
        // Clearing the token after signIn leaves a registered account with no session, so the
        // login screen can reach the forgotten-password link.
        UserSP.get().setToken("");
        ALoginActivity login = AppHost.start(ALoginActivity.class, null);
        login.findViewById(R.id.login_forget).performClick();
        ModifyPwdActivity modify = AppHost.follow(login, ModifyPwdActivity.class);

        setPassword(modify, "13755500021", "new21");
        AppHost.waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // On success the activity finishes and opens login again; the two login attempts below run
        // on that new ALoginActivity.
        ALoginActivity again = AppHost.follow(modify, ALoginActivity.class);

        // The old password must now be refused with the wrong phone-or-password toast; only the
        // new one finishes login and stores a non-empty token.
        logIn(again, "13755500021", "old21");
        AppHost.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(again, "13755500021", "new21");
        AppHost.waitFor(again::isFinishing);
        assertFalse(UserSP.get().getToken().isEmpty());
    }

    @Test
    public void changingThePasswordFromTheMeTabEndsTheSession() {
        AppHost.signIn("13755500022", "old22");
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.user_modifypwd) != null);
        main.findViewById(R.id.user_modifypwd).performClick();
        ModifyPwdActivity modify = AppHost.follow(main, ModifyPwdActivity.class);

        setPassword(modify, "13755500022", "new22");
        AppHost.waitFor(modify::isFinishing);
        // From the Me tab, a password change also finishes MMainActivity, empties the token and
        // opens login, so the old session does not continue.
        assertTrue(main.isFinishing());
        assertTrue(UserSP.get().getToken().isEmpty());
        AppHost.follow(modify, ALoginActivity.class);
    }

    @Test
    public void badPhoneMissingFieldsWrongCodeAndUnknownPhoneAreRefused() {
        AppHost.signIn("13755500023", "old23");
        ModifyPwdActivity modify = AppHost.start(ModifyPwdActivity.class, null);

        // Nine digits, two short of the eleven-digit numbers used elsewhere, are refused both by
        // the get-code button and by submit.
        type(modify, R.id.cet_input_phone, "137555000");
        click(modify, R.id.cdtv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(modify, R.id.btn_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The local checks run in a fixed order, and each toast names the first field that fails:
        // code, password, confirmation, then whether the two passwords match.
        type(modify, R.id.cet_input_phone, "13755500023");
        click(modify, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // "000000" passes the local checks but was never sent, so only the server's reply rejects
        // it.
        type(modify, R.id.cet_input_code, "000000");
        click(modify, R.id.btn_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.cet_input_pwd, "new23");
        click(modify, R.id.btn_register);
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.cet_input_repwd, "new24");
        click(modify, R.id.btn_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.cet_input_repwd, "new23");
        click(modify, R.id.btn_register);
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server reports the unknown number even though the code is also wrong; the signed-in
        // token stays set and the screen stays open.
        type(modify, R.id.cet_input_phone, "13755500029");
        click(modify, R.id.btn_register);
        AppHost.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSP.get().getToken().isEmpty());
        assertFalse(modify.isFinishing());
    }

    /** Asks for a code, types it with the new password and confirms. */
    private static void setPassword(ModifyPwdActivity modify, String phone, String password) {
        type(modify, R.id.cet_input_phone, phone);
        click(modify, R.id.cdtv_get_code);
        // The code is read only after the sent toast, so lastCode returns the code issued by this
        // request.
        AppHost.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.cet_input_code, AppHost.server().lastCode(phone));
        type(modify, R.id.cet_input_pwd, password);
        type(modify, R.id.cet_input_repwd, password);
        click(modify, R.id.btn_register);
    }
}
