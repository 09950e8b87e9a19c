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
    private static final Map<String, SPUtils> sInstances = new HashMap<>();

    private final SharedPreferences mSp;

    private SPUtils(String name) {
        mSp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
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
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when absent.
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    /**
     * -1 when absent.
     */
    public int getInt(String key) {
        return mSp.getInt(key, -1);
    }

    /**
     * false when absent.
     */
    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public void clear() {
        mSp.edit().clear().apply();
    }
}
