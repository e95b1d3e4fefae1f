/*
 * Follows an article from the home list into NewsDetailActivity, then checks its counters, HTML
 * body, collect toggle, share sheet, and the Me tab's collection and history lists. The first test
 * reads the title and counts from the first row of the second home category. It expects the detail
 * to show that title, one more look and the same collect count, and collecting adds one. The
 * second test opens the detail directly through open with an "id" extra and toggles collect twice.
 * It then clears the token to reach the expired-login path. text reads a TextView by id from a
 * view or from an activity's decor view.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.go.common.dialog.ShareDialog;
import com.valberix.go.common.utils.UserSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void articleShowsCountsCollectsSharesAndLandsInCollectionAndHistory() {
        AppHost.signIn("13900000301", "abc12345");
        MMainActivity main = AppHost.launch();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        // The category tabs come from the server, so the strip must have children before its child
        // 1, the second category, can be clicked.
        AppHost.waitFor(() -> ((ViewGroup) home.getView().findViewById(R.id.ctl_tab_layout)).getChildCount() > 0);
        ((ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.ctl_tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // Page fragments are tagged by FragmentPagerAdapter with the pager id and position; this
        // is the page for position 1.
        String tag = "android:switcher:" + R.id.tab_viewpager + ":1";
        AppHost.waitFor(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
        RecyclerView rows = home.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        String title = text(row, R.id.title);
        // The counts are parsed to ints so the detail's values can be compared as count plus one.
        int looks = Integer.parseInt(text(row, R.id.look_count));
        int collects = Integer.parseInt(text(row, R.id.sc_count));
        row.findViewById(R.id.itemview).performClick();

        NewsDetailActivity detail = AppHost.follow(main, NewsDetailActivity.class);
        AppHost.waitFor(() -> text(detail, R.id.name).length() > 0);
        assertEquals(title, text(detail, R.id.name));
        assertEquals("2024-06-30 11:00:00", text(detail, R.id.datetime));
        // Opening the detail adds one look, so a row showing 12 must show 13 here; the collect
        // count stays the same until the collect button is used.
        assertEquals(String.valueOf(looks + 1), text(detail, R.id.look_count));
        assertEquals(String.valueOf(collects), text(detail, R.id.sc_count));
        // The body is rendered in a WebView that is the container's first child; its shadow keeps
        // the data passed to loadDataWithBaseURL.
        WebView content = (WebView) ((ViewGroup) detail.findViewById(R.id.container)).getChildAt(0);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("交流学习体会"));

        detail.findViewById(R.id.shoucang).performClick();
        AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.findViewById(R.id.ic_colloc).isSelected());
        assertEquals(String.valueOf(collects + 1), text(detail, R.id.sc_count));

        detail.findViewById(R.id.fenxiang).performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = share.findViewById(R.id.rv_share_recycler_view);
        // The share list fills in after the dialog shows, so the test waits until all four targets
        // are laid out; index 3 is copy link.
        AppHost.waitFor(() -> items.getChildCount() == 4);
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "复制链接"), AppHost.texts(items));
        items.getChildAt(3).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String id = detail.getIntent().getStringExtra("id");
        // The copied link is the article URL built from the detail's own "id" extra.
        assertEquals("http://service.example/app/blog/article/" + id, clipboard.getText().toString());
        assertEquals("链接已复制成功！", ShadowToast.getTextOfLatestToast());
        // Copying the link also closes the sheet.
        assertFalse(share.isShowing());

        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.user_mycollect) != null);
        main.findViewById(R.id.user_mycollect).performClick();
        // The article just viewed and collected must head both lists; firstRow waits for a first
        // row before reading its title.
        assertEquals(title, firstRow(AppHost.follow(main, MyCollectListActivity.class)));
        main.findViewById(R.id.user_myhistory).performClick();
        assertEquals(title, firstRow(AppHost.follow(main, MyHistoryListActivity.class)));
    }

    @Test
    public void collectTogglesBackAndAsksForLoginWhenLoggedOut() {
        AppHost.signIn("13900000302", "abc12345");
        NewsDetailActivity detail = open("1002");
        // Collecting and then cancelling must return the count to the value read here and deselect
        // the icon.
        int collects = Integer.parseInt(text(detail, R.id.sc_count));
        detail.findViewById(R.id.shoucang).performClick();
        AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.shoucang).performClick();
        AppHost.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.ic_colloc).isSelected());
        assertEquals(String.valueOf(collects), text(detail, R.id.sc_count));

        // With the token cleared the detail still loads, but collecting gets the expired-login
        // reply; the detail then finishes and ALoginActivity is the application's next started
        // activity.
        UserSP.get().setToken("");
        NewsDetailActivity loggedOut = open("1002");
        loggedOut.findViewById(R.id.shoucang).performClick();
        AppHost.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(loggedOut.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ALoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static NewsDetailActivity open(String id) {
        NewsDetailActivity detail = AppHost.start(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", id));
        // Waits until the title has text, so callers can read the counts that arrive with it.
        AppHost.waitFor(() -> text(detail, R.id.name).length() > 0);
        return detail;
    }

    private static String firstRow(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        return text(rows.getChildAt(0), R.id.title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
