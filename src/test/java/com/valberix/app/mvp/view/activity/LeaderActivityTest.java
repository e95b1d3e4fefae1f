/*
 * Tests the leader screen's three tabs. The first two use LeaderListAdapter lists that are unpaged
 * but refreshable, and the third is a committee list sorted by pinyin, with letter headers, a side
 * letter bar and a dialog to switch committees. page finds a tab's fragment among those added and
 * idles the looper before returning its view. names binds every position to read the leader lists,
 * and all reads the committee adapter's data directly. touchLetter turns a bar index into a y
 * coordinate and sends a down and an up there.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.adapter.LeaderListAdapter;
import com.valberix.app.adapter.SortAdapter;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.view.fragment.ComitteeFragment;
import com.valberix.app.mvp.view.fragment.MeetingFragment;
import com.valberix.app.mvp.view.fragment.PredidentFragment;
import com.valberix.go.common.adapter.GoViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaderActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void leaderTabsListTheResidentLeadersAndVicePresidentsWithoutRepeats() {
        LeaderActivity leader = open();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) leader.findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        assertEquals(Arrays.asList("驻会领导", "兼职副主席", "委员会名单"), AppHost.texts(tabs));

        // The first tab's fragment is already added, so no tap is needed before page finds it.
        View meeting = page(leader, MeetingFragment.class);
        AppHost.waitFor(() -> names(meeting).size() == 4);
        assertEquals(Arrays.asList("宋建平", "郑爱华", "谢立军", "韩云峰"), names(meeting));

        tabs.getChildAt(1).performClick();
        View president = page(leader, PredidentFragment.class);
        AppHost.waitFor(() -> names(president).size() == 5);
        // The lists are unpaged: scrolled to the end and pulled up they start no loading; pulled
        // down at the top they load once again.
        for (View page : new View[]{meeting, president}) {
            int count = names(page).size();
            View srl = page.findViewById(R.id.srl_refresh_layout);
            RecyclerView rv = page.findViewById(R.id.rv_recycler_view);
            rv.scrollToPosition(count - 1);
            // Waiting until the list can't scroll further down makes the -300 drag a pull-up at
            // the end. translationY staying 0 shows the layout did not move, so no load started.
            AppHost.waitFor(() -> !rv.canScrollVertically(1));
            AppHost.drag(srl, -300);
            assertEquals(0f, rv.getTranslationY(), 0f);
            rv.scrollToPosition(0);
            AppHost.waitFor(() -> !rv.canScrollVertically(-1));
            // At the top, +300 pulls the list down (translation above 0). It springs back to 0
            // once the reload ends, and the count is unchanged.
            AppHost.drag(srl, 300);
            assertTrue(rv.getTranslationY() > 0);
            AppHost.waitFor(() -> rv.getTranslationY() == 0);
            assertEquals(count, names(page).size());
        }
    }

    @Test
    public void leaderTabsShowTheErrorViewOfflineAndRetry() {
        // Offline before start makes the first tab's load fail; the same is done before switching
        // to the second tab.
        AppHost.online(false);
        LeaderActivity leader = AppHost.start(LeaderActivity.class, null);
        View meeting = page(leader, MeetingFragment.class);
        AppHost.retryFromTheErrorView(meeting);
        assertEquals(4, names(meeting).size());

        AppHost.online(false);
        ((ViewGroup) ((ViewGroup) leader.findViewById(R.id.ctl_tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        View president = page(leader, PredidentFragment.class);
        AppHost.retryFromTheErrorView(president);
        assertEquals(5, names(president).size());
    }

    @Test
    public void aLeaderRowLoadsTheAvatarIntoItsImage() {
        RecyclerView rows = page(open(), MeetingFragment.class).findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        // Glide keeps its Request as the target view's tag, so an instance there shows a load was
        // started into user_head.
        assertTrue(rows.getChildAt(0).findViewById(R.id.user_head).getTag() instanceof Request);
    }

    @Test
    public void committeeIsSortedByPinyinWithLetterBarAndListChoice() {
        LeaderActivity leader = open();
        ((ViewGroup) ((ViewGroup) leader.findViewById(R.id.ctl_tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        View committee = page(leader, ComitteeFragment.class);
        RecyclerView rv = committee.findViewById(R.id.rv);
        TextView title = committee.findViewById(R.id.text);
        assertEquals("示例协会第五届委员会常委", title.getText().toString());
        // More than three children must be laid out so the header check below covers several
        // letter groups.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 6 && rv.getChildCount() > 3);
        assertEquals(Arrays.asList("陈立新", "李明华", "刘晓燕", "王志强", "杨春梅", "张建国"), all(rv));
        // A letter header above the first name of each letter only (C, L, W, …).
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            int header = rv.getLayoutManager().getTopDecorationHeight(row);
            // Only position 2 lacks a header: the names at 1 and 2 share the letter L, and every
            // other row starts a new letter.
            assertEquals("row " + i, rv.getChildAdapterPosition(row) != 2, header > 0);
        }

        committee.findViewById(R.id.choice).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView items = choice.findViewById(R.id.rv_recycler_view);
        // The dialog lists two committees, and row 1 shows the second in brackets. Choosing it
        // replaces the title and reloads ten names.
        AppHost.waitFor(() -> items.getChildCount() == 2);
        assertEquals("【示例协会第五届委员会委员】", AppHost.texts(items.getChildAt(1)).get(0));
        items.getChildAt(1).performClick();
        assertEquals("示例协会第五届委员会委员", title.getText().toString());
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("郭玉兰", "黄海涛", "胡建军", "马晓东", "孙志远", "吴国平", "徐永红", "赵文博",
                "周丽娟", "朱慧敏"), all(rv));

        // The bar's 27 letters A–Z and # share its height: H scrolls to 黄海涛, A has no name.
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        View bar = committee.findViewById(R.id.sideBar);
        // Index 7 is H (A=0). y is the middle of the eighth of 27 equal bands; a 270 px bar gives
        // y = 270 × 7.5 / 27 = 75. H scrolls to position 1.
        touchLetter(bar, 7);
        AppHost.waitFor(() -> manager.findFirstVisibleItemPosition() == 1);
        // No name starts with A, so the first visible position stays 1.
        touchLetter(bar, 0);
        AppHost.waitFor(() -> true);
        assertEquals(1, manager.findFirstVisibleItemPosition());
    }

    private static LeaderActivity open() {
        AppHost.server();
        return AppHost.start(LeaderActivity.class, null);
    }

    private static View page(LeaderActivity leader, Class<? extends Fragment> type) {
        for (Fragment f : leader.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Idles one second so the fragment's pending loads run before its view is
                // returned.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    private static void touchLetter(View bar, int index) {
        float y = bar.getHeight() * (index + 0.5f) / 27;
        send(bar, MotionEvent.ACTION_DOWN, y);
        send(bar, MotionEvent.ACTION_UP, y);
    }

    private static void send(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event at x = 10, with the same down time and event time. recycle
        // returns it to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(t, t, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The names the leader list holds. */
    private static List<String> names(View page) {
        RecyclerView rv = page.findViewById(R.id.rv_recycler_view);
        LeaderListAdapter adapter = (LeaderListAdapter) rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder of its own view type, so rows that are
            // not laid out on screen are read too.
            GoViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.getView(R.id.user_name)).getText().toString());
        }
        return names;
    }

    private static List<String> all(RecyclerView rv) {
        SortAdapter adapter = (SortAdapter) rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Reads names from the adapter's items rather than from views, so rows off screen
            // count.
            names.add(((SysUser) adapter.getItem(i)).getUserName());
        }
        return names;
    }
}
