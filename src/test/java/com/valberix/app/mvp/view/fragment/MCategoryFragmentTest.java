/*
 * Tests the category tab (bottom-nav child 1, tag mCategoryFragment), whose tabs hold
 * SlIndexFragment pages that list categories, each with a grid of child tiles. openCategoryTab
 * launches the main screen and returns once the shown page contains a known tile. The tests then
 * switch tabs, pull to refresh, refresh offline and recover through the error view, and detach and
 * reattach the fragment.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.MMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MCategoryFragmentTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void agencyCategoriesBecomeTabsListingTheirCategoriesAndChildTiles() {
        Fragment category = openCategoryTab();

        List<String> tabs = AppHost.texts(category.getView().findViewById(R.id.ctl_tab_layout));
        assertEquals(Arrays.asList("社科联", "社科研究", "社科普及"), tabs);
        // first holds every text in the page, so one containsAll checks group titles and tile
        // labels together.
        List<String> first = AppHost.texts(shownPage(category).getView());
        assertTrue(first.containsAll(Arrays.asList("社科评奖", "评奖公告", "历届获奖名册", "获奖作品简介",
                "申报入口", "创新团队", "成果文库", "科研项目")));

        AppHost.tap(category.getView().findViewById(R.id.ctl_tab_layout), "社科普及");
        // The wait is on a tile only the third tab shows, so the old page's texts are never read
        // as the new page.
        AppHost.waitFor(() -> AppHost.texts(shownPage(category).getView()).contains("科普基地"));
        List<String> third = AppHost.texts(shownPage(category).getView());
        assertTrue(third.containsAll(Arrays.asList("科普阵地", "科普基地", "科普活动", "社科组织", "学会动态")));
        // A tile of the first tab is absent, which shows that pages do not share their rows.
        assertFalse(third.contains("评奖公告"));
    }

    @Test
    public void pullingThePageDownFarEnoughReloadsIt() {
        Fragment category = openCategoryTab();
        View page = shownPage(category).getView();
        View refresh = page.findViewById(R.id.srl_refresh_layout);

        // A short pull is let go before the header shows: nothing is reloaded.
        AppHost.drag(refresh, 60);
        // The always-true wait is only a pause, so that the released short pull is handled before
        // the header text is read.
        AppHost.waitFor(() -> true);
        assertFalse(AppHost.texts(page).contains("正在刷新..."));

        AppHost.drag(refresh, 300);
        // The refreshing text must already show when the drag returns.
        assertTrue(AppHost.texts(page).contains("正在刷新..."));
        AppHost.waitFor(() -> AppHost.texts(page).contains("刷新完成"));
        assertTrue(AppHost.texts(page).containsAll(Arrays.asList("社科评奖", "评奖公告", "科研项目")));
        // The rows bound again keep one spacing decoration on their grids.
        ViewGroup rows = page.findViewById(R.id.rv_recycler_view);
        // Each row holds a nested grid. If a decoration were added on every bind, the count would
        // pass one after the refresh rebinds the rows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(1, ((RecyclerView) rows.getChildAt(i).findViewById(R.id.recyclerView)).getItemDecorationCount());
        }
    }

    @Test
    public void aPageThatFailsToRefreshShowsTheErrorViewAndRetries() {
        Fragment category = openCategoryTab();
        View page = shownPage(category).getView();
        // With the network off, the refresh drag fails; retryFromTheErrorView then takes the page
        // through its error view until the known tile shows again.
        AppHost.online(false);
        AppHost.drag(page.findViewById(R.id.srl_refresh_layout), 300);
        AppHost.retryFromTheErrorView(page);
        assertTrue(AppHost.texts(page).contains("评奖公告"));
    }

    @Test
    public void theTabsAreBuiltOnceWhenTheViewIsMadeAgain() {
        Fragment category = openCategoryTab();
        FragmentManager manager = category.getFragmentManager();
        // Detach and then attach recreate the fragment's view, so the tab-building code runs
        // again, and the labels must still be exactly the three.
        manager.beginTransaction().detach(category).commitNow();
        manager.beginTransaction().attach(category).commitNow();
        AppHost.settle();
        assertEquals(Arrays.asList("社科联", "社科研究", "社科普及"),
                AppHost.texts(category.getView().findViewById(R.id.ctl_tab_layout)));
    }

    private static Fragment openCategoryTab() {
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(1).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mCategoryFragment") != null);
        Fragment category = main.getSupportFragmentManager().findFragmentByTag("mCategoryFragment");
        // shownPage is null until the pager adds a page, so it is checked before the page's view
        // is read.
        AppHost.waitFor(() -> shownPage(category) != null
                && AppHost.texts(shownPage(category).getView()).contains("评奖公告"));
        return category;
    }

    /** The SlIndexFragment page the pager shows. */
    private static Fragment shownPage(Fragment category) {
        return AppHost.shownPage(category.getChildFragmentManager(), SlIndexFragment.class);
    }
}
