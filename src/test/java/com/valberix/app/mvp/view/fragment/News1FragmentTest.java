/*
 * Robolectric tests of the news list on the home fragment's second tab, driven through the real
 * main activity. openTab taps that tab and returns the view of the pager page made for it. The
 * tests then watch the list's adapter count, first title and translation, and the status view,
 * while paging, refreshing, reaching an empty page and going offline. tearDown resets AppHost
 * after each test.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.MMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class News1FragmentTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void newsTabShowsPageOneLoadsMoreAndRefreshes() {
        View page = openTab(AppHost.launch(), 1);
        RecyclerView rows = page.findViewById(R.id.rv_recycler_view);
        // A page holds 20 rows, so a count of 20 means only page one is shown.
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        String first = firstTitle(rows);

        // Row 19 is the last row of page one, and showing it asks for page two. The unchanged
        // first title then proves page two was added after page one, not in place of it.
        rows.scrollToPosition(19);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 40);
        rows.scrollToPosition(0);
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(first, firstTitle(rows));

        // A 300 pull on the refresh layout reloads from the start, so the count falls from 40 back
        // to 20 with page one's first title.
        AppHost.drag(page.findViewById(R.id.srl_refresh_layout), 300);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals(first, firstTitle(rows));
    }

    @Test
    public void loadMorePastTheLastPageKeepsTheListAndAnEmptyCategoryShowsTheEmptyView() {
        MMainActivity main = AppHost.launch();
        View page = openTab(main, 1);
        RecyclerView rows = page.findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        rows.scrollToPosition(19);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 40);
        rows.scrollToPosition(39);
        // Page three is short, so 40 + 6 gives 46. Waiting for translation 0 lets its footer close
        // before the next scroll.
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 46);
        AppHost.waitFor(() -> rows.getTranslationY() == 0);
        // Page 4 is empty: nothing is appended, the footer closes and the rows stay shown.
        rows.scrollBy(0, 100000);
        // The list is still shifted right after the far scroll, so its translation is not yet 0.
        assertNotEquals(0f, rows.getTranslationY(), 0f);
        AppHost.waitFor(() -> rows.getTranslationY() == 0);
        assertEquals(46, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.srl_refresh_layout).getVisibility());

        // Tab 5 has no rows, so its status view holds only the retry text. Clicking its last child
        // retries: there is no text while it loads, and the same text comes back.
        ViewGroup status = openTab(main, 5).findViewById(R.id.msv_status_view);
        AppHost.waitFor(() -> AppHost.texts(status).equals(Collections.singletonList("暂无数据，点击重试")));
        status.getChildAt(status.getChildCount() - 1).performClick();
        assertEquals(Collections.emptyList(), AppHost.texts(status));
        AppHost.waitFor(() -> AppHost.texts(status).equals(Collections.singletonList("暂无数据，点击重试")));
    }

    @Test
    public void anOfflineNewsTabShowsTheErrorViewRetriesAndAsksAgainForAFailedPage() throws Exception {
        MMainActivity main = AppHost.launch();
        // The tab is opened only after going offline, so its first page load is the one that
        // fails.
        AppHost.settle();
        AppHost.online(false);
        View page = openTab(main, 1);
        AppHost.retryFromTheErrorView(page);
        RecyclerView rows = page.findViewById(R.id.rv_recycler_view);
        assertEquals(20, rows.getAdapter().getItemCount());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        // Pager pages carry the tag a fragment pager adapter gives them, built from the pager id
        // and the page position.
        Fragment news = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewpager + ":1");
        AppHost.loadMoreFails(news, rows, page.findViewById(R.id.srl_refresh_layout));
    }

    /** Taps a home tab and returns its page's view once loaded. */
    private static View openTab(MMainActivity main, int position) {
        // The tab layout's first child is the strip of tabs, which must hold more tabs than
        // position before one can be tapped.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        AppHost.waitFor(() -> ((ViewGroup) home.getView().findViewById(R.id.ctl_tab_layout)).getChildCount() > 0);
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        AppHost.waitFor(() -> strip.getChildCount() > position);
        strip.getChildAt(position).performClick();
        String tag = "android:switcher:" + R.id.tab_viewpager + ":" + position;
        AppHost.waitFor(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
        return home.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String firstTitle(RecyclerView rows) {
        // Row 0 needs a bound view holder, or this throws on null, so callers wait for the list
        // first.
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
    }
}
