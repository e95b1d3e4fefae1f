package com.valberix.app;

import android.view.ViewGroup;
import android.widget.TextView;

import com.valberix.app.mvp.view.activity.MMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void firstStartReachesTheMainScreenWithFourTabs() {
        MMainActivity main = AppHost.launch();

        ViewGroup tabs = main.findViewById(R.id.tab_bottom_nav);
        assertEquals(4, tabs.getChildCount());
        String[] names = {"首页", "分类", "党建", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
    }
}
