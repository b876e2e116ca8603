// Stand-in for the Zego whiteboard SDK (not served by any registry): the kind of an image added to a whiteboard.
package im.zego.zegowhiteboard;

public enum ZegoWhiteboardViewImageType {
}
