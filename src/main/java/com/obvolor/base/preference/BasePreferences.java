/*
 * Typed get and set wrappers over one SharedPreferences file whose name each subclass supplies.
 * The file is opened from the application context on the first read or write, then reused. Writes
 * use apply, so they return before the change reaches disk.
 */
package com.obvolor.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvolor.base.utils.GlobalUtil;

/**
 * SharedPreferences store named by getSPFileName; the file is opened on first use.
 */
public abstract class BasePreferences {

    private SharedPreferences preferences;

    public abstract String getSPFileName();

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            // getSPFileName is called here rather than in a constructor, so the subclass is fully
            // built when its name is asked for.
            preferences = GlobalUtil.getApplication().getSharedPreferences(getSPFileName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
