/*
 * Exercises the category tab's tiles and the list screens they start, using the AppHost harness
 * under Robolectric. Screens are reached in two ways: by tapping tiles in the main activity's
 * category fragment, or directly through open, which starts the server and passes the same id and
 * title extras a tile puts. Shared helpers check every list the same way. pagesAndRefreshes
 * expects all rows to fit on page one, opensTheArticle follows the first row into
 * NewsDetailActivity, and recycled binds one holder to several positions to expose views left over
 * from an earlier bind. Helpers that read row 0 need the list already laid out, so each is
 * preceded by a wait.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.adapter.CommonNewsListAdapter;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.view.fragment.SlIndexFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTileScreensTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void aChildTileOpensItsArticleListAndAnArticle() {
        MMainActivity main = AppHost.launch();
        // The category fragment sits behind the second bottom tab; no sign-in is needed to reach
        // it.
        Fragment category = openCategoryTab(main);

        tapTile(category, "评奖公告");
        SklNewsListActivity list = AppHost.follow(main, SklNewsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        // The list loads asynchronously, so its count is awaited rather than read at once. This
        // tile's fixture holds three rows, each titled with the tile name and a full-width colon.
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("评奖公告", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(firstTitle(list).startsWith("评奖公告："));

        opensTheArticle(list, rows);
    }

    @Test
    public void childTilesRouteByTheirExactName() {
        MMainActivity main = AppHost.launch();
        Fragment category = openCategoryTab(main);
        // Each route is {outer tab, tile name, expected id extra, expected screen}. Tiles under
        // one tab go to different screens, so each row pins down one tile's target.
        Object[][] routes = {
                {"社科联", "获奖作品简介", "79", AwardsListActivity.class},
                {"社科联", "历届获奖名册", "78", SklNewsListActivity.class},
                {"社科研究", "云岭大讲堂", "85", ForumActivity.class},
                {"社科研究", "学术会议", "89", SklNewsListActivity.class},
                {"社科研究", "规划项目", "90", CardNewsListActivity.class},
                {"社科研究", "全文阅读", "92", PeriodicalNewsListActivity.class},
                {"社科普及", "科普基地", "52", BaseScienceListActivity.class},
                {"社科普及", "科普活动", "55", SklNewsListActivity.class}};
        for (Object[] route : routes) {
            // Switching the outer tab swaps the pager page, so the wait must see the new page with
            // a view before a tile is looked up.
            AppHost.tap(category.getView().findViewById(R.id.ctl_tab_layout), (String) route[0]);
            AppHost.waitFor(() -> shownPage(category) != null && shownPage(category).getView() != null);
            tapTile(category, (String) route[1]);
            // getNextStartedActivity consumes intents in order, so each tap's intent is taken
            // before the next route runs. If a tap started nothing, this is null and getComponent
            // throws.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) route[3]).getName(), started.getComponent().getClassName());
            // The target screens take their request id and header title from these two extras.
            // open() reproduces the same pair.
            assertEquals(route[2], started.getStringExtra("id"));
            assertEquals(route[1], started.getStringExtra("title"));
        }
    }

    @Test
    public void forumShowsItsThreeTabsEachAPagedListOpeningTheArticle() {
        ForumActivity forum = open(ForumActivity.class, "85", "云岭大讲堂");
        // The tab layout's first child is the strip holding one view per tab, so getChildAt(i)
        // clicks the i-th tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) forum.findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        assertEquals(Arrays.asList("讲座安排", "专家简介", "讲座视频"), AppHost.texts(strip));
        String[] categories = {"讲座安排", "专家简介", "讲座视频"};
        // Row counts line up with categories: the video tab's fixture holds four rows, the other
        // two hold three.
        int[] counts = {3, 3, 4};
        for (int i = 0; i < 3; i++) {
            strip.getChildAt(i).performClick();
            AppHost.settle();
            View page = AppHost.shownPage(forum.getSupportFragmentManager(), Fragment.class).getView();
            RecyclerView rows = page.findViewById(R.id.rv_recycler_view);
            assertEquals(counts[i], rows.getAdapter().getItemCount());
            String category = categories[i];
            // Rows are matched on the category plus a full-width colon, so a tab that showed
            // another tab's rows would fail here.
            assertTrue(AppHost.texts(rows).stream().anyMatch(t -> t.startsWith(category + "：")));
            pagesAndRefreshes(rows, page.findViewById(R.id.srl_refresh_layout));
            opensTheArticle(forum, rows);
        }
    }

    @Test
    public void periodicalGroupsItsIssuesAndAnIssueOpensItsArticles() {
        PeriodicalNewsListActivity periodical = open(PeriodicalNewsListActivity.class, "92", "全文阅读");
        View root = periodical.findViewById(R.id.rv_recycler_view);
        // Waiting for the last issue makes sure both year groups are bound before the full list is
        // compared. Each year header is followed by its issues.
        AppHost.waitFor(() -> AppHost.texts(root).contains("2024年第2期"));
        assertEquals(Arrays.asList("2023年", "2023年第1期", "2023年第2期", "2024年", "2024年第1期", "2024年第2期"),
                AppHost.texts(root));

        // A header hides or shows its own group's grid only.
        View grid2023 = ((View) AppHost.find(root, "2023年").getParent().getParent()).findViewById(R.id.mRecyclerView);
        View grid2024 = ((View) AppHost.find(root, "2024年").getParent().getParent()).findViewById(R.id.mRecyclerView);
        // Each header's text sits two levels below its group row, and that row's mRecyclerView is
        // the group's grid. Tapping the same header twice must make it VISIBLE again, so the
        // header toggles rather than only hiding.
        AppHost.tap(root, "2023年");
        assertEquals(View.GONE, grid2023.getVisibility());
        assertEquals(View.VISIBLE, grid2024.getVisibility());
        AppHost.tap(root, "2023年");
        assertEquals(View.VISIBLE, grid2023.getVisibility());
        // A row bound again keeps one spacing decoration on its grid.
        RecyclerView grid = recycled(periodical.findViewById(R.id.rv_recycler_view), 0, 1).findViewById(R.id.mRecyclerView);
        // Position 0 and then 1 are bound into one holder. If every bind added a decoration the
        // count would be 2, not 1.
        assertEquals(1, grid.getItemDecorationCount());

        // The list is not paged: a drag up loads nothing more.
        AppHost.drag(periodical.findViewById(R.id.srl_refresh_layout), -300);
        // A drag of -300 is a pull-up. The loading label never showing proves that no load-more
        // request started.
        assertFalse(AppHost.texts(periodical.findViewById(R.id.srl_refresh_layout)).contains("正在加载..."));

        AppHost.tap(root, "2023年第1期");
        // Tapping an issue opens CommonNewsListActivity. Its header takes the issue name, and its
        // three rows start with that name.
        CommonNewsListActivity issue = AppHost.follow(periodical, CommonNewsListActivity.class);
        AppHost.waitFor(() -> ((RecyclerView) issue.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount() == 3);
        assertEquals("2023年第1期", text(issue, R.id.tv_title));
        assertTrue(firstTitle(issue).startsWith("2023年第1期："));
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnPictures() {
        ForumActivity forum = open(ForumActivity.class, "85", "云岭大讲堂");
        // 专家简介: row 0 has a banner, row 1 none.
        RecyclerView experts = forumTab(forum, 1).getView().findViewById(R.id.rv_recycler_view);
        // Row 0 (banner) is bound, then row 1 (none). bigimg must end GONE, so a bind has to hide
        // the banner view and not only show it when a banner exists.
        assertEquals(View.GONE, recycled(experts, 0, 1).findViewById(R.id.bigimg).getVisibility());
        // CommonNewsListAdapter binds such rows alike.
        NewsEntity banner = new NewsEntity(1);
        NewsEntity plain = new NewsEntity(2);
        banner.setRotationImg("/upload/2024/06/a1.jpg");
        banner.setCreateTime("2024-06-30 09:30:00");
        plain.setCreateTime("2024-06-30 09:30:00");
        // Putting a new adapter on the live list reuses the forum row layout item_djnews_list. The
        // same check then runs on CommonNewsListAdapter, with the banner row at 0 and the plain
        // row at 1.
        experts.setAdapter(new CommonNewsListAdapter(forum, Arrays.asList(banner, plain), R.layout.item_djnews_list));
        assertEquals(View.GONE, recycled(experts, 0, 1).findViewById(R.id.bigimg).getVisibility());
        // 讲座视频: row 3 has a banner and no cover, row 2 neither, row 1 a cover.
        RecyclerView videos = forumTab(forum, 2).getView().findViewById(R.id.rv_recycler_view);
        // Row 3 is bound first and shows a banner. Row 2, bound next, has none, so bigimg must end
        // hidden.
        assertEquals(View.GONE, recycled(videos, 3, 2).findViewById(R.id.bigimg).getVisibility());
        // Row 2 hides the cover, then row 1 has one, so images must come back VISIBLE after the
        // rebind.
        assertEquals(View.VISIBLE, recycled(videos, 2, 1).findViewById(R.id.images).getVisibility());
        // 省级科普基地: row 1 has no cover, row 0 one.
        RecyclerView bases = open(BaseScienceListActivity.class, "52", "科普基地").findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> bases.getAdapter().getItemCount() == 3);
        // Row 1 (no cover) is bound first, then row 0 (a cover), so images must be shown again.
        assertEquals(View.VISIBLE, recycled(bases, 1, 0).findViewById(R.id.images).getVisibility());
    }

    @Test
    public void scienceBasePickerSwitchesTheSubtypeAndCancelKeepsIt() {
        BaseScienceListActivity science = open(BaseScienceListActivity.class, "52", "科普基地");
        // Both the subtype label and the list load after the screen starts. The first subtype is
        // the default shown here.
        AppHost.waitFor(() -> "省级科普基地".equals(text(science, R.id.city))
                && ((RecyclerView) science.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount() == 3);
        assertTrue(firstTitle(science).startsWith("省级科普基地："));

        science.findViewById(R.id.choice).performClick();
        // getLatestDialog returns the picker just shown. Its options fill in later, hence the wait
        // for three texts: two subtypes and cancel.
        Dialog picker = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> AppHost.texts(picker.getWindow().getDecorView()).size() == 3);
        assertEquals(Arrays.asList("省级科普基地", "市级科普基地", "取消"), AppHost.texts(picker.getWindow().getDecorView()));
        AppHost.tap(picker.getWindow().getDecorView(), "取消");
        assertFalse(picker.isShowing());
        // Cancel must leave the label, and so the loaded subtype, unchanged.
        assertEquals("省级科普基地", text(science, R.id.city));

        science.findViewById(R.id.choice).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> AppHost.texts(again.getWindow().getDecorView()).size() == 3);
        AppHost.tap(again.getWindow().getDecorView(), "市级科普基地");
        assertFalse(again.isShowing());
        assertEquals("市级科普基地", text(science, R.id.city));
        // The list reloads for the chosen subtype, so the new first title is awaited rather than
        // asserted at once.
        AppHost.waitFor(() -> firstTitle(science).startsWith("市级科普基地："));
    }

    @Test
    public void eachListRefreshesStopsAfterItsLastPageAndOpensTheArticle() {
        // Each entry is {screen, id extra, title extra}. Every one of these fixtures returns
        // exactly three rows on page one, which pagesAndRefreshes relies on.
        Object[][] screens = {
                {SklNewsListActivity.class, "89", "学术会议"},
                {AwardsListActivity.class, "79", "获奖作品简介"},
                {CardNewsListActivity.class, "90", "规划项目"},
                {CommonNewsListActivity.class, "97", "2024年第1期"},
                {BaseScienceListActivity.class, "52", "科普基地"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity list = open((Class<Activity>) screen[0], (String) screen[1], (String) screen[2]);
            RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
            AppHost.settle();
            assertEquals(3, rows.getAdapter().getItemCount());
            pagesAndRefreshes(rows, list.findViewById(R.id.srl_refresh_layout));
            opensTheArticle(list, rows);
        }
    }

    @Test
    public void eachListShowsTheErrorViewOfflineRetriesAndAsksAgainForAFailedPage() throws Exception {
        // This list adds screens reached outside the category tiles. The award-works id appears
        // twice because two different screens are started with it.
        Object[][] screens = {
                {SklNewsListActivity.class, "89", "学术会议"},
                {AwardsListActivity.class, "79", "获奖作品简介"},
                {CardNewsListActivity.class, "90", "规划项目"},
                {CommonNewsListActivity.class, "97", "2024年第1期"},
                {HuoJZPListActivity.class, "79", "获奖作品简介"},
                {Index1NewsListActivity.class, "0", "中国特色社会主义理论体系研究"},
                {PeriodicalNewsListActivity.class, "92", "全文阅读"}};
        for (Object[] screen : screens) {
            // Offline is set before each start so that screen's first request fails and shows the
            // error view. The retry must then load rows for the count check to pass.
            AppHost.online(false);
            @SuppressWarnings("unchecked")
            Activity list = AppHost.start((Class<Activity>) screen[0],
                    new Intent().putExtra("id", (String) screen[1]).putExtra("title", (String) screen[2]));
            AppHost.retryFromTheErrorView(list.getWindow().getDecorView());
            RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
            assertTrue(rows.getAdapter().getItemCount() > 0);
            // The periodical list is unpaged, as its own test shows with a drag up, so no failed
            // second page can be provoked there.
            if (list instanceof PeriodicalNewsListActivity) {
                continue;
            }
            AppHost.loadMoreFails(list, rows, list.findViewById(R.id.srl_refresh_layout));
        }
    }

    @Test
    public void scienceBaseRetriesItsSubtypeAfterAFailedRefreshAndALeafShowsTheEmptyView() throws Exception {
        BaseScienceListActivity science = open(BaseScienceListActivity.class, "52", "科普基地");
        RecyclerView rows = science.findViewById(R.id.rv_recycler_view);
        View refresh = science.findViewById(R.id.srl_refresh_layout);
        AppHost.settle();
        // A failed page load comes first. Then the list returns to the top, so the next drag is a
        // pull-down refresh and not a scroll.
        AppHost.loadMoreFails(science, rows, refresh);
        rows.scrollToPosition(0);
        AppHost.waitFor(() -> !rows.isLayoutRequested());
        // The refresh runs offline and so fails. The retry must reload the same subtype, which the
        // first title's prefix confirms.
        AppHost.online(false);
        AppHost.drag(refresh, 300);
        AppHost.retryFromTheErrorView(science.getWindow().getDecorView());
        assertTrue(firstTitle(science).startsWith("省级科普基地："));

        // With id 55 the science-base screen gets no rows and shows the empty view's tap-to-retry
        // text.
        BaseScienceListActivity leaf = open(BaseScienceListActivity.class, "55", "科普活动");
        AppHost.settle();
        assertTrue(AppHost.texts(leaf.getWindow().getDecorView()).contains("暂无数据，点击重试"));
    }

    @Test
    public void forumTabsRetryAfterAnErrorAndKeepTheirListsWhenTheScreenIsRecreated() throws Exception {
        // Built with a Robolectric controller instead of AppHost.start so the same activity can be
        // recreated later.
        AppHost.online(false);
        ActivityController<ForumActivity> controller = Robolectric.buildActivity(ForumActivity.class,
                new Intent().putExtra("id", "85").putExtra("title", "云岭大讲堂")).setup();
        int[] counts = {3, 3, 4};
        for (int i = 0; i < 3; i++) {
            // Offline is set again before each tab so that tab's first load fails and shows its
            // own error view.
            AppHost.online(false);
            Fragment page = forumTab(controller.get(), i);
            AppHost.retryFromTheErrorView(page.getView());
            RecyclerView rows = page.getView().findViewById(R.id.rv_recycler_view);
            assertEquals(counts[i], rows.getAdapter().getItemCount());
            AppHost.loadMoreFails(page, rows, page.getView().findViewById(R.id.srl_refresh_layout));
        }

        // recreate tears the activity down and builds a new one. controller.get() then returns the
        // new instance, whose tabs must show the same counts as before.
        controller.recreate();
        for (int i = 0; i < 3; i++) {
            View page = forumTab(controller.get(), i).getView();
            AppHost.settle();
            assertEquals(counts[i], ((RecyclerView) page.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        }
    }

    /** Taps a forum tab and returns its page once its requests are answered. */
    private static Fragment forumTab(ForumActivity forum, int index) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) forum.findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        strip.getChildAt(index).performClick();
        AppHost.settle();
        return AppHost.shownPage(forum.getSupportFragmentManager(), Fragment.class);
    }

    /** Starts a list screen with the extras a child tile puts. */
    private static <A extends Activity> A open(Class<A> screen, String id, String title) {
        AppHost.server();
        return AppHost.start(screen, new Intent().putExtra("id", id).putExtra("title", title));
    }

    /**
     * Loads more: all rows fit on page 1, so page 2 is empty and nothing is added (page 1 is not
     * appended again); then a pull down reloads page 1.
     */
    private static void pagesAndRefreshes(RecyclerView rows, View refresh) {
        int count = rows.getAdapter().getItemCount();
        // Scrolling to the last row lets the list start load-more by itself. The drag of -300 only
        // runs if the loading footer did not appear on its own.
        rows.scrollToPosition(count - 1);
        AppHost.waitFor(() -> !rows.isLayoutRequested());
        if (!AppHost.texts(refresh).contains("正在加载...")) {
            AppHost.drag(refresh, -300);
        }
        assertTrue(AppHost.texts(refresh).contains("正在加载..."));
        AppHost.waitFor(() -> !AppHost.texts(refresh).contains("正在加载..."));
        // The count is unchanged because page two was empty. For example, 3 rows stay 3; they
        // would become 6 if page one were appended again.
        assertEquals(count, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        AppHost.waitFor(() -> !rows.isLayoutRequested());
        // A drag of +300 at the top is a pull-down refresh. After the refresh finishes the count
        // must equal the starting count, so a refresh replaces rows rather than appending them.
        AppHost.drag(refresh, 300);
        AppHost.waitFor(() -> AppHost.texts(refresh).contains("刷新完成"));
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /** One row bound to each position in turn, as the list reuses a row scrolled out of sight. */
    @SuppressWarnings("unchecked")
    private static View recycled(RecyclerView rows, int... positions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // The holder is always created with view type 0. Binding it again and again mimics the
        // list reusing a row, so the returned view shows whatever the last bind left behind.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        for (int position : positions) {
            adapter.bindViewHolder(row, position);
        }
        return row.itemView;
    }

    /** Taps the first row and checks that the article page shows that article. */
    private static void opensTheArticle(Activity from, RecyclerView rows) {
        // The title comes from the laid-out child at index 0, so at least one row must be on
        // screen. The detail page's name must then equal that title.
        String title = ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString();
        AppHost.tap(rows, title);
        NewsDetailActivity detail = AppHost.follow(from, NewsDetailActivity.class);
        AppHost.waitFor(() -> title.equals(text(detail, R.id.name)));
    }

    private static String firstTitle(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment openCategoryTab(MMainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(1).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mCategoryFragment") != null);
        Fragment category = main.getSupportFragmentManager().findFragmentByTag("mCategoryFragment");
        // The pager's page and its tiles arrive after the fragment does, so waiting for a known
        // tile name ensures the tiles are bound.
        AppHost.waitFor(() -> shownPage(category) != null
                && AppHost.texts(shownPage(category).getView()).contains("评奖公告"));
        return category;
    }

    /** The SlIndexFragment page the pager shows. */
    private static Fragment shownPage(Fragment category) {
        return AppHost.shownPage(category.getChildFragmentManager(), SlIndexFragment.class);
    }

    /** Scrolls the shown page's rows until the tile shows, then taps it. */
    private static void tapTile(Fragment category, String name) {
        RecyclerView rows = shownPage(category).getView().findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Scrolls one position further on each pass, waiting for layout each time, until a
        // laid-out child shows the name.
        for (int i = 0; AppHost.find(rows, name) == null; i++) {
            rows.scrollToPosition(i);
            AppHost.waitFor(() -> !rows.isLayoutRequested());
        }
        AppHost.tap(rows, name);
    }
}
