/*
 * Checks the home fragment, which is present at launch under tag mHomeFragment. It builds its
 * pager tabs from the home categories with a recommend page first. Tapping the third tab shows a
 * News1Fragment list whose rows carry that category's prefix. Pages are found through the tags
 * FragmentPagerAdapter gives them.
 */
package com.valberix.app.mvp.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.MMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MHomeFragmentTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void homeCategoriesBecomeTabsWithRecommendFirst() {
        MMainActivity main = AppHost.launch();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        ViewPager pager = home.getView().findViewById(R.id.tab_viewpager);
        // The pager adapter is set only once the categories arrive, so the tab strip is read after
        // that.
        AppHost.waitFor(() -> pager.getAdapter() != null);
        // The tab layout's first child is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        assertEquals(Arrays.asList("推荐", "要闻", "社科动态", "学术活动", "基层社科", "专题报道"), AppHost.texts(strip));
        assertTrue(page(home, 0) instanceof RecommendFragment);

        strip.getChildAt(2).performClick();
        // The position-2 page exists only after the pager creates it, and its rows appear only
        // after its data loads.
        AppHost.waitFor(() -> page(home, 2) != null
                && ((RecyclerView) page(home, 2).getView().findViewById(R.id.rv_recycler_view)).getChildCount() > 0);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(page(home, 2) instanceof News1Fragment);
        RecyclerView rows = page(home, 2).getView().findViewById(R.id.rv_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Only laid-out children are checked here; the adapter count of three is asserted
        // separately above.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            assertTrue(title.getText().toString().startsWith("社科动态："));
        }
    }

    /** The pager's page fragment at a position, as FragmentPagerAdapter tags it. */
    private static Fragment page(Fragment home, int position) {
        // The tag joins the pager's view id and the position. A page that has not been created yet
        // gives null.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewpager + ":" + position);
    }
}
