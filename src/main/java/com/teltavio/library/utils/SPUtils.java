package com.teltavio.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences of one file. getInstance() is the app's default file "spUtils"; other names
 * are kept apart, so clear() on one leaves the others.
 */
public final class SPUtils {
    /**
     * One instance per file name. The map is guarded by the synchronized getInstance.
     */
    private static final Map<String, SPUtils> sInstances = new HashMap<>();

    private final String mName;

    private SPUtils(String name) {
        mName = name;
    }

    /** Looked up at each use: the platform caches the file, and a new application gets its own. */
    private SharedPreferences sp() {
        // Utils.init must have run first, because before that Utils.getContext() returns null.
        return Utils.getContext().getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils sp = sInstances.get(name);
        if (sp == null) {
            sp = new SPUtils(name);
            sInstances.put(name, sp);
        }
        return sp;
    }

    public void put(String key, String value) {
        // apply() writes to disk asynchronously. The next get in this process sees the new value
        // at once.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * "" when absent.
     */
    public String getString(String key) {
        // A stored "" and an absent key cannot be told apart. The same holds for -1 and false
        // below.
        return sp().getString(key, "");
    }

    /**
     * -1 when absent.
     */
    public int getInt(String key) {
        return sp().getInt(key, -1);
    }

    /**
     * false when absent.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
