/*
 * Robolectric test of the home fragment's first pager page. It waits until the category grid, news
 * list, notice board and banner are filled, then follows each kind of entry to the activity it
 * opens. A notice opens NoticeDetailActivity, a grid cell opens a category list, a card opens
 * Index1NewsListActivity with a type extra, and a news row opens NewsDetailActivity. Each
 * destination is checked against what it shows.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.Index1NewsListActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.app.mvp.view.activity.NoticeDetailActivity;
import com.valberix.app.mvp.view.activity.SklNewsListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void recommendedPageOpensCategoriesNoticesCardsAndArticles() {
        MMainActivity main = AppHost.launch();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        String tag = "android:switcher:" + R.id.tab_viewpager + ":0";
        AppHost.waitFor(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
        View page = home.getChildFragmentManager().findFragmentByTag(tag).getView();
        RecyclerView grid = page.findViewById(R.id.typeRecyclerView);
        RecyclerView cards = page.findViewById(R.id.recycler_View);
        RecyclerView news = page.findViewById(R.id.recycler_News);
        ViewGroup notices = page.findViewById(R.id.tb);
        // The banner's first child is its ViewPager, whose adapter is null until set, hence the
        // check in the wait.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner1)).getChildAt(0);
        AppHost.waitFor(() -> grid.getChildCount() == 4 && news.getChildCount() > 0
                && notices.getChildCount() > 0 && banner.getAdapter() != null);

        // The ads, one page each; the three notices, two to a page.
        assertEquals(3, banner.getAdapter().getCount());
        // Only the first page of notices is laid out, so three notices give two children.
        assertEquals(2, notices.getChildCount());
        assertEquals("关于申报年度规划项目的公告", ((TextView) notices.getChildAt(0).findViewById(R.id.tv2)).getText().toString());
        notices.getChildAt(0).findViewById(R.id.rl2).performClick();
        NoticeDetailActivity notice = AppHost.follow(main, NoticeDetailActivity.class);
        WebView body = notice.findViewById(R.id.webview);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so the notice
        // body arrives as data and its text is searched there.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("年度社科规划项目申报工作现已启动"));

        // Grid cell 1 must pass id 12 and set its name as the list title, and its list shows 3
        // rows.
        grid.getChildAt(1).performClick();
        SklNewsListActivity category = AppHost.follow(main, SklNewsListActivity.class);
        assertEquals("12", category.getIntent().getStringExtra("id"));
        assertEquals("通知公告", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = category.findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> rows.getChildCount() == 3);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString().startsWith("通知公告："));

        Intent card = null;
        for (int type = 0; type < 4; type++) {
            // findViewHolderForAdapterPosition gives null for a position with no bound view, so
            // each card is scrolled to first.
            cards.scrollToPosition(type);
            AppHost.waitFor(() -> true);
            cards.findViewHolderForAdapterPosition(type).itemView.performClick();
            // getNextStartedActivity takes the next intent main started, and each card sends its
            // position as type. The last intent, with type 3, is reused to start the card list.
            card = shadowOf(main).getNextStartedActivity();
            assertEquals(type, card.getIntExtra("type", -1));
        }
        Index1NewsListActivity cardList = AppHost.start(Index1NewsListActivity.class, card);
        assertEquals("社科类社会组织动态", ((TextView) cardList.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView cardRows = cardList.findViewById(R.id.rv_recycler_view);
        // The type 3 list must load 6 rows, and the first row's title must start with the expected
        // prefix.
        AppHost.waitFor(() -> cardRows.getAdapter().getItemCount() == 6);
        assertTrue(((TextView) cardRows.getChildAt(0).findViewById(R.id.title)).getText().toString()
                .startsWith("社科类社会组织工作动态："));

        View first = news.getChildAt(0);
        first.findViewById(R.id.itemview).performClick();
        NewsDetailActivity detail = AppHost.follow(main, NewsDetailActivity.class);
        TextView title = detail.findViewById(R.id.name);
        // The detail title fills in after its load, so the test waits for text before comparing it
        // with the clicked row's title.
        AppHost.waitFor(() -> title.length() > 0);
        assertEquals(((TextView) first.findViewById(R.id.title)).getText().toString(), title.getText().toString());
    }
}
