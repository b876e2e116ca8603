/*
 * Provides one lazily created, process-wide store for user settings in a preferences file separate
 * from the app store's. The volatile field and the second null check under the lock keep it to one
 * instance.
 */
package com.obvolor.base.preference;

/**
 * Singleton store for user-level settings.
 */
public class UserPreferences extends BasePreferences {

    private static volatile UserPreferences instance = null;

    private UserPreferences() {

    }

    public static UserPreferences getInstance() {
        if (instance == null) {
            synchronized (UserPreferences.class) {
                if (instance == null) {
                    instance = new UserPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSPFileName() {
        return "com.obvolor.sjcollege.user";
    }
}
