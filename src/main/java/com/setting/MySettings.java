/*
 * Wraps a single SharedPreferences file so every caller reads and writes the same keys. Each put
 * makes its own edit and applies it, so memory updates at once and the disk write happens in the
 * background.
 */
package com.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings in the "settings" SharedPreferences file.
 */
public class MySettings {

    private SharedPreferences prefs;

    public MySettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * Returns def only when the key is missing. A key stored with another type throws
     * ClassCastException.
     */
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }
}
