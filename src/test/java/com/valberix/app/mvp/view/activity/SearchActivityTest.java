/*
 * Tests SearchActivity's keyword search against the test server. It reads titles by binding each
 * adapter position into a fresh holder, so rows off screen count too. A keyword comes from the
 * edit text through the search button or the keyboard action, or from the preset views tv1, tv2
 * and tv3, which search 社科, 讲座 and 评奖 here. Each search is kept in the recodeView history shown on
 * the next visit. Results come in pages of 20. Scrolling to the last row appends the next page,
 * while a pull-down or a new keyword starts again at page one.
 */
package com.valberix.app.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.go.common.adapter.GoViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void searchFromHomeFindsTitlesAndKeepsTheHistory() {
        MMainActivity main = AppHost.launch();
        main.findViewById(R.id.index_search).performClick();
        SearchActivity search = AppHost.follow(main, SearchActivity.class);
        // ll_recode stays hidden while no search has been kept.
        assertEquals(View.GONE, search.findViewById(R.id.ll_recode).getVisibility());

        search.tv_Serach.performClick();
        // An empty keyword is refused with a toast, and no result reaches the adapter.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.adapter.getItemCount());

        // The soft keyboard's search action comes without a KeyEvent.
        search.editText.setText("讲座");
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertResults(search, "讲座", 6);

        search.tv3.performClick();
        assertResults(search, "评奖", 6);

        // The history shows on the next visit, newest first.
        search.finish();
        main.findViewById(R.id.index_search).performClick();
        search = AppHost.follow(main, SearchActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_recode).getVisibility());
        // 评奖 was searched last, so it is at index 0.
        assertEquals(Arrays.asList("评奖", "讲座"), history(search));

        // Clicking a history entry runs that search again; index 1 is 讲座.
        search.recodeView.getChildAt(1).performClick();
        assertResults(search, "讲座", 6);

        // The lambda below needs an effectively final variable, and search was reassigned above,
        // so it is copied into second.
        SearchActivity second = search;
        // close removes only that entry; removal is not immediate, so the size is awaited.
        second.recodeView.getChildAt(0).findViewById(R.id.close).performClick();
        AppHost.waitFor(() -> history(second).size() == 1);
        assertEquals(Arrays.asList("讲座"), history(second));

        // tvClear empties the whole history and hides ll_recode again.
        second.tvClear.performClick();
        assertEquals(View.GONE, second.findViewById(R.id.ll_recode).getVisibility());
    }

    @Test
    public void loadMoreAppendsAndRefreshOrANewKeywordStartsAtPageOne() {
        SearchActivity search = open();
        search.editText.setText("社科");
        search.tv_Serach.performClick();
        // 20 rows is the first page; loading more makes 40, and a pull-down goes back to 20
        // instead of keeping 40.
        assertResults(search, "社科", 20);

        loadMore(search);
        assertResults(search, "社科", 40);

        pullDown(search);
        assertResults(search, "社科", 20);

        loadMore(search);
        assertResults(search, "社科", 40);
        // A new keyword replaces the list rather than appending: 40 rows of 社科 become the 6 rows
        // of 讲座.
        search.tv2.performClick();
        assertResults(search, "讲座", 6);

        search.editText.setText("没有这个标题");
        search.tv_Serach.performClick();
        // A keyword with no match shows the status view's retry message instead of rows.
        AppHost.waitFor(() -> AppHost.texts(search.msvStatusView).contains("暂无数据，点击重试"));
    }

    @Test
    public void anOfflineSearchShowsTheErrorViewRetriesAndAsksAgainForAFailedPage() throws Exception {
        SearchActivity search = open();
        AppHost.online(false);
        search.editText.setText("社科");
        search.tv_Serach.performClick();
        // After the offline search fails, retrying from msvStatusView must produce the first page
        // of 20.
        AppHost.retryFromTheErrorView(search.msvStatusView);
        assertResults(search, "社科", 20);
        AppHost.loadMoreFails(search, search.recyclerView, search.srlRefreshLayout);
    }

    @Test
    public void historyKeepsEachKeywordOnceWhicheverWayItIsSearched() {
        SearchActivity search = open();
        search.editText.setText("讲座");
        search.tv_Serach.performClick();
        assertResults(search, "讲座", 6);
        search.tv1.performClick();
        assertResults(search, "社科", 20);
        search.tv2.performClick();
        assertResults(search, "讲座", 6);
        search.editText.setText("社科");
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertResults(search, "社科", 20);

        search.finish();
        // 讲座 and 社科 were each searched twice by different routes, yet the history holds each once,
        // with 社科, searched last, first.
        assertEquals(Arrays.asList("社科", "讲座"), history(open()));
    }

    private static SearchActivity open() {
        AppHost.server();
        return AppHost.start(SearchActivity.class, null);
    }

    private static void loadMore(SearchActivity search) {
        int count = search.adapter.getItemCount();
        // Scrolling to the last row triggers the next page; the count read before scrolling is
        // what the wait must exceed.
        search.recyclerView.scrollToPosition(count - 1);
        AppHost.waitFor(() -> search.adapter.getItemCount() > count);
    }

    /** Back to the top of the list, then a drag down past the header's pull. */
    private static void pullDown(SearchActivity search) {
        search.recyclerView.scrollToPosition(0);
        // canScrollVertically(-1) is false only at the top, so the drag below refreshes instead of
        // scrolling the list.
        AppHost.waitFor(() -> !search.recyclerView.canScrollVertically(-1));
        AppHost.drag(search.srlRefreshLayout, 300);
    }

    /** Waits for the list to hold {@code count} rows and checks each title holds the keyword. */
    private static void assertResults(SearchActivity search, String keyword, int count) {
        // Both conditions are checked on each pass, so a list of the right size still holding
        // another keyword's rows keeps the wait going.
        AppHost.waitFor(() -> search.adapter.getItemCount() == count
                && titles(search).stream().allMatch(t -> t.contains(keyword)));
    }

    private static List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = search.recyclerView;
        for (int i = 0; i < search.adapter.getItemCount(); i++) {
            // A new holder is bound for every position, so rows not attached to the RecyclerView
            // are read as well.
            GoViewHolder holder = search.adapter.createViewHolder(rv, search.adapter.getItemViewType(i));
            search.adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static List<String> history(SearchActivity search) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < search.recodeView.getChildCount(); i++) {
            names.add(((TextView) search.recodeView.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }
}
