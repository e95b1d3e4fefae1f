/*
 * Tests the registration screen: the countdown on the code button, registering with the code the
 * server recorded, each on-screen check in order, the server's refusals, and the protocol link.
 * Countdown steps are driven by idling the main looper for simulated time, while server answers
 * are waited for with AppHost.waitFor. click idles once after each tap, so the screen's own checks
 * show their toasts at once.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.go.common.utils.UserSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.valberix.app.mvp.view.activity.ALoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration with the code the server sends, the screen's checks, the protocol page. */
@RunWith(RobolectricTestRunner.class)
public class ARegisterActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void codeCountsDownAndRegisteringLogsTheNewUserIn() {
        // Nothing signs in first in this test, so the fourth tab leads to login and from there to
        // registration.
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        ALoginActivity login = AppHost.follow(main, ALoginActivity.class);
        login.findViewById(R.id.btn_register).performClick();
        ARegisterActivity register = AppHost.follow(login, ARegisterActivity.class);

        TextView getCode = register.findViewById(R.id.cdtv_get_code);
        type(register, R.id.cet_input_phone, "13755500011");
        click(register, R.id.cdtv_get_code);
        // The click sets the countdown text and the disabled state at once, before the code
        // request is answered.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        AppHost.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Moving the looper's clock forward by one second takes the countdown from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", getCode.getText().toString());

        // lastCode reads the code the server made for this phone when the earlier get-code request
        // reached it.
        type(register, R.id.cet_input_code, AppHost.server().lastCode("13755500011"));
        type(register, R.id.cet_input_pwd, "pass11");
        type(register, R.id.cet_input_repwd, "pass11");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        // With every field filled and the agreement ticked, this tap sends the registration;
        // success finishes the screen and leaves a token saved.
        click(register, R.id.btn_register);

        AppHost.waitFor(register::isFinishing);
        assertFalse(UserSP.get().getToken().isEmpty());
        // Sixty more seconds of looper time end the countdown, so the button gets its first text
        // back and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void screenChecksAndServerRefusalsGiveTheirToasts() {
        // Registering 13755500012 first is what lets the last step reach the already-registered
        // refusal.
        AppHost.signIn("13755500012", "pass12");
        UserSP.get().setToken("");
        ARegisterActivity register = AppHost.start(ARegisterActivity.class, null);

        type(register, R.id.cet_input_phone, "1375550001");
        click(register, R.id.cdtv_get_code);
        // The ten-digit phone is refused before any request, and the button stays enabled, so no
        // countdown started.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.cdtv_get_code).isEnabled());

        // The checks come in a fixed order: agreement, phone, code, password, confirmation, then
        // match. Each step fills in only the field the previous toast asked for.
        click(register, R.id.btn_register);
        assertEquals("请同意服务和隐私条例", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.btn_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.cet_input_phone, "13755500013");
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 000000 passes the screen's check and is only refused later, by the server.
        type(register, R.id.cet_input_code, "000000");
        click(register, R.id.btn_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.cet_input_pwd, "pass13");
        click(register, R.id.btn_register);
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.cet_input_repwd, "pass14");
        click(register, R.id.btn_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.cet_input_repwd, "pass13");
        click(register, R.id.btn_register);
        // With matching passwords the request goes out; no code was ever requested for
        // 13755500013, and the expected toast is the code refusal.
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code is still 000000, yet the expected toast for the registered phone is the
        // taken-phone refusal.
        type(register, R.id.cet_input_phone, "13755500012");
        click(register, R.id.btn_register);
        AppHost.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // No failed step saved a token or closed the screen.
        assertTrue(UserSP.get().getToken().isEmpty());
        assertFalse(register.isFinishing());
    }

    @Test
    public void protocolLinkOpensTheRegisterAgreement() {
        AppHost.server();
        ARegisterActivity register = AppHost.start(ARegisterActivity.class, null);

        // The protocol link opens WebviewActivity from the register screen; the title is filled in
        // later, hence the wait below.
        register.findViewById(R.id.tv_user_protocol).performClick();
        WebviewActivity page = AppHost.follow(register, WebviewActivity.class);

        TextView title = page.findViewById(R.id.tv_title);
        AppHost.waitFor(() -> "用户注册协议".equals(title.getText().toString()));
    }

    /**
     * Like ALoginActivityTest.logIn, this idles once after the tap, which runs checks made on the
     * main thread but does not wait for server answers.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
