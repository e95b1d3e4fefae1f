/*
 * Exercises the Me tab and the screens it opens against the app's server. It covers the profile
 * header, the collect and history lists with paging, refresh, empty and error views, the share
 * sheet, clearing the cache and the agreement pages. Server state is built first with call and
 * request, which send raw HttpURLConnection requests to BaseApi.BASE_API carrying the signed-in
 * token, so that article views, collections and the avatar exist before a screen loads. openMe and
 * openTab use bottom-nav child 3, while text, rowTitle, shown, watch and logged read what views
 * and the log show.
 */
package com.valberix.app.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberix.app.AppHost;
import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.ALoginActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.app.mvp.view.activity.MyCollectListActivity;
import com.valberix.app.mvp.view.activity.MyHistoryListActivity;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.app.mvp.view.activity.WebviewActivity;
import com.valberix.go.common.app.BaseApi;
import com.valberix.go.common.dialog.ShareDialog;
import com.valberix.go.common.utils.UserSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void meTabShowsTheUserAndListsWhatTheyCollectedAndOpened() throws Exception {
        AppHost.signIn("13900000101", "secret1");
        // Each article fetched with the user's token counts as a view, so ids 1000 to 1024 give
        // the count of 25 read below.
        for (int id = 1000; id < 1025; id++) {
            call("GET", "app/article/" + id, null);
        }
        // Two collections give a count of 2. Article 901 was never viewed, so collecting it leaves
        // the history at 25.
        call("POST", "app/article/collect", "{\"articleId\":1003}");
        call("POST", "app/article/collect", "{\"articleId\":901}");
        avatar();
        MMainActivity main = AppHost.launch();
        View me = openMe(main);
        // The history count arrives after the tab opens, so it is waited for before anything else
        // is read.
        AppHost.waitFor(() -> "25".equals(text(me, R.id.num_ls)));
        // The uploaded picture, fitted by Glide to the view (the default icon is 48px, the view 64).
        ImageView avatar = me.findViewById(R.id.avatar);
        // The bitmap width must equal the view width, which tells the loaded avatar apart from the
        // smaller default icon.
        AppHost.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == avatar.getWidth());

        assertEquals("用户0101", text(me, R.id.user_name));
        assertEquals("139****0101", text(me, R.id.user_phone));
        assertEquals("2", text(me, R.id.num_sc));

        me.findViewById(R.id.user_mycollect).performClick();
        MyCollectListActivity collect = AppHost.follow(main, MyCollectListActivity.class);
        assertEquals("我的收藏", text(collect.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView collected = collect.findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> collected.getAdapter().getItemCount() == 2);
        // Newest first: 901, collected last, heads the list. Opening 1003 from row 1 also records
        // another view of it.
        assertEquals(title(901), rowTitle(collected, 0));
        assertEquals(title(1003), opened(collect, collected, 1));

        me.findViewById(R.id.user_myhistory).performClick();
        MyHistoryListActivity history = AppHost.follow(main, MyHistoryListActivity.class);
        assertEquals("浏览历史", text(history.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView looked = history.findViewById(R.id.rv_recycler_view);
        // The first page holds 20 rows, and scrolling to row 19 loads the other 5.
        AppHost.waitFor(() -> looked.getAdapter().getItemCount() == 20);
        // Newest first: the article just opened from the collection heads the history.
        assertEquals(title(1003), rowTitle(looked, 0));
        looked.scrollToPosition(19);
        // Viewing 1003 again moves it to the front instead of adding a row, so the total stays 25.
        AppHost.waitFor(() -> looked.getAdapter().getItemCount() == 25);
        looked.scrollToPosition(24);
        AppHost.waitFor(() -> looked.findViewHolderForAdapterPosition(24) != null);
        // The oldest, 1000, is at position 24, and its holder exists only once that position is
        // scrolled into view.
        assertEquals(title(1000), opened(history, looked, 24));
    }

    @Test
    public void listsShowEmptyRetryLoadPastTheEndRefreshFromPageOneAndAStaleTokenOpensLogin() {
        AppHost.signIn("13900000102", "secret1");
        MMainActivity main = AppHost.launch();
        View me = openMe(main);

        // Nothing collected yet: the empty view, whose tap asks again.
        me.findViewById(R.id.user_mycollect).performClick();
        MyCollectListActivity collect = AppHost.follow(main, MyCollectListActivity.class);
        // shown returns the first visible child of this status view, which is how the empty and
        // content states are told apart.
        ViewGroup status = collect.findViewById(R.id.msv_status_view);
        // Both first requests (create and resume) answered before the retry.
        AppHost.settle();
        AppHost.waitFor(() -> AppHost.texts(shown(status)).contains("暂无数据，点击重试"));
        // An article is collected before the tap, so the retry finds exactly one row.
        call("POST", "app/article/collect", "{\"articleId\":1005}");
        shown(status).performClick();
        RecyclerView collected = collect.findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> collected.getAdapter().getItemCount() == 1);
        // The list's parent being the visible child means the content replaced the empty view.
        assertEquals(collected.getParent(), shown(status));

        // 21 opened: page 2 adds one, page 3 is past the end and adds nothing.
        for (int id = 1000; id < 1021; id++) {
            call("GET", "app/article/" + id, null);
        }
        me.findViewById(R.id.user_myhistory).performClick();
        MyHistoryListActivity history = AppHost.follow(main, MyHistoryListActivity.class);
        RecyclerView looked = history.findViewById(R.id.rv_recycler_view);
        AppHost.waitFor(() -> looked.getAdapter().getItemCount() == 20);
        looked.scrollToPosition(19);
        AppHost.waitFor(() -> looked.getAdapter().getItemCount() == 21);
        ViewGroup refresh = history.findViewById(R.id.srl_refresh_layout);
        // Child 2 of the refresh layout is read as the footer TextView. watch records every text
        // it gets from here on, so both the loading text and its clearing are seen.
        List<String> footer = watch((TextView) refresh.getChildAt(2));
        looked.scrollToPosition(20);
        // Exactly two texts means one load pass for page 3, after which the footer cleared without
        // adding rows.
        AppHost.waitFor(() -> footer.equals(Arrays.asList("正在加载...", "")));
        assertEquals(21, looked.getAdapter().getItemCount());

        // A pull down starts again from page 1, with what was opened since at the top.
        call("GET", "app/article/1030", null);
        looked.scrollToPosition(0);
        // canScrollVertically(-1) is false only at the top of the list, where a pull down
        // refreshes instead of scrolling.
        AppHost.waitFor(() -> !looked.canScrollVertically(-1));
        AppHost.drag(refresh, 300);
        // The refresh replaces the list with page 1 (20 rows), and 1030 is first as the newest
        // view.
        AppHost.waitFor(() -> looked.getAdapter().getItemCount() == 20);
        assertEquals(title(1030), rowTitle(looked, 0));

        // Back later, the server no longer knows the token: the session ends and login opens.
        UserSP.get().setToken("expired-token");
        MMainActivity later = AppHost.start(MMainActivity.class, null);
        openTab(later, 3);
        AppHost.waitFor(() -> UserSP.get().getToken().isEmpty());
        // The history screen opened earlier finishes as well, so the session end closes every open
        // screen.
        assertTrue(later.isFinishing() && history.isFinishing());
        assertEquals(ALoginActivity.class.getName(),
                shadowOf(later.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSheetSendsTheServersShareLinkThroughEachService() {
        AppHost.signIn("13900000103", "secret1");
        MMainActivity main = AppHost.launch();
        View me = openMe(main);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        // Passing -1 opens the sheet without a tap; its texts, in order, are the five services
        // followed by cancel.
        Dialog sheet = share(me, -1);
        assertEquals("[微信, 朋友圈, QQ, 复制链接, 钉钉, 取消]", AppHost.texts(sheet.getWindow().getDecorView()).toString());
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());

        for (int item = 0; item < 2; item++) {
            // The log is cleared so that any sendReq entry found belongs to this tap.
            ShadowLog.clear();
            // Items 0 and 1 both go to the WeChat SDK. The sheet closes after the tap and no toast
            // appears.
            assertFalse(share(me, item).isShowing());
            // The WeChat SDK is asked and finds no WeChat app here.
            assertTrue(logged("MicroMsg.SDK.WXApiImplV10", "sendReq failed"));
            assertNull(ShadowToast.getLatestToast());
        }
        share(me, 2);
        assertEquals("分享失败！QQ 客户端不可用", ShadowToast.getTextOfLatestToast());
        share(me, 3);
        assertEquals("链接已复制成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("http://app.example/download.html", clipboard.getText().toString());
        share(me, 4);
        assertEquals("未安装钉钉", ShadowToast.getTextOfLatestToast());
        // None of the items started an activity from main.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareWaitsForTheServersShareLink() {
        AppHost.signIn("13900000106", "secret1");
        MMainActivity main = AppHost.launch();
        // Going offline before opening the tab makes the share link request fail, so tapping share
        // must not bring up a ShareDialog.
        AppHost.online(false);
        openTab(main, 3);
        AppHost.settle();
        main.findViewById(R.id.user_share).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void collectAndHistoryListsShowTheErrorViewOfflineAndRetry() throws Exception {
        AppHost.signIn("13900000107", "secret1");
        call("GET", "app/article/1003", null);
        call("POST", "app/article/collect", "{\"articleId\":1003}");
        for (Class<? extends Activity> screen : Arrays.asList(MyCollectListActivity.class, MyHistoryListActivity.class)) {
            // Each round starts offline so the new screen's first load fails and the error view
            // appears.
            AppHost.online(false);
            Activity list = AppHost.start(screen, null);
            AppHost.retryFromTheErrorView(list.getWindow().getDecorView());
            RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
            // The one article that is both viewed and collected is the single row in either list.
            assertEquals(1, rows.getAdapter().getItemCount());
            AppHost.loadMoreFails(list, rows, list.findViewById(R.id.srl_refresh_layout));
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheOnConfirmOnly() throws Exception {
        AppHost.signIn("13900000104", "secret1");
        MMainActivity main = AppHost.launch();
        View me = openMe(main);
        // The file sits in a subfolder of the cache dir. Confirming must remove the subfolder but
        // keep the cache dir itself.
        File cached = new File(main.getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        me.findViewById(R.id.ll_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[提示, 确定清除缓存吗?, 取消, 确定]", AppHost.texts(dialog.getWindow().getDecorView()).toString());
        dialog.findViewById(R.id.tv_prompt_left).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling leaves the file in place.
        assertTrue(cached.exists());

        me.findViewById(R.id.ll_cache).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_prompt_right).performClick();
        assertFalse(again.isShowing());
        // The removal is waited for rather than checked at once.
        AppHost.waitFor(() -> !cached.getParentFile().exists());
        assertTrue(main.getCacheDir().exists());
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        AppHost.signIn("13900000105", "secret1");
        MMainActivity main = AppHost.launch();
        View me = openMe(main);
        // rows, titles and contents are parallel arrays: entry i of each describes the same page.
        int[] rows = {R.id.user_xieyi, R.id.user_yinsi};
        String[] titles = {"用户协议", "隐私政策"};
        String[] contents = {"注册或使用即表示您同意本协议", "我们仅收集提供服务所必需的信息"};
        for (int i = 0; i < 2; i++) {
            me.findViewById(rows[i]).performClick();
            WebviewActivity page = AppHost.follow(main, WebviewActivity.class);
            AppHost.waitFor(() -> text(page.getWindow().getDecorView(), R.id.tv_title).length() > 0);
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_title));
            WebView web = page.findViewById(R.id.wv_web_view);
            // The page text is loaded as data with a base URL, so the last such call recorded on
            // the WebView's shadow holds it.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(contents[i]));
        }
    }

    private static View openMe(MMainActivity main) {
        openTab(main, 3);
        // user_phone showing text marks the profile as loaded. The root view returned lets callers
        // find any view of the tab.
        AppHost.waitFor(() -> main.findViewById(R.id.user_phone) != null
                && text(main.getWindow().getDecorView(), R.id.user_phone).length() > 0);
        return main.findViewById(R.id.userlayout).getRootView();
    }

    private static void openTab(MMainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(tab).performClick();
        // The always-true wait is a pause so the tab click is handled before callers look up
        // views.
        AppHost.waitFor(() -> true);
    }

    /** Opens the share sheet once the share link is in and taps an item (or none for -1). */
    private static Dialog share(View me, int item) {
        // settle comes first so the share link has arrived. The toast record is reset after the
        // sheet opens, so only a toast from the tap is read.
        AppHost.settle();
        me.findViewById(R.id.user_share).performClick();
        AppHost.waitFor(() -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        if (item >= 0) {
            RecyclerView grid = sheet.findViewById(R.id.rv_share_recycler_view);
            // The item must be laid out, or findViewHolderForAdapterPosition returns null and the
            // click throws.
            grid.findViewHolderForAdapterPosition(item).itemView.performClick();
            AppHost.waitFor(() -> true);
        }
        return sheet;
    }

    /** Taps a row and returns the title the article page shows. */
    private static String opened(Activity list, RecyclerView rows, int position) {
        // The click goes to the row's itemview child. The name is read once the detail screen has
        // filled it in.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemview).performClick();
        NewsDetailActivity detail = AppHost.follow(list, NewsDetailActivity.class);
        AppHost.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name).length() > 0);
        return text(detail.getWindow().getDecorView(), R.id.name);
    }

    private static String rowTitle(RecyclerView rows, int position) {
        return text(rows.findViewHolderForAdapterPosition(position).itemView, R.id.title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first visible child, or null when every child is hidden or gone.
     */
    private static View shown(ViewGroup status) {
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).getVisibility() == View.VISIBLE) {
                return status.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True when any log entry has exactly this tag and a message that contains the text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (tag.equals(item.tag) && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Uploads a picture and makes it the user's avatar, as the profile screen does. */
    private static void avatar() throws Exception {
        // The multipart body is built by hand with boundary xyz: the part header, the PNG bytes
        // from the project's resources, then the closing boundary.
        ByteArrayOutputStream part = new ByteArrayOutputStream();
        part.write(("--xyz\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        part.write(Files.readAllBytes(new File("src/main/res/mipmap/bg_guide_1.png").toPath()));
        part.write("\r\n--xyz--\r\n".getBytes(StandardCharsets.UTF_8));
        String upload = request(UserSP.get().getToken(), "POST", "app/upload",
                "multipart/form-data; boundary=xyz", part.toByteArray());
        // The avatar URL is BASE_API, then "oss", then the filePath from the upload reply. The
        // user name is sent with it.
        call("POST", "app/editeUser", "{\"avatar\":\"" + BaseApi.BASE_API + "oss" + field(upload, "filePath")
                + "\",\"username\":\"用户0101\"}");
    }

    /** Records each text the view shows from now on. */
    private static List<String> watch(TextView view) {
        List<String> shown = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged receives the full text after each change, including a change to
                // empty.
                shown.add(s.toString());
            }
        });
        return shown;
    }

    private static String title(int articleId) {
        // The token sent is empty rather than the user's, so reading a title is not sent as that
        // user's visit and the list counts stay as they are.
        return field(request("", "GET", "app/article/" + articleId, null, null), "articleTitle");
    }

    private static String field(String json, String name) {
        // Takes the text after the quoted name and colon up to the next quote, so it reads only
        // string values. A missing field throws ArrayIndexOutOfBoundsException.
        return json.split("\"" + name + "\":\"")[1].split("\"")[0];
    }

    /** A call to the stand-in server as the signed-in user, for what the user did on other screens. */
    private static void call(String method, String path, String json) {
        // The reply is dropped. A body, when there is one, is sent as UTF-8 JSON.
        request(UserSP.get().getToken(), method, path, "application/json; charset=utf-8",
                json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    private static String request(String token, String method, String path, String type, byte[] body) {
        try {
            // Every request carries the token header. Content-Type and output are set only when
            // there is a body, so GETs send neither.
            HttpURLConnection c = (HttpURLConnection) new URL(BaseApi.BASE_API + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter makes next() return the whole stream as one token. An empty
                // reply throws NoSuchElementException.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any failure becomes a RuntimeException and fails the test at this point, including a
            // status of 400 or above, for which getInputStream throws.
            throw new RuntimeException(e);
        }
    }
}
