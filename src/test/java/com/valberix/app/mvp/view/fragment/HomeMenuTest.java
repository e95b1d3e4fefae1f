/*
 * Drives the home screen's drop-down menu: it opens the popup, reads the first text of each
 * visible row, taps groups to expand or collapse them, and taps leaves to check which screen
 * starts and with what title or extras. The helpers openMenu, tap, rows and title are shared by
 * every step. tap finds a row by its first text, so each label it is given must be on screen at
 * that moment. tearDown resets AppHost after the test so that launches do not carry over into
 * other tests.
 */
package com.valberix.app.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.CommonNewsListActivity;
import com.valberix.app.mvp.view.activity.LeaderActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.app.mvp.view.activity.MechanActivity;
import com.valberix.app.mvp.view.activity.MechanDetailActivity;
import com.valberix.app.mvp.view.activity.WebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * The collapsed menu is the five group rows in order. The leading space in the first label is
     * kept because rows compares exact text.
     */
    private static final List<String> GROUPS = Arrays.asList(" 首页", "组织机构", "社科评奖", "创新团队", "信息公开");

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void homeMenuOpensTheFederationPagesAndLists() {
        MMainActivity main = AppHost.launch();
        PopupWindow pop = openMenu(main);
        RecyclerView menu = pop.getContentView().findViewById(R.id.recyclerview);
        // Before any tap only group rows are laid out, so the visible list equals GROUPS.
        assertEquals(GROUPS, rows(menu));

        // Expanding a group inserts its children right after it, which puts four rows between it
        // and the next group.
        tap(menu, "组织机构");
        assertEquals(Arrays.asList(" 首页", "组织机构", "机构简介", "章程", "领导机构", "机构组织", "社科评奖",
                "创新团队", "信息公开"), rows(menu));
        // Each web page's title is read through title(), which waits until the title text has been
        // set.
        tap(menu, "机构简介");
        assertEquals("机构简介", title(AppHost.follow(main, WebviewActivity.class)));
        tap(menu, "章程");
        assertEquals("章程", title(AppHost.follow(main, WebviewActivity.class)));
        // The leader screen closes the popup, unlike the two web pages before it, which is why the
        // menu is opened again below.
        tap(menu, "领导机构");
        AppHost.follow(main, LeaderActivity.class);
        assertFalse(pop.isShowing());

        // openMenu takes the newest popup, so this popup is a fresh one and the reference held
        // since the first open is not reused.
        menu = openMenu(main).getContentView().findViewById(R.id.recyclerview);
        tap(menu, "机构组织");
        MechanActivity mechan = AppHost.follow(main, MechanActivity.class);
        RecyclerView depts = mechan.findViewById(R.id.rv_recycler_view);
        // The department list fills in after the screen starts, and its six rows must be laid out
        // before the first can be read and clicked.
        AppHost.waitFor(() -> depts.getChildCount() == 6);
        assertEquals("办公室", rows(depts).get(0));
        // The click goes to the row's itemview child rather than to the row view itself.
        depts.getChildAt(0).findViewById(R.id.itemview).performClick();
        MechanDetailActivity detail = AppHost.follow(mechan, MechanDetailActivity.class);
        AppHost.waitFor(() -> AppHost.texts(detail.findViewById(R.id.name)).contains("王立新"));
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("office@skl.example"));

        // Opening a group closes the one open before; tapping it again closes it.
        menu = openMenu(main).getContentView().findViewById(R.id.recyclerview);
        tap(menu, "社科评奖");
        assertEquals(Arrays.asList(" 首页", "组织机构", "社科评奖", "评奖公告", "历届获奖名册", "获奖作品简介", "申报入口",
                "创新团队", "信息公开"), rows(menu));
        // The same menu reference is used after this start, so the rows are read from the popup
        // that was open before the list screen.
        tap(menu, "评奖公告");
        CommonNewsListActivity awards = AppHost.follow(main, CommonNewsListActivity.class);
        assertEquals("评奖公告", title(awards));
        RecyclerView news = awards.findViewById(R.id.rv_recycler_view);
        // Three rows are expected, and the first title carries the category name followed by a
        // full-width colon as its prefix.
        AppHost.waitFor(() -> news.getChildCount() == 3);
        assertTrue(AppHost.texts(news).get(0).startsWith("评奖公告："));
        tap(menu, "社科评奖");
        assertEquals(GROUPS, rows(menu));

        // Expanding this group and tapping its child right away works because tap idles the looper
        // between clicks; assertList then checks the started intent instead of following the
        // activity.
        tap(menu, "创新团队");
        tap(menu, "科研项目");
        // The intent's id extra must equal these exact strings.
        assertList(main, "111", "科研项目");
        tap(menu, "信息公开");
        tap(menu, "法律法规");
        assertList(main, "64", "法律法规");
    }

    /**
     * Clicks the menu button, then takes the latest popup recorded by the application's shadow. It
     * returns only once the popup shows and its list has rows, so callers can read rows straight
     * away.
     */
    private static PopupWindow openMenu(MMainActivity main) {
        main.findViewById(R.id.home_menu).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = pop.getContentView().findViewById(R.id.recyclerview);
        AppHost.waitFor(() -> pop.isShowing() && menu.getChildCount() > 0);
        return pop;
    }

    /**
     * Consumes the next intent started from main and checks its class name and its id and title
     * extras. If nothing was started, the intent is null and getComponent throws.
     */
    private static void assertList(MMainActivity main, String catId, String title) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonNewsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(catId, intent.getStringExtra("id"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /**
     * The row index is the position of the label among the visible children. For an absent label
     * indexOf gives -1, getChildAt(-1) returns null and the click throws.
     */
    private static void tap(RecyclerView list, String text) {
        list.getChildAt(rows(list).indexOf(text)).performClick();
        // Lets the row animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits until tv_title is non-empty, because the title can be set after the activity starts,
     * and then returns it.
     */
    private static String title(Activity activity) {
        TextView title = activity.findViewById(R.id.tv_title);
        AppHost.waitFor(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    /** The first text of each row shown. */
    private static List<String> rows(RecyclerView list) {
        // Only laid-out children are read, so rows scrolled off screen are missing. AppHost.texts
        // must give each row at least one entry, or get(0) throws.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppHost.texts(list.getChildAt(i)).get(0));
        }
        return rows;
    }
}
