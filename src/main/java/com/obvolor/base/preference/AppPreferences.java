/*
 * Provides one lazily created, process-wide store for app settings, backed by its own preferences
 * file, kept apart from the user store's file. Double-checked locking on the volatile field
 * creates it once.
 */
package com.obvolor.base.preference;

/**
 * Singleton store for app-level settings.
 */
public class AppPreferences extends BasePreferences {

    private static volatile AppPreferences instance = null;

    private AppPreferences() {

    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSPFileName() {
        return "com.obvolor.sjcollege.app";
    }
}
