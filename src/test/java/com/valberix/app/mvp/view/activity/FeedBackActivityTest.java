/*
 * Covers the feedback form. One test fills it from the Me tab and waits for the server's success
 * toast. Another opens it from an inner screen's header popup, which finishes that screen. A third
 * submits repeatedly with more fields filled each time, checking that the form reports missing
 * fields in a fixed order. Typing and clicking go through helpers shared with the login and
 * register tests.
 */
package com.valberix.app.mvp.view.activity;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valberix.app.AppHost;
import com.valberix.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valberix.app.mvp.view.activity.ALoginActivityTest.type;
import static com.valberix.app.mvp.view.activity.ARegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the Me tab and from an inner screen's header menu. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void filledFormFromTheMeTabIsStoredAndTheServerMessageShown() {
        AppHost.signIn("13755500051", "pass51");
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.user_feedback) != null);
        main.findViewById(R.id.user_feedback).performClick();
        FeedBackActivity feedBack = AppHost.follow(main, FeedBackActivity.class);

        // All four fields are filled so every check passes and the request is sent. The awaited
        // toast is the server's reply, so it is waited for rather than asserted at once.
        type(feedBack, R.id.content, "首页加载很快");
        type(feedBack, R.id.name, "张三");
        type(feedBack, R.id.phone, "13755500051");
        type(feedBack, R.id.email, "zhang@example.com");
        click(feedBack, R.id.submit);

        AppHost.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void headerMenuOnAnInnerScreenOpensFeedback() {
        AppHost.server();
        // Started directly with no intent. Its header button R.id.add opens the popup read from
        // the application shadow.
        AboutActivity about = AppHost.start(AboutActivity.class, null);

        click(about, R.id.add);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_feedback).performClick();

        AppHost.follow(about, FeedBackActivity.class);
        // Picking feedback from the menu also finishes the screen the menu was opened on.
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachEmptyFieldIsAskedForInTurn() {
        AppHost.server();
        FeedBackActivity feedBack = AppHost.start(FeedBackActivity.class, null);

        // Fields are checked in the order content, name, phone, email, and only the first empty
        // one is reported. Each step fills one field, so the toast moves on to the next; email
        // stays empty, so the last toast asks for it.
        click(feedBack, R.id.submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(feedBack, R.id.content, "内容");
        click(feedBack, R.id.submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(feedBack, R.id.name, "李四");
        click(feedBack, R.id.submit);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(feedBack, R.id.phone, "13755500052");
        click(feedBack, R.id.submit);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
    }
}
