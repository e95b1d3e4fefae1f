/*
 * Collects the Robolectric helpers that drive the app end to end. It points BaseApi.BASE_API at a
 * local ApiServer and counts RxJava tasks, so tests can run the main looper until every request
 * and its answer have run. It also follows activity start intents and reads, taps, drags and draws
 * view trees. Its state is static and shared by every test in a class loader: the server field,
 * the TASKS counter, and BaseApi.BASE_API, which online switches between the live server and a
 * dead URL. A test usually calls server or launch first, drives screens with tap, waitFor and
 * follow, and ends with reset in its @After.
 */
package com.valberix.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.valberix.app.mvp.view.activity.LSplashActivity;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.go.common.app.BaseApi;
import com.valberix.go.common.utils.MD5Utils;
import com.valberix.go.common.utils.UserSP;
import com.valberix.stub.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the start and the tests: the API stand-in server,
 * BaseApi.BASE_API pointed at it, waiting for answers on the main looper, following started
 * activities, reading, tapping, dragging and saving what a screen shows.
 */
public final class AppHost {

    /** The permissions the splash asks for. */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Created lazily by server() and reused from then on; online(false) never replaces it.
     */
    private static ApiServer server;

    /** Rx tasks scheduled and not yet run: requests on io and their answers on the main thread. */
    private static final AtomicInteger TASKS = new AtomicInteger();

    static {
        // Every Rx task passes through this wrapper. The count rises when a task is scheduled and
        // falls when it finishes, even if it throws, so zero means nothing scheduled so far is
        // pending or running. The handler is installed once, when the class is first used.
        RxJavaPlugins.setScheduleHandler(task -> {
            TASKS.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    TASKS.decrementAndGet();
                }
            };
        });
    }

    private AppHost() {
    }

    /** Starts the stand-in server once per class loader and points the app at it. */
    public static ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
        }
        // Set on every call, not only the first, so calling this after online(false) restores the
        // live URL.
        BaseApi.BASE_API = server.url();
        return server;
    }

    /** Offline (false) points the app at a closed loopback port, as with no network; true back. */
    public static void online(boolean up) {
        if (up) {
            server();
        } else {
            // A second server is started only to obtain a URL and is then stopped, so the app's
            // next requests go to a server that is down.
            ApiServer closed = ApiServer.start();
            BaseApi.BASE_API = closed.url();
            closed.stop();
        }
    }

    /** The list under {@code root} shows the error view; online again, a tap on it reloads. */
    public static void retryFromTheErrorView(View root) {
        // Settling first lets the failed load reach the error view before the network comes back.
        settle();
        online(true);
        tap(root, "加载失败，点击重试");
        settle();
    }

    /**
     * A load-more that fails offline stops the footer, and the screen asks for the same page
     * again: its page number is back at 1.
     */
    public static void loadMoreFails(Object screen, RecyclerView rows, View refresh) throws Exception {
        online(false);
        // Scrolling to the last row and waiting for layout gives the list its chance to start a
        // load-more. If the footer text is not shown yet, a 300 dp upward drag from the bottom of
        // the refresh view asks for the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> !rows.isLayoutRequested());
        if (!texts(refresh).contains("正在加载...")) {
            drag(refresh, -300);
        }
        // Settles while still offline, so the failed request and its error handling finish before
        // the server can be reached again.
        settle();
        online(true);
        if (texts(refresh).contains("正在加载...")) {
            throw new AssertionError("the load-more footer still spins");
        }
        // Walks up from the screen's own class until some class declares pageNumber. The value is
        // read from the screen object itself, so a field declared on a superclass works the same
        // way.
        for (Class<?> type = screen.getClass(); ; type = type.getSuperclass()) {
            try {
                Field page = type.getDeclaredField("pageNumber");
                page.setAccessible(true);
                if (page.getInt(screen) != 1) {
                    throw new AssertionError("page " + page.getInt(screen) + " after a failed page 2");
                }
                return;
            } catch (NoSuchFieldException e) {
                // declared by a superclass
            }
        }
    }

    /** Runs the main looper until every request made so far has been answered and delivered. */
    public static void settle() {
        // Idling the looper alone is not enough, because io tasks run on other threads. Polling
        // until the counter is zero also covers the main-thread delivery those tasks schedule.
        waitFor(() -> TASKS.get() == 0);
    }

    /**
     * Ends a test: its answers still on the way are delivered now, not into the next test. App
     * installs LeakCanary once per process; each test's App starts it again.
     */
    public static void reset() {
        settle();
        // LeakCanaryInternals holds the watcher in a static field, which outlives the test's
        // application.
        LeakCanaryInternals.installedRefWatcher = null;
    }

    /** The first start as a user makes it: consent accepted, permissions allowed, main screen. */
    public static MMainActivity launch() {
        server();
        // A null intent starts the splash as a launcher would, with no extras.
        LSplashActivity splash = start(LSplashActivity.class, null);
        return enterMain(splash);
    }

    /** From the splash's consent dialog to the main screen, as {@link #launch()} goes on. */
    public static MMainActivity enterMain(LSplashActivity splash) {
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.btn_i_know).performClick();
        // Idling runs the work that follows the click, so the permission request has already been
        // started when it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        // The system's permission screen, answered as a user who allows all three.
        Intent request = shadowOf(splash).getNextStartedActivity();
        if (request == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            throw new AssertionError("expected the permission request, got " + request);
        }
        shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS);
        // One grant per entry of PERMISSIONS, with the same order and length, because
        // onRequestPermissionsResult pairs the results with the permissions by index.
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        splash.onRequestPermissionsResult(1, PERMISSIONS, granted);
        // Polled rather than checked once, so a main-screen start that comes from a later looper
        // message is still caught.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash, MMainActivity.class);
    }

    /**
     * Registers a user on the stand-in server with the code it sent, logs in and keeps the token
     * and id as ALoginActivity does.
     */
    public static void signIn(String phone, String password) {
        server();
        // These three calls go straight to the server over HTTP, not through the app, so only the
        // token and id reach the app, through UserSP. Registration sends the password as typed;
        // login sends the MD5Utils form of it.
        post("app/code", "{\"codeType\":1,\"phone\":\"" + phone + "\"}");
        post("app/register", "{\"phone\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"code\":\"" + server.lastCode(phone) + "\"}");
        String login = post("app/userLogin", "{\"phone\":\"" + phone + "\",\"password\":\""
                + MD5Utils.parseStrToMd5L32(password) + "\"}");
        UserSP.get().setToken(field(login, "token"));
        UserSP.get().setUserId(field(login, "userId"));
    }

    private static String field(String json, String name) {
        // The delimiter is the quoted key, a colon and an optional quote, so the second token
        // starts at the value, which is then cut at the first quote, comma or closing brace. For
        // {"token":"ab12","userId":7} and the name userId, the tokens are {"token":"ab12", and 7},
        // which gives 7.
        Scanner scanner = new Scanner(json).useDelimiter("\"" + name + "\":\"?");
        scanner.next();
        return scanner.next().split("[\",}]")[0];
    }

    private static String post(String path, String body) {
        try {
            // Each call opens its own connection to the live server URL, whatever BaseApi.BASE_API
            // points at at that moment.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token. A non-2xx reply makes getInputStream throw, and that surfaces
                // as a RuntimeException.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Uses wall-clock time, not the looper's clock, so background threads get real time to
        // finish. Each round idles the main looper, checks the condition, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names on the next started intent. getNextStartedActivity consumes that
        // intent, so a second follow on the same activity sees the start that came after it.
        if (intent == null || intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent + " " + (intent == null ? "" : intent.getExtras()));
        }
        return start(expected, intent);
    }

    /** Creates, starts and resumes the activity, then idles the main looper. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() creates, starts, resumes and makes the activity visible; the idle then runs work
        // it posted on the way.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The texts of the shown text views under {@code view}, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // Skips GONE and INVISIBLE subtrees, so the texts of hidden status views or hidden footers
        // are not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are dropped, so the list's size counts only texts a user would see,
            // which AppStart's wait for more than three relies on.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown text view under {@code view} whose text is {@code text}, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly. The search is depth-first in child order, so the
        // first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under {@code root}, or the nearest parent that takes taps, and idles. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not shown");
        }
        // Climbs to the first ancestor with a click listener, since the text is often a label
        // inside a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag down (dp > 0) from the top or up (dp < 0) from the bottom of the view. */
    public static void drag(View view, int dp) {
        // dp is scaled by the screen density; for example, -300 at density 2 moves 600 px. The
        // drag starts 10 px inside the edge it leaves from.
        float density = view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 2f;
        float y = dp > 0 ? 10 : view.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        // All four events share down time t: two moves at half and at full distance, then an up at
        // the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dp * density / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dp * density, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dp * density, 0));
    }

    /** The page of {@code type} the pager shows: its user-visible hint is on and its view made. */
    public static Fragment shownPage(FragmentManager manager, Class<?> type) {
        for (Fragment page : manager.getFragments()) {
            // Returns the first match in getFragments order, or null when no page of that type is
            // shown.
            if (type.isInstance(page) && page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    /** Draws a window's root view into target/screens/{name}.png. */
    public static File screenshot(View root, String name) throws Exception {
        // Takes the view's laid-out size, so the view must already be measured and laid out; a
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The path is relative to the test process's working directory, and an earlier file with
        // the same name is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
