// Stand-in for the Zego whiteboard SDK (not served by any registry): progress of a file download.
package im.zego.zegowhiteboard.core;

public interface DownloadListener {
    void onDownloadFile(int seq, int errorCode, boolean finished, float progress, String address);
}
