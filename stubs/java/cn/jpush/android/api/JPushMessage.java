// Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: only what this app calls.
package cn.jpush.android.api;

/** The result of a tag or alias request: its sequence number and error code (0 is success). */
public class JPushMessage {
    private int sequence;
    private int errorCode;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
