/*
 * Walks the two header menus. The main screen's home_menu opens a list popup whose rows lead to
 * LeaderActivity. An inner screen's add button opens a two-item popup whose items lead to feedback
 * and home. headerMenu checks that popup's item order before returning it, and tap clicks a row by
 * its first text and then idles the looper so the click's effects run. Both feedback and home
 * finish the current screen.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.valberix.app.AppHost;
import com.valberix.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HeaderMenuTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void headerMenuOpensFeedbackOrGoesHomeAndCloses() {
        MMainActivity main = AppHost.launch();
        main.findViewById(R.id.home_menu).performClick();
        RecyclerView menu = latestPopup().getContentView().findViewById(R.id.recyclerview);
        // The menu rows are bound after the popup opens; five is the fixture's row count.
        AppHost.waitFor(() -> menu.getChildCount() == 5);
        // The parent row is tapped first, and the leader row is then looked up among the laid-out
        // children.
        tap(menu, "组织机构");
        tap(menu, "领导机构");
        LeaderActivity leader = AppHost.follow(main, LeaderActivity.class);

        PopupWindow pop = headerMenu(leader);
        pop.getContentView().findViewById(R.id.pop_feedback).performClick();
        assertFalse(pop.isShowing());
        // Choosing feedback dismisses the popup and finishes the leader screen before the feedback
        // screen is followed.
        assertTrue(leader.isFinishing());
        FeedBackActivity feedBack = AppHost.follow(leader, FeedBackActivity.class);

        headerMenu(feedBack).getContentView().findViewById(R.id.pop_home).performClick();
        assertTrue(feedBack.isFinishing());
        Intent home = shadowOf(feedBack).getNextStartedActivity();
        assertEquals(MMainActivity.class.getName(), home.getComponent().getClassName());
    }

    private static PopupWindow headerMenu(Activity screen) {
        screen.findViewById(R.id.add).performClick();
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        // The menu lists feedback first and home second. The items themselves are clicked by their
        // pop_ ids, so this only checks the texts shown.
        assertEquals("意见反馈", AppHost.texts(pop.getContentView()).get(0));
        assertEquals("返回首页", AppHost.texts(pop.getContentView()).get(1));
        return pop;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tap(RecyclerView menu, String row) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppHost.texts(menu.getChildAt(i)).get(0).equals(row)) {
                menu.getChildAt(i).performClick();
                // Idling one second of main-looper time lets the click's posted and delayed work
                // run before the next lookup.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError(row + " not in the menu");
    }
}
