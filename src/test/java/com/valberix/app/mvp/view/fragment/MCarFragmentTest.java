package com.valberix.app.mvp.view.fragment;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
                texts(party.getView().findViewById(R.id.ctl_tab_layout)));
        assertTrue(firstTitle(shownPage(party)).startsWith("党建要闻："));

        tapTab(party, "支部工作");
        AppHost.waitFor(() -> shownPage(party) != null && rows(shownPage(party)).getAdapter().getItemCount() == 3);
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
        if (!texts(refresh).contains("正在加载...")) {
            drag(refresh, -300);
        }
        assertTrue(texts(refresh).contains("正在加载..."));
        AppHost.waitFor(() -> !texts(refresh).contains("正在加载..."));
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        AppHost.waitFor(() -> !rows.isLayoutRequested());
        drag(refresh, 300);
        AppHost.waitFor(() -> texts(refresh).contains("刷新完成"));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(firstTitle(page).startsWith("党建要闻："));
    }

    private static Fragment openPartyTab(MMainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(2).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mCarFragment") != null);
        Fragment party = main.getSupportFragmentManager().findFragmentByTag("mCarFragment");
        AppHost.waitFor(() -> shownPage(party) != null && rows(shownPage(party)).getAdapter().getItemCount() == 3);
        return party;
    }

    /** The DjNewsListFragment page the pager shows. */
    private static Fragment shownPage(Fragment party) {
        for (Fragment page : party.getChildFragmentManager().getFragments()) {
            if (page instanceof DjNewsListFragment && page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    private static RecyclerView rows(Fragment page) {
        return page.getView().findViewById(R.id.rv_recycler_view);
    }

    private static String firstTitle(Fragment page) {
        return ((TextView) rows(page).getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    private static void tapTab(Fragment party, String title) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) party.getView().findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (title.equals(((TextView) strip.getChildAt(i)).getText().toString())) {
                strip.getChildAt(i).performClick();
            }
        }
    }

    /** Waits until every request made so far has been answered (some screens ask twice). */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        AppHost.texts(view, out);
        return out;
    }

    /** A finger drag down (dp > 0) or up (dp < 0) over the view. */
    private static void drag(View view, int dp) {
        float density = view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 2f;
        float y = dp > 0 ? 10 : view.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dp * density / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dp * density, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dp * density, 0));
    }
}
