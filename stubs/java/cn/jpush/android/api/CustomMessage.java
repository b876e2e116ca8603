// Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: only what this app calls.
package cn.jpush.android.api;

/** A pushed in-app message; the app only logs it. */
public class CustomMessage {
}
