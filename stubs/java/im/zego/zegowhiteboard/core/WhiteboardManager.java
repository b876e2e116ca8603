// Stand-in for the Zego whiteboard SDK (not served by any registry): holds the manager listener for the whole process.
package im.zego.zegowhiteboard.core;

import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener;

public class WhiteboardManager {
    public static final WhiteboardManager instance = new WhiteboardManager();

    public IZegoWhiteboardManagerListener listener;
}
