/*
 * Process-wide log gate. init and level return this so they chain on get, and every print first
 * checks isLoggable.
 */
package com.valberix.go.common.utils.logs;

import android.util.Log;

/**
 * Thin switch in front of android.util.Log: nothing is printed until init(true), and only
 * messages at or above the chosen level.
 */
public class Logger {

    private static final String TAG = "Logger";

    private boolean enabled;

    private LoggerLevel level = LoggerLevel.D;

    private Logger() {
    }

    private static class Singleton {
        private static final Logger INSTANCE = new Logger();
    }

    public static Logger get() {
        return Singleton.INSTANCE;
    }

    public Logger init(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Logger level(LoggerLevel level) {
        this.level = level;
        return this;
    }

    public void d(String msg) {
        d(TAG, msg);
    }

    public void d(String tag, String msg) {
        if (isLoggable(LoggerLevel.D)) {
            // String.valueOf prints a null message as the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void e(String msg) {
        if (isLoggable(LoggerLevel.E)) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    private boolean isLoggable(LoggerLevel msgLevel) {
        // Compares enum ordinals. With level E, a D message has ordinal 0, which is below 1, so it
        // is dropped, while E messages pass.
        return enabled && msgLevel.ordinal() >= level.ordinal();
    }
}
