// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only what this app calls.
package cn.sharesdk.framework;

/** A sign-in platform that is not reachable here: never authorised, and every request fails. */
public class Platform {
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isAuthValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    /** Reports an error: no user is ever returned. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, 0, new IllegalStateException(name + " sign-in is not available"));
        }
    }
}
