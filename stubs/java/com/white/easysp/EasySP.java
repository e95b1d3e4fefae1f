// Stand-in for EasySP: key/value storage over the app's default SharedPreferences file.
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Every instance works on the same default SharedPreferences file, so values written through one
 * init(...) call are read back through any other.
 */
public class EasySP {

    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * false when the key was never written.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * Returns the stored value when it is of the same kind as defValue (String, Integer,
     * Boolean...), otherwise defValue.
     */
    public Object get(String key, Object defValue) {
        Object value = sp.getAll().get(key);
        return defValue.getClass().isInstance(value) ? value : defValue;
    }
}
