/*
 * Checks the party tab of the main screen. Its categories become tab labels, and each tab page is
 * a DjNewsListFragment list whose row titles start with the category. Tapping a row opens an
 * article whose name equals the row title, and load-more and pull-to-refresh keep the list at
 * three items. openPartyTab selects bottom-nav child 2 and waits for the fragment tagged
 * mCarFragment and a page holding three items; shownPage, rows and firstTitle then read whichever
 * page the pager shows.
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
import com.valberix.app.mvp.view.activity.NewsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MCarFragmentTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void partyCategoriesBecomeTabsOfArticleListsThatOpenTheArticle() {
        MMainActivity main = AppHost.launch();
        Fragment party = openPartyTab(main);
        assertEquals(Arrays.asList("党建要闻", "理论学习", "支部工作", "廉政建设"),
                AppHost.texts(party.getView().findViewById(R.id.ctl_tab_layout)));
        // firstTitle reads the first laid-out child, so it relies on the item-count wait done in
        // openPartyTab.
        assertTrue(firstTitle(shownPage(party)).startsWith("党建要闻："));

        AppHost.tap(party.getView().findViewById(R.id.ctl_tab_layout), "支部工作");
        // After the tab switch the shown page may be a different fragment, so both its presence
        // and its item count are waited for.
        AppHost.waitFor(() -> shownPage(party) != null && rows(shownPage(party)).getAdapter().getItemCount() == 3);
        // The title is kept so the detail screen's name can be compared with it after the tap.
        String title = firstTitle(shownPage(party));
        assertTrue(title.startsWith("支部工作："));

        rows(shownPage(party)).getChildAt(0).findViewById(R.id.itemview).performClick();
        NewsDetailActivity detail = AppHost.follow(main, NewsDetailActivity.class);
        AppHost.waitFor(() -> title.equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void aPartyListRefreshesAndLoadsNothingPastItsLastPage() {
        Fragment page = shownPage(openPartyTab(AppHost.launch()));
        RecyclerView rows = rows(page);
        View refresh = page.getView().findViewById(R.id.srl_refresh_layout);
        AppHost.settle();

        // All three fit on page 1: page 2 is empty, and page 1 is not appended again.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.waitFor(() -> !rows.isLayoutRequested());
        // Scrolling to the end may already start the load. The upward drag is made only when the
        // loading text is not yet shown, so the load is not started twice.
        if (!AppHost.texts(refresh).contains("正在加载...")) {
            AppHost.drag(refresh, -300);
        }
        assertTrue(AppHost.texts(refresh).contains("正在加载..."));
        AppHost.waitFor(() -> !AppHost.texts(refresh).contains("正在加载..."));
        // After loading ends the count is still three, so the empty page 2 added nothing and page
        // 1 was not appended again.
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        AppHost.waitFor(() -> !rows.isLayoutRequested());
        // A downward drag from the top of the list starts a refresh, which must end with the same
        // three items under the first category.
        AppHost.drag(refresh, 300);
        AppHost.waitFor(() -> AppHost.texts(refresh).contains("刷新完成"));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(firstTitle(page).startsWith("党建要闻："));
    }

    /**
     * Bottom-nav child 2 opens this tab. The fragment is looked up by tag only after the wait,
     * because the click adds it later.
     */
    private static Fragment openPartyTab(MMainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(2).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mCarFragment") != null);
        Fragment party = main.getSupportFragmentManager().findFragmentByTag("mCarFragment");
        AppHost.waitFor(() -> shownPage(party) != null && rows(shownPage(party)).getAdapter().getItemCount() == 3);
        return party;
    }

    /** The DjNewsListFragment page the pager shows. */
    private static Fragment shownPage(Fragment party) {
        // The pager's page is looked up in the party fragment's child manager, not the activity's.
        return AppHost.shownPage(party.getChildFragmentManager(), DjNewsListFragment.class);
    }

    private static RecyclerView rows(Fragment page) {
        return page.getView().findViewById(R.id.rv_recycler_view);
    }

    private static String firstTitle(Fragment page) {
        return ((TextView) rows(page).getChildAt(0).findViewById(R.id.title)).getText().toString();
    }
}
