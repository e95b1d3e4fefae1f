/*
 * Drives the main screen's bottom navigation under Robolectric: each tab click must show exactly
 * one tagged fragment, and that fragment's text must then arrive. The Me tab without a login must
 * lead to ALoginActivity, and two back presses must close the activity. All tests share two
 * helpers. tab clicks a child of the bottom nav by index and then calls AppHost.waitFor.
 * assertShown checks visibility across every fragment whose tag starts with "m", then waits for
 * the given text. AppHost.reset runs after each test so sign-in and server state do not carry into
 * the next one.
 */
package com.valberix.app.mvp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valberix.app.AppHost;
import com.valberix.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void bottomTabsSwitchBetweenTheirScreens() {
        // Signing in first gives the Me tab a session, so tab 3 shows the masked phone
        // "139****0311" instead of opening login.
        AppHost.signIn("13900000311", "secret1");
        MMainActivity main = AppHost.launch();
        ViewGroup tabs = main.findViewById(R.id.tab_bottom_nav);

        tab(main, 1);
        assertShown(main, "mCategoryFragment", "社科联");
        tab(main, 2);
        assertShown(main, "mCarFragment", "党建要闻");
        tab(main, 3);
        assertShown(main, "mMeFragment", "139****0311");
        tab(main, 0);
        assertShown(main, "mHomeFragment", "推荐");
        // The selected state follows the last click: tab 0, clicked last, is selected, and tab 3,
        // clicked before it, no longer is.
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());
    }

    @Test
    public void meWithoutTokenOpensLoginAndBackTwiceWithinTwoSecondsCloses() {
        MMainActivity main = AppHost.launch();
        tab(main, 3);
        // With no token, tab 3 starts ALoginActivity and never adds a fragment tagged mMeFragment,
        // while the home fragment is no longer visible.
        AppHost.follow(main, ALoginActivity.class);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("mHomeFragment").isVisible());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("mMeFragment"));

        // The first back press only shows the exit toast and keeps the activity open; the second
        // press, made right after, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabPagesKeepTheirCategoriesWhenTheScreenIsRecreated() {
        AppHost.server();
        // setup() takes the activity through create, start and resume; recreate below rebuilds it
        // as a configuration change would, so the new instance must be read back from the
        // controller.
        ActivityController<MMainActivity> controller = Robolectric.buildActivity(MMainActivity.class).setup();
        tab(controller.get(), 1);
        assertShown(controller.get(), "mCategoryFragment", "评奖公告");

        controller.recreate();
        MMainActivity main = controller.get();
        // settle lets the recreated fragments restore and load again before their views are
        // inspected.
        AppHost.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        assertTrue(AppHost.texts(homePage(home, 0)).contains("社科要闻"));
        // The tab layout's first child holds the tab views, so child 1 of this strip is the second
        // category.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        strip.getChildAt(1).performClick();
        AppHost.settle();
        // The page at position 1 must hold 20 rows after the rebuild, the size of one loaded page.
        assertEquals(20, ((RecyclerView) homePage(home, 1).findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        tab(main, 1);
        assertShown(main, "mCategoryFragment", "评奖公告");
    }

    private static View homePage(Fragment home, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
        // this finds a page in the home fragment's child manager; it returns null until that page
        // has been created.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewpager + ":" + position).getView();
    }

    private static void tab(MMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(index).performClick();
        AppHost.waitFor(() -> true);
    }

    /** Only the tagged tab is visible, and it shows the given text once its data came in. */
    private static void assertShown(MMainActivity main, String tag, String text) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments whose tag starts with "m" are tab screens; untagged fragments are
            // skipped to avoid a null check failure. The tag is the assertion message, so a
            // failure names the fragment with the wrong visibility.
            if (fragment.getTag() != null && fragment.getTag().startsWith("m")) {
                assertEquals(fragment.getTag(), tag.equals(fragment.getTag()), fragment.isVisible());
            }
        }
        View view = main.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // The view is read once; waitFor then repeats the lambda until the text appears among its
        // texts.
        AppHost.waitFor(() -> AppHost.texts(view).contains(text));
    }
}
