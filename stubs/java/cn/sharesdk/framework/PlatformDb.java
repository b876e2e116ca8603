// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only what this app calls.
package cn.sharesdk.framework;

/** The stored authorisation; there never is one, so no user id. */
public class PlatformDb {

    public String getUserId() {
        return null;
    }
}
