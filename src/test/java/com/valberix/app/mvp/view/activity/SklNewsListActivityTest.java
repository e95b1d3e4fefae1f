package com.valberix.app.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberix.app.AppHost;
import com.valberix.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class SklNewsListActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void aOnePageCategoryLoadsNothingMoreAndRefreshesToPageOne() {
        AppHost.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SklNewsListActivity.class)
                .putExtra("id", "11").putExtra("title", "社科要闻");
        SklNewsListActivity list = AppHost.start(SklNewsListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        View layout = list.findViewById(R.id.srl_refresh_layout);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The screen asks for page 1 twice (initData and onResume); both answers land first.
        AppHost.settle();

        rows.scrollBy(0, 100000);
        assertNotEquals(0f, rows.getTranslationY(), 0f);
        AppHost.waitFor(() -> rows.getTranslationY() == 0);
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        AppHost.waitFor(() -> !rows.canScrollVertically(-1));
        AppHost.drag(layout, 300);
        assertNotEquals(0f, rows.getTranslationY(), 0f);
        AppHost.waitFor(() -> rows.getTranslationY() == 0 && layout.getVisibility() == View.VISIBLE);
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
