// Stand-in for the Zego whiteboard SDK (not served by any registry): whiteboard SDK settings.
package im.zego.zegowhiteboard;

public class ZegoWhiteboardConfig {
}
