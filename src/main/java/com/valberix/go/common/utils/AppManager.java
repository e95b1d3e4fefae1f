/*
 * Process-wide registry of live activities, reached through get, so every screen can be finished
 * at once through finishAll.
 */
package com.valberix.go.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, in creation order. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy.
 */
public class AppManager {

    /**
     * Not synchronized; the activity callbacks that call addActivity and removeActivity run on the
     * main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    private static class Singleton {
        private static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager get() {
        return Singleton.INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void finishAll() {
        // Iterates a copy, since an activity that finishes leaves the list from its onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once because finish only schedules onDestroy; without this, entries would
        // stay until each onDestroy ran.
        activities.clear();
    }
}
